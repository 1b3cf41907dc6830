/*
 * Holds four fixed string names, each its constant's own name in lowercase.
 */
package app.dalvaren.domain.core;

public class DIConstants {
    public static final String ACTIVITY = "activity";
    public static final String FRAGMENT = "fragment";
    public static final String API = "api";
    public static final String APP = "app";
}
