/*
 * Gson model of one FAQ question: the id comes from faq_id and is 0 if absent, and the text comes
 * from ques.
 */
package app.faq3;

import com.google.gson.annotations.SerializedName;

public class Question {
    @SerializedName("faq_id")
    private int id;
    @SerializedName("ques")
    private String text;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
