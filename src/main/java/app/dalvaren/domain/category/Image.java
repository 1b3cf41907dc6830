package app.dalvaren.domain.category;

/**
 * An image reference. The URL may arrive URL-encoded; Utils decodes it in place through setUrl.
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
