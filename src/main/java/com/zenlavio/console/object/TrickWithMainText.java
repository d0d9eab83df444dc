/*
 * Extends Trick with the text items read from JSON field m_tx; prepareTextItems runs
 * prepareContent over each one and throws if the list is null.
 */
package com.zenlavio.console.object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrickWithMainText extends Trick {
    @SerializedName("m_tx")
    private List<TrickTextItem> textItems;

    public void prepareTextItems() {
        TrickTextItem.prepareAll(textItems);
    }

    public List<TrickTextItem> getTextItems() {
        return textItems;
    }
}
