package app.faq3;

import app.billing.model.Tag;

import java.util.List;

import zc.b_2;

/**
 * Top-level FAQ payload holding the question list and the tag list.
 */
public class FaqResponse {
    @b_2("quess")
    private List<Question> questions;
    @b_2("tags")
    private List<Tag> tags;

    public List<Question> getQuestions() {
        return questions;
    }

    public List<Tag> getTags() {
        return tags;
    }
}
