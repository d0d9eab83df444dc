package app.ads;

import java.util.List;
import java.util.Random;

import zc.b_2;

public class AdResponse
{
    @b_2("status") private boolean success;
    @b_2("data") private List<AdCreative> creatives;
    /**
     * -1 means no creative is chosen yet. Any other value must be a valid index into creatives, or
     * the getters throw.
     */
    public int selectedIndex = -1;

    /**
     * This has a side effect. The first valid call picks a random creative and keeps it, so every
     * getter reads the same one. With 3 creatives the index is 0, 1 or 2.
     */
    public final boolean isValid() {
        // Returns false when status is false or data is missing or empty; every getter then
        // returns null.
        if (!(success && creatives != null && creatives.size() > 0)) {
            return false;
        }
        if (selectedIndex == -1) {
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

    public static class AdCreative
    {
        @b_2("advertise_id") private String advertiseId;
        @b_2("photo") private String photo;
        @b_2("photo_horizontal") private String horizontalPhoto;
        @b_2("title") private String title;
        @b_2("description") private String description;
        @b_2("url") private String url;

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
