package accounts;

import listitems.AccountItem;

/** A plain text row of the account list; its text is replaced in place when the text changes. */
public class TextRow extends AccountItem {
    public String text;

    public TextRow(String text) {
        this.text = text;
    }
}
