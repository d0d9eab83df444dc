package model;

/**
 * A comment to post: its text, the trick it answers (null for the user's own trick) and the
 * comment it replies to (null for none). The input dialog shows text again after a failed send.
 */
public class CommentPayload {
    public final Integer actionId;
    public final Integer commentId;
    public final String text;

    public CommentPayload(Integer actionId, Integer commentId, String text) {
        this.actionId = actionId;
        this.commentId = commentId;
        this.text = text;
    }
}
