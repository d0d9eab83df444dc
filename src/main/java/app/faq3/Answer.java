package app.faq3;

import zc.b_2;

public class Answer {
    @b_2("typ")
    private String type;
    @b_2("cnt")
    private String content;

    public String getContent() {
        return content;
    }

    /**
     * The type check ignores case, so "IMG" and "img" both match; a null type is neither image nor
     * text.
     */
    public boolean isImage() {
        return "img".equalsIgnoreCase(type);
    }

    public boolean isText() {
        return "txt".equalsIgnoreCase(type);
    }
}
