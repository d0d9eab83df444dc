/*
 * A user message, either parsed by Gson from sync or built locally, and prepared for the database.
 * processBody normalises the body and pulls the link and link content out of the key-value map.
 * toContentValues then writes every field to the message columns, and SyncResponse calls these two
 * in that order. Equality goes through getId, which returns messageId.
 */
package app.billing.model;

import android.content.ContentValues;
import android.content.Context;
import android.text.SpannableString;

import app.model3.Identifiable;
import app.settings3.LanguageResources;
import app.time.SyncDate;
import app.util.CoreUtils;
import com.zenlavio.console.R;
import com.zenlavio.console.helper.ItemIdUtils;
import com.zenlavio.console.helper.ObjectUtils;

import java.util.Map;

public class Message implements Identifiable
{
    @com.google.gson.annotations.SerializedName(value = ("da"))
    private long date;

    @com.google.gson.annotations.SerializedName(value = ("snd"))
    private int sender;

    @com.google.gson.annotations.SerializedName(value = ("mBd"))
    private String body;

    @com.google.gson.annotations.SerializedName(value = ("mId"))
    private int messageId;

    @com.google.gson.annotations.SerializedName(value = ("mTi"))
    private String title;

    @com.google.gson.annotations.SerializedName(value = ("mKv"))
    private Map<String, String> data;

    @com.google.gson.annotations.SerializedName(value = "dres")
    private int displayResult;

    /**
     * These two have no SerializedName, so Gson uses its default field-name keys for them. They
     * are normally filled by processBody or by the seven-argument constructor.
     */
    public String link;
    public String linkContent;

    /**
     * Gson can create instances through this empty constructor.
     */
    @SuppressWarnings("unused")
    public Message() {
    }

    /**
     * Only sender and body are set; the id and date stay 0 and the other fields stay null.
     */
    public Message(int sender, String body) {
        this.sender = sender;
        this.body = body;
    }

    public Message(int messageId, long date, int sender, String title, String body, String link,
                   String linkContent) {
        this.messageId = messageId;
        this.date = date;
        this.sender = sender;
        this.title = title;
        this.body = body;
        this.link = link;
        this.linkContent = linkContent;
    }

    public void processBody() {
        // Falls back to "" through firstNonNull so that the replace calls below have a string to
        // work on.
        body = (String) ObjectUtils.firstNonNull(body, "");
        // Turns the two characters backslash and n into the system line separator, so a body sent
        // as a\nb shows as two lines.
        body = body.replace("\\n", System.getProperty("line.separator"));
        // An absent or empty map leaves link and linkContent as they were. Otherwise link takes
        // the "lnk" value whenever that key exists, because the assignment sits inside the
        // condition.
        if (data != null && data.size() != 0) {
            // links 81 to 83 get the "more info" text removed from the body
            if (data.containsKey("lnk") &&
                    ("81".equals(link = data.get("lnk")) ||
                    "82".equals(link) ||
                    "83".equals(link))) {
                // This local data shadows the map and holds the localized more-info text; every
                // occurrence of it is removed from the body.
                String data = LanguageResources.getString(R.string.more_info);
                body = body.replace(data, "");
            }
            if (data.containsKey("lnk_c")) {
                linkContent = data.get("lnk_c");
            }
        }
    }

    @Override
    public int getId() {
        return messageId;
    }

    @Override
    public boolean equals(Object obj) {
        // Only another Message can be equal; the comparison itself is delegated to
        // ItemIdUtils.isSameItem.
        return obj instanceof Message && ItemIdUtils.isSameItem(this, obj);
    }

    public SpannableString getSpannedBody(Context context) {
        return CoreUtils.boldMarkup(context, body, false);
    }

    /**
     * Nullable strings are written as null columns.
     */
    public ContentValues toContentValues() {
        ContentValues ret = new ContentValues();
        ret.put("MESSAGE_ID", messageId);
        ret.put("DATE", date);
        ret.put("SENDER", sender);
        ret.put("TITLE", title);
        ret.put("BODY", body);
        ret.put("LINK", link);
        ret.put("LINK_CONTENT", linkContent);
        return ret;
    }

    public String getBody() {
        return body;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public int getSender() {
        return sender;
    }

    public String getDateText() {
        return SyncDate.formatDate(date);
    }

    public long getDate() {
        return date;
    }
}
