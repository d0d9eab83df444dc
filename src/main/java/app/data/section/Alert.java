package app.data.section;

import android.text.TextUtils;

public class Alert {

    @zc.b_2("txt")
    private String link;

    @zc.b_2("lnk")
    private String text;

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }

    /**
     * Tests text, the field read from the "lnk" key.
     */
    public boolean hasLink() {
        return !TextUtils.isEmpty(text);
    }
}
