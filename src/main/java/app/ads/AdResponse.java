/*
 * Gson model of an ad reply: a status flag and a list of creatives. On its first successful check,
 * isValid picks one creative at random. Each getter goes through isValid, so all of them read that
 * same creative. They return null when the reply is unusable.
 */
package app.ads;

import java.util.List;
import java.util.Random;

import com.google.gson.annotations.SerializedName;

public class AdResponse
{
    @SerializedName("status") private boolean success;
    @SerializedName("data") private List<AdCreative> creatives;
    /**
     * -1 means no creative has been chosen yet. Once set, the value is kept, so assigning it
     * before the first check fixes the choice.
     */
    public int selectedIndex = -1;

    public final boolean isValid() {
        // Fails when status is false or data is null or empty. selectedIndex is left unchanged in
        // that case.
        if (!(success && creatives != null && creatives.size() > 0)) {
            return false;
        }
        if (selectedIndex == -1) {
            // With three creatives, nextInt(3) gives 0, 1 or 2, and every later call reuses that
            // index.
            selectedIndex = new Random().nextInt(creatives.size());
        }
        return true;
    }

    public String getDescription()
    {
        return isValid() ? AdCreative.getDescription(creatives.get(selectedIndex)) : null;
    }

    public String getPhoto()
    {
        return isValid() ? AdCreative.getPhoto(creatives.get(selectedIndex)) : null;
    }

    public String getHorizontalPhoto()
    {
        return isValid() ? AdCreative.getHorizontalPhoto(creatives.get(selectedIndex)) : null;
    }

    public String getTitle()
    {
        return isValid() ? AdCreative.getTitle(creatives.get(selectedIndex)) : null;
    }

    public String getUrl()
    {
        return isValid() ? AdCreative.getUrl(creatives.get(selectedIndex)) : null;
    }

    /**
     * Creative fields are read only through these static accessors, which take the creative as
     * their argument.
     */
    public static class AdCreative
    {
        @SerializedName("advertise_id") private String advertiseId;
        @SerializedName("photo") private String photo;
        @SerializedName("photo_horizontal") private String horizontalPhoto;
        @SerializedName("title") private String title;
        @SerializedName("description") private String description;
        @SerializedName("url") private String url;

        public static String getPhoto(AdCreative ad)
        {
            return ad.photo;
        }

        public static String getUrl(AdCreative ad)
        {
            return ad.url;
        }

        public static String getTitle(AdCreative ad)
        {
            return ad.title;
        }

        public static String getDescription(AdCreative ad)
        {
            return ad.description;
        }

        public static String getHorizontalPhoto(AdCreative ad)
        {
            return ad.horizontalPhoto;
        }
    }
}
