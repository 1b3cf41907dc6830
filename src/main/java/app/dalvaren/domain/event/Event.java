/*
 * Event data with getters for everything the screens show. Only the favourite flag has a setter,
 * so it can be flipped in place without fetching the event again.
 */
package app.dalvaren.domain.event;

import app.dalvaren.domain.category.Category;
import app.dalvaren.domain.category.Image;

import java.util.List;

/**
 * An event as the server sends it. Start and end are the server's date-time strings, which
 * DateUtils reads.
 */
public class Event {

    private int id;
    private String name;
    private String description;
    private String eventStart;
    private String eventEnd;
    /**
     * The only field with a setter.
     */
    private boolean favouriteForUuid;
    private User user;
    /**
     * This is the event package's Location, an address with coordinates, and not the location
     * package's search position.
     */
    private Location location;
    /**
     * Can hold several images. Map rows pick one through Utils.getImage.
     */
    private List<Image> images;
    /**
     * A primitive, so it is false when the data leaves it out. It is read through getFree.
     */
    private boolean free;
    private List<PaymentType> paymentTypes;
    private Category category;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getEventStart() {
        return eventStart;
    }

    public String getEventEnd() {
        return eventEnd;
    }

    public boolean isFavouriteForUuid() {
        return favouriteForUuid;
    }

    public void setFavouriteForUuid(boolean favouriteForUuid) {
        this.favouriteForUuid = favouriteForUuid;
    }

    public User getUser() {
        return user;
    }

    public Location getLocation() {
        return location;
    }

    public List<Image> getImages() {
        return images;
    }

    public boolean getFree() {
        return free;
    }

    public List<PaymentType> getPaymentTypes() {
        return paymentTypes;
    }

    public Category getCategory() {
        return category;
    }
}
