/*
 * Holds the display fields of one ad. Gson fills them from short JSON keys; they can also be
 * copied from a platform NativeAd or from the creative that an AdResponse picks. Icon and image
 * can each hold a URL and a Drawable, and the getters prefer the Drawable.
 */
package app.ads;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

import com.google.gson.annotations.SerializedName;

public class AdDetails
{
    @SerializedName("ic") private String iconUrl;
    @SerializedName("img") private String imageUrl;
    @SerializedName("tit") private String title;
    @SerializedName("dsc") private String description;
    /**
     * Starts at -1, meaning there is no rating. The NativeAd constructor overwrites it only when
     * the ad has a rating.
     */
    @SerializedName("star") private Float starRating = -1f;
    @SerializedName("com") private String company;
    @SerializedName("pkg_name") private String packageName;
    public Drawable iconDrawable;
    public Drawable imageDrawable;
    @SerializedName("lnk") private String link;

    public String getCompany() { return company; }

    public String getDescription() { return description; }

    /**
     * Returns the Drawable when one was set, otherwise the URL string, which may be null. Callers
     * must handle both types.
     */
    public Object getIcon() { return iconDrawable == null ? iconUrl : iconDrawable; }

    public Object getImage() { return imageDrawable == null ? imageUrl : imageDrawable; }

    public String getLink() { return link; }

    /**
     * A null here, such as one set from a JSON null, also reads as -1.
     */
    public float getStarRating() { return starRating == null ? -1f : starRating; }

    public String getTitle() { return title; }

    public void setLink(String link) { this.link = link; }


    // concstructors

    public AdDetails(NativeAd ad)
    {
        if(ad.getIcon() != null)
        {
            iconDrawable = ad.getIcon().getDrawable();
        }
        // Only the first image is used. A missing or empty list leaves imageDrawable null.
        if(ad.getImages() != null && ad.getImages().size() > 0)
        {
            imageDrawable = ad.getImages().get(0).getDrawable();
        }
        title = ad.getHeadline();
        description = ad.getBody();
        if(ad.getStarRating() != null)
        {
            starRating = ad.getStarRating().floatValue();
        }
        company = ad.getAdvertiser();
    }

    /**
     * Every AdResponse getter reads the creative that was picked on the first call, so all these
     * fields come from one creative. Null values leave the fields at their defaults.
     */
    public AdDetails(AdResponse ad)
    {
        if(ad.getTitle() != null)
        {
            title = ad.getTitle();
        }
        if(ad.getDescription() != null)
        {
            description = ad.getDescription();
        }
        if(ad.getPhoto() != null)
        {
            iconUrl = ad.getPhoto();
        }
        if(ad.getHorizontalPhoto() != null)
        {
            imageUrl = ad.getHorizontalPhoto();
        }
        if(ad.getUrl() != null)
        {
            link = ad.getUrl();
        }
    }

    public AdDetails() {}
}
