/*
 * Tag parsed by Gson with an id and text; getTagText supplies the text that RingtoneViewModel
 * requires.
 */
package app.billing.model;

public class Tag implements RingtoneViewModel {

    @com.google.gson.annotations.SerializedName(value = ("tag_id"))
    private int tagId;

    @com.google.gson.annotations.SerializedName(value = ("tag_txt"))
    private String tagText;

    @Override
    public String getTagText() {
        return tagText;
    }

    public int getTagId() {
        return tagId;
    }
}
