package app.faq3;

import zc.b_2;

/**
 * Base FAQ entry with a numeric id and the question text.
 */
public class Question {
    @b_2("faq_id")
    private int id;
    @b_2("ques")
    private String text;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
