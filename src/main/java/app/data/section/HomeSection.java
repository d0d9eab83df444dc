/*
 * Holds one home-screen section that Gson fills from short JSON keys, and turns it into display
 * pieces. Subclasses supply default column counts, a view type, a span lookup and the pager.
 * getColumnCounts limits the columns to the number of entries, and buildController packs those
 * values into one numeric id for a BindingItem wrapping a DispatchCallback. buildTitle turns
 * inline <b> and <s> markup in the title into highlighted spans, and dispatchAnalytics passes the
 * analytics code to the listener when one is set.
 */
package app.data.section;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AdEntry;
import app.adapters.BaseListAdapter;
import app.billing.model.ExtendedPagedResponse;
import app.binding2.BindingItem;
import callback.Callback;
import app.model3.Identifiable;
import app.util.CoreUtils;
import util.ResourceUtils;
import gamelist.adapter.ListDiffCallback;
import com.zenlavio.console.R;
import com.zenlavio.console.adUtils.DispatchCallback;
import com.zenlavio.console.helper.ThemeUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class HomeSection<T extends Identifiable>{

    /**
     * Non-greedy, so each tag pair matches only its own text; group 1 is the text between the
     * tags.
     */
    public static final Pattern BOLD_PATTERN = Pattern.compile("<b>(.*?)</b>");
    public static final Pattern STRIKE_PATTERN = Pattern.compile("<s>(.*?)</s>");

    @com.google.gson.annotations.SerializedName("tit")
    private String title;

    @com.google.gson.annotations.SerializedName("lnk")
    private String link;

    @com.google.gson.annotations.SerializedName("typ")
    private String type;
    
    @com.google.gson.annotations.SerializedName("colcnt")
    private int[] columnCounts;

    @com.google.gson.annotations.SerializedName("alrt")
    private String alertText;

    @com.google.gson.annotations.SerializedName("ls")
    public ExtendedPagedResponse<T, Void> items;

    @com.google.gson.annotations.SerializedName("anltc_cd")
    private String analyticsCode;

    @com.google.gson.annotations.SerializedName("u_code")
    private String userCode;

    /**
     * Receives analyticsCode in dispatchAnalytics; when left null, nothing is reported.
     */
    public Callback<String> listener;

    /** How the rows of this section's list are compared when the list is replaced. */
    public ListDiffCallback.ContentComparator diffCallback;

    /**
     * Limits each of the first two counts to between 1 and the number of entries, so counts {3, 5}
     * with 2 entries become {2, 2}. The limited values are written back into columnCounts, so
     * later calls start from them.
     */
    public int[] getColumnCounts() {

        if (columnCounts == null || columnCounts.length != 2) {
            // copy so the clamping below does not alter the shared defaults
            int[] defaults = getDefaultColumns();
            columnCounts = defaults != null ? defaults.clone() : null;
        }

        if (items != null && items.getItems() != null) {
            if (columnCounts.length > 0)
                columnCounts[0] = Math.max(Math.min(columnCounts[0], items.getItems().size()), 1);
            if (columnCounts.length > 1)
                columnCounts[1] = Math.max(Math.min(columnCounts[1], items.getItems().size()), 1);
        }

        return columnCounts;
    }

    public boolean hasAlert() {
        // True when the alert text is non-empty, and also when the section has at least one entry
        // even if there is no text.
        return !TextUtils.isEmpty(alertText) || hasItems();
    }

    public String getAlertText() {
        return alertText;
    }

    public boolean hasItems() {
        return getItems() != null && getItems().size() > 0;
    }

    /**
     * Builds a new entry list through AdEntry.buildEntries on every call, so hasItems builds it
     * twice.
     */
    public List<AdEntry<T>> getItems() {
        return AdEntry.buildEntries(items);
    }

    public abstract int[] getDefaultColumns();

    public abstract int getViewType();

    /**
     * Returns the span size lookup used by the grid that shows this section.
     *
     * @return The span size lookup of this section.
     */
    public abstract GridLayoutManager.SpanSizeLookup createSpanSizeLookup();

    /**
     * Creates the {@link app.binding2.BindingItem} that shows this section's items.
     *
     * @param owner Passed on to the section's adapter.
     * @return A newly created binding item.
     */
    public abstract BindingItem createPager(LifecycleOwner owner);

    /**
     * For example, columns 2 and 3 with view type 4 give 20000 + 3000 + 400 = 23400. digitAt at
     * positions 5, 4 and 3 reads back 2, 3 and 4, which holds only while each value is a single
     * digit.
     */
    public <W> BindingItem buildController(BaseListAdapter<W, ?> adapter, List<W> data) {
        // packs both column counts and the view type into one decimal id
        int identifier = shiftDigit(getColumnCounts()[0], 5) +
                shiftDigit(getColumnCounts()[1], 4) +
                shiftDigit(getViewType(), 3);
        return new BindingItem(identifier, new DispatchCallback(this, adapter, data));
    }

    public void dispatchAnalytics() {
        if (listener != null) {
            listener.onResult(analyticsCode);
        }
    }

    /**
     * Reads the decimal digit at a 1-based position counted from the right: digitAt(23400, 4) is
     * 23400 / 1000 = 23, and 23 % 10 = 3.
     */
    public static int digitAt(int num, int digitPos) {
        return (num / (int) Math.pow(10, digitPos - 1)) % 10;
    }

    /**
     * Multiplies by 10 to the power digitShift - 1, so shiftDigit(3, 4) is 3000.
     */
    public static int shiftDigit(int num, int digitShift) {
        return (int) (num * Math.pow(10, digitShift - 1));
    }

    public String getLink() {
        return link;
    }

    /**
     * Strips one tag pair per pass. It finds the match by text search, replaces the whole pair
     * with the inner text, then passes that text with the colour, bold flag and size to
     * CoreUtils.highlightTerms. Passes repeat until no pair remains, so "Get <b>50%</b> off" ends
     * as "Get 50% off" with "50%" highlighted.
     */
    public final SpannableStringBuilder applyTags(SpannableStringBuilder text, int tagColor,
                                             Pattern pattern, Float size, boolean bold) {
        Matcher pm = pattern.matcher(text);
        while (pm.find()) {
            final String match = pm.group();
            final String inner = pm.group(1);
            final int start = text.toString().indexOf(match);
            text.replace(start, start + match.length(), inner);
            CharSequence displayedTitle = CoreUtils.highlightTerms
                    (SpannableString.valueOf(text), tagColor, bold, size, inner);
            // A new builder and matcher are needed because the replacement shortened the text and
            // highlightTerms returns a separate sequence.
            text = new SpannableStringBuilder(displayedTitle);
            pm = pattern.matcher(text);
        }
        return text;
    }

    public SpannableString buildTitle(Context context) {
        SpannableStringBuilder title = new SpannableStringBuilder(this.title);
        // Bold tags are handled first, in the theme's primary colour at normal size; strike tags
        // follow in grey at 0.8 size without bold.
        title = applyTags(title, ThemeUtils.resolveThemeAttr(context,
                        R.attr.colorPrimary), BOLD_PATTERN, null, true);
        title = applyTags(title, ResourceUtils.getColor(context,
                R.color.grey_color), STRIKE_PATTERN, .8f,  false);
        return SpannableString.valueOf(title);
    }

    public boolean hasTitle() {
        return !TextUtils.isEmpty(title);
    }

}
