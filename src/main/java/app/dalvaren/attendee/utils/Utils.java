/*
 * Helpers that pick images and ids out of domain objects for display. The image getters URL-decode
 * the stored URL into a fresh Image and leave the source object unchanged. They return null when
 * there is nothing to show or decoding fails.
 */
package app.dalvaren.attendee.utils;

import android.text.TextUtils;

import app.dalvaren.domain.category.Category;
import app.dalvaren.domain.category.Image;
import app.dalvaren.domain.event.Event;
import app.dalvaren.domain.home.FeedSection;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class Utils {

    /**
     * Returns a copy of the first image with its URL decoded; the event keeps the URL as received,
     * so a rebind decodes it once again from that.
     */
    public static Image getImage(Event event) {
        List<Image> images = event.getImages();
        // A null or empty image list gives null; a null first entry is returned as is.
        if (images != null && !images.isEmpty()) {
            Image eventImage = images.get(0);
            if (eventImage != null) {
                try {
                    // An empty URL skips decoding and returns the original object rather than a
                    // copy.
                    if (!TextUtils.isEmpty(eventImage.getUrl())) {
                        // Decoding turns "%20" and "+" into spaces, so "a%20b+c" becomes "a b c".
                        String url = URLDecoder.decode(eventImage.getUrl(), "utf-8");
                        eventImage = new Image();
                        eventImage.setUrl(url);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return null;
                }
            }
            return eventImage;
        }
        return null;
    }

    /**
     * Returns null when the image or its URL is missing; otherwise a copy with the URL decoded.
     */
    public static Image getCategoryBackgroundImage(Category category) {
        Image image = category.getBackgroundImage();
        if (image != null && !TextUtils.isEmpty(image.getUrl())) {
            try {
                String url = URLDecoder.decode(image.getUrl(), "utf-8");
                image = new Image();
                image.setUrl(url);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }
            return image;
        }
        return null;
    }

    /**
     * Same rule as the background lookup, applied to the category's icon image.
     */
    public static Image getCategoryIconImage(Category category) {
        Image image = category.getIconImage();
        if (image != null && !TextUtils.isEmpty(image.getUrl())) {
            try {
                String url = URLDecoder.decode(image.getUrl(), "utf-8");
                image = new Image();
                image.setUrl(url);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }
            return image;
        }
        return null;
    }

    /**
     * Takes the category id from the first event only; returns null for a null or empty list, or
     * when that event has no category.
     */
    public static Integer getEventsCategoryId(FeedSection section) {
        List<Event> eventList = section.getEvents();
        if (eventList == null || eventList.isEmpty() || eventList.get(0).getCategory() == null)
            return null;
        return eventList.get(0).getCategory().getId();
    }
}
