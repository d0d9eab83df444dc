/*
 * Gson root of an FAQ reply, holding questions under quess and tags under tags; list elements are
 * built as the declared Question type.
 */
package app.faq3;

import app.billing.model.Tag;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FaqResponse {
    @SerializedName("quess")
    private List<Question> questions;
    @SerializedName("tags")
    private List<Tag> tags;

    public List<Question> getQuestions() {
        return questions;
    }

    public List<Tag> getTags() {
        return tags;
    }
}
