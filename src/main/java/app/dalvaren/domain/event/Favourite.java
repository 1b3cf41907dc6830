/*
 * Request body for favouriteOrUnfavouriteEvent, which Gson maps to the JSON keys uuid, isFavourite
 * and eventId.
 */
package app.dalvaren.domain.event;

import com.google.gson.annotations.SerializedName;

public class Favourite {

    public Favourite() {

    }

    public Favourite(String uuid, int eventId, boolean isFavourite) {
        this.uuid = uuid;
        this.eventId = eventId;
        this.isFavourite = isFavourite;
    }

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("isFavourite")
    private Boolean isFavourite;

    @SerializedName("eventId")
    private Integer eventId;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Unboxes the Integer field, so on an instance made with the no-argument constructor this
     * throws NullPointerException until setEventId runs.
     */
    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    /**
     * Unboxes the Boolean field, so it throws NullPointerException if setFavourite or the
     * three-argument constructor never set it.
     */
    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }
}
