/*
 * Holds the page to share: its URL, title, description and a drawable resource id for the
 * thumbnail. Fields are set once and only read.
 */
package unnamed;

public class ShareInfo {

    private String webpageUrl;
    private String title;
    private String description;
    private int thumbResId;

    public ShareInfo(String webpageUrl, String title, String description, int thumbResId) {
        this.webpageUrl = webpageUrl;
        this.title = title;
        this.description = description;
        this.thumbResId = thumbResId;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getThumbResId() {
        return thumbResId;
    }

}
