package app.billing.model;

/**
 * A tag with id and text. The text is what RingtoneViewModel exposes.
 */
public class Tag implements RingtoneViewModel {

    @zc.b_2(value = ("tag_id"))
    private int tagId;

    @zc.b_2(value = ("tag_txt"))
    private String tagText;

    @Override
    public String getTagText() {
        return tagText;
    }

    public int getTagId() {
        return tagId;
    }
}
