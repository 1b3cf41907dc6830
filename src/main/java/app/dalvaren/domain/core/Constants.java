/*
 * Shared constant values for the domain layer. GetEvents.Params uses ACTIVE_STATE as its default
 * state, and GetEvents passes PAGE_SIZE on every events query.
 */
package app.dalvaren.domain.core;

public class Constants {
    public static final float DEFAULT_ZOOM = 10f;
    public static final double STOCKHOLM_LAT = 59.334591;
    public static final double STOCKHOLM_LONG = 18.063240;
    public final static int GRID_LAYOUT_COLUMNS = 2;
    public final static int NO_LAYOUT = -1;
    public final static String SPACE = " ";
    public final static String SPACED_DASH = " - ";
    public final static String COMMA = ",";
    public final static String LOCATION = "location";
    public final static String GOOGLE_ANDROID_MAPS_PACKAGE = "com.google.android.apps.maps";
    public final static String GOOGLE_MAPS_GEO = "geo:";
    public final static String GOOGLE_MAPS_QUERY = "?q=";
    public static final int SETTINGS_REQUEST_CODE = 101;
    public static final String FEATURED_CATEGORY = "FEATURED_CATEGORY";
    public static final String CATEGORY = "cateogry";
    /**
     * GetEvents sends this fixed page size with every getEvents call, so callers choose only the
     * page number. For page 3, the request still carries 20 as pageSize.
     */
    public static final int PAGE_SIZE = 20;
    public static final String UTF = "utf-8";
    /**
     * This is a null String reference, so any use of it passes null rather than text.
     */
    public static final String NULL = null;
    public static final String CATEGORY_ID = "category_id";
    public static final String FEED_TYPE = "feed_type";
    public static final String EVENT_ID = "event_id";
    public static final int ROUND_IMAGE_RADIUS = 24;
    public static final int ROUND_IMAGE_MARGIN = 0;
    public static final int REQUEST_CODE_CHANGE_CITY = 1;
    public static final String ACCEPT_LANGUAGE = "Accept-Language";
    /**
     * Default for GetEvents.Params.state, so queries filter on this state unless a caller
     * overwrites that field.
     */
    public static final String ACTIVE_STATE = "ACTIVE";
}
