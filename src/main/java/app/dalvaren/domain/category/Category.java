/*
 * Category data with getters only, so its fields are filled by a deserializer such as Gson. An
 * image that is missing from the data stays null.
 */
package app.dalvaren.domain.category;

/**
 * An event category as the server sends it, with its icon and background images.
 */
public class Category {

    private int id;
    private String name;
    private Image iconImage;
    private Image backgroundImage;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Image getIconImage() {
        return iconImage;
    }

    public Image getBackgroundImage() {
        return backgroundImage;
    }
}
