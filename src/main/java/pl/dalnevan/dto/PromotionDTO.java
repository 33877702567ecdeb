/*
 * Describes a promotion: its code, name, short and long text, a reward id and URLs for its images,
 * its target page and its rules.
 */
package pl.dalnevan.dto;

import java.io.Serializable;

public class PromotionDTO implements Serializable {
    public String code;
    public String name;
    public String description;
    public String longDescription;
    public String rewardId;
    public String imageUrl;
    public String largeImageUrl;
    public String targetUrl;
    public String rulesUrl;
}
