/*
 * Holds one image URL. The URL is its only state, and setUrl can replace it.
 */
package app.dalvaren.domain.category;

/**
 * An image reference. The URL may arrive URL-encoded; Utils hands out decoded copies.
 */
public class Image {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
