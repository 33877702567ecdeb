package pl.dalnevan.model;

/**
 * Texts and links of the banner that BannerManager reads from the remote configuration.
 */
public class BannerDTO {
    public final String title;
    public final String description;
    public final String actionDescription;
    public final String actionLink;
    public final String actionUrl;

    public BannerDTO(String title, String description, String actionDescription, String actionLink,
                     String actionUrl) {
        this.title = title;
        this.description = description;
        this.actionDescription = actionDescription;
        this.actionLink = actionLink;
        this.actionUrl = actionUrl;
    }
}
