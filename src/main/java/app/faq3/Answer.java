/*
 * Gson model of one FAQ answer read from keys typ and cnt; isImage and isText compare the type
 * ignoring case, and both give false when the type is absent.
 */
package app.faq3;

import com.google.gson.annotations.SerializedName;

public class Answer {
    @SerializedName("typ")
    private String type;
    @SerializedName("cnt")
    private String content;

    public String getContent() {
        return content;
    }

    public boolean isImage() {
        return "img".equalsIgnoreCase(type);
    }

    public boolean isText() {
        return "txt".equalsIgnoreCase(type);
    }
}
