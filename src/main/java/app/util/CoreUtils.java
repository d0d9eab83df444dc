/*
 * Static helpers for three jobs: styling text with spans, small Android chores, and a script value
 * model. Text helpers find marker text, placeholder tokens or search terms and attach bold, color
 * and size spans over exactly those ranges. The script helpers turn ScriptValue trees into Java
 * maps, lists and values, check operation argument counts, compare values, and apply
 * JavaScript-style number conversions. countInstruction keeps a step counter under
 * "runtime.counter" in a Trackers instance, updated on each call.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import app.billing.model.ResourceMessage;

import com.zenlavio.console.R;
import com.zenlavio.console.helper.ThemeUtils;

import util.ResourceUtils;

import liveevent.EventBus;

import logging.LogHelper;

import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import script.ScriptArrayIterator;
import script.ScriptBoolean;
import script.ScriptNull;
import script.ScriptNumber;
import script.ScriptObject;
import script.ScriptString;
import script.ScriptUndefined;
import script.ScriptValue;

import trackers.Trackers;

public class CoreUtils {
    /**
     * Returns its argument unchanged, so the check can wrap an expression inline.
     */
    public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    public static SpannableString boldResource(Context context, int resourceId, boolean bold) {
        String target = context.getString(resourceId);
        return CoreUtils.boldMarkup(context, target, bold);
    }

    /**
     * Null text yields an empty SpannableString instead of throwing.
     */
    public static SpannableString boldMarkup(Context context, String target, boolean bold) {
        if (target == null) {
            return new SpannableString("");
        }
        String mark = context.getString(R.string.ph_mark);

        ArrayList<Integer> markLocations = new ArrayList<>();
        // The search restarts one character after each hit, so overlapping matches are all
        // recorded: a mark "aa" in "aaa" gives locations 0 and 1.
        int idx = target.indexOf(mark);
        while (idx >= 0) {
            markLocations.add(idx);
            idx = target.indexOf(mark, idx + 1);
        }

        SpannableString spannableString = new SpannableString(target);
        // Spans cover only the mark's own characters; the accent color is applied whether or not
        // bold is requested.
        for (int loc : markLocations) {
            if (bold) {
                applyBold(spannableString, loc, loc + mark.length());
            }

            // color the mark with the theme's accent
            int color = ThemeUtils.resolveThemeAttr(context, R.attr.colorAccent);
            spannableString.setSpan(new ForegroundColorSpan(color), loc, loc + mark.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    public static SpannableString highlightTerms(CharSequence target, Integer color, boolean bold, Float relativeSize, String... terms) {
        SpannableString spannableString = new SpannableString(target);

        String string = target.toString();

        // A null color or relativeSize skips that span, so callers can ask for bold only, color
        // only, or any mix.
        for (String term : terms) {
            int length = term.length();
            int idx = string.indexOf(term);
            while (idx >= 0) {
                int endLoc = idx + length;
                if (bold) {
                    applyBold(spannableString, idx, endLoc);
                }
                if (color != null) {
                    spannableString.setSpan(new ForegroundColorSpan(color), idx, endLoc, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                if (relativeSize != null) {
                    spannableString.setSpan(new RelativeSizeSpan(relativeSize), idx, endLoc, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // As in boldMarkup, the search advances by one character, so overlapping
                // occurrences of a term are also styled.
                idx = string.indexOf(term, idx + 1);
            }
        }

        return spannableString;
    }

    /**
     * Returns false if startActivity throws for any reason, such as no app handling the tg scheme,
     * after posting a telegram_not_found message on the EventBus.
     */
    public static boolean openTelegramChannel(Activity context, String channelId) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("tg://resolve?domain=" + channelId)));
            return true;
        } catch (Exception ignored) {
            EventBus.post(0, ResourceMessage.ofResourceNoArgs(R.string.telegram_not_found));
            return false;
        }
    }

    /**
     * Sums (length - 3) over the first sub substitutions, which is how far text after the next
     * placeholder shifts once earlier three-character tokens "$$1" to "$$9" are replaced. Example:
     * substitutions "Bob" and "Alice" give offsetSum(..., 2) = 0 + 2 = 2.
     */
    public static int offsetSum(String[] substitutions, int sub) {
        if (sub == 0) {
            return 0;
        }
        return (substitutions[sub - 1].length() - 3) + offsetSum(substitutions, sub - 1);
    }

    /**
     * Expects placeholders "$$1", "$$2" and so on to appear in numeric order, each once. For "Hi
     * $$1 and $$2" with "Bob" and "Alice", Bob is styled at 3 to 6 and Alice at 11 to 16.
     */
    public static SpannableString formatPlaceholders(Context context, int stringResource, String... substitutions) {
        String message = context.getText(stringResource).toString();

        // Offsets are read before any replacement, because each replacement moves every later
        // index.
        int[] offsets = new int[substitutions.length];
        for (int i = 0; i < substitutions.length; i++) {
            offsets[i] = message.indexOf("$$" + (i + 1));
        }

        int[] newOffsets = new int[substitutions.length];
        for (int i = 0; i < substitutions.length; i++) {
            // Shifts each original position by the growth from all earlier substitutions, since
            // they come before it in the text.
            newOffsets[i] = offsets[i] + offsetSum(substitutions, i);
        }

        for (int i = 0; i < substitutions.length; i++) {
            message = message.replace("$$" + (i + 1), substitutions[i]);
        }

        int fontColor = ResourceUtils.getColor(context, R.color.textFont);

        SpannableString formatted = new SpannableString(message);

        for (int i = 0; i < substitutions.length; i++) {
            int offset = newOffsets[i];
            int end = offset + substitutions[i].length();

            applyBold(formatted, offset, end);
            formatted.setSpan(new ForegroundColorSpan(fontColor), offset, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            formatted.setSpan(new RelativeSizeSpan(1.1f), offset, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return formatted;
    }

    public static void applyBold(SpannableString spannableString, int loc, int end) {
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), loc, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    public static void releasePlayer(MediaPlayer player) {
        if (player != null) {
            // stop throws IllegalStateException for a player that was never started or prepared;
            // catching it lets reset and release still run.
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // Nothing to do
            }
            player.reset();
            player.release();
        }
    }

    public static com.google.android.gms.internal.measurement.d_2 commandFromString(String commandId) {
        com.google.android.gms.internal.measurement.d_2 command = null;
        // A non-numeric commandId makes parseInt throw NumberFormatException; a null or empty id,
        // or a null lookup result, becomes an IllegalArgumentException naming the id.
        if (commandId != null && !commandId.isEmpty()) {
            command = com.google.android.gms.internal.measurement.d_2.zza(Integer.parseInt(commandId));
        }
        if (command == null) {
            throw new IllegalArgumentException(String.format("Unsupported commandId %s", commandId));
        }
        return command;
    }

    /**
     * NONE maps to null and EMPTY to the empty string. Objects become maps and c_2 values become
     * lists, both recursively. Any other value yields zzh() when that Double is not NaN, otherwise
     * zzi().
     */
    public static Object toJava(ScriptValue element) {
        if (ScriptValue.NONE.equals(element)) {
            return null;
        }
        if (ScriptValue.EMPTY.equals(element)) {
            return "";
        }
        if (element instanceof ScriptObject) {
            return toMap((ScriptObject) element);
        }
        if (element instanceof com.google.android.gms.internal.measurement.c_2) {
            List<Object> result = new ArrayList<>();
            ScriptArrayIterator it = new ScriptArrayIterator((com.google.android.gms.internal.measurement.c_2) element);
            while (it.hasNext()) {
                Object item = toJava((ScriptValue) it.next());
                // Elements that convert to null are dropped, so the list can be shorter than the
                // source.
                if (item != null) {
                    result.add(item);
                }
            }
            return result;
        } else if (!Double.isNaN(element.zzh().doubleValue())) {
            return element.zzh();
        } else {
            return element.zzi();
        }
    }

    public static Map<String, Object> toMap(ScriptObject elementMap) {
        Map<String, Object> result = new HashMap<>();
        // Iterating over a copy of the keys means changes to properties during the loop cannot
        // break iteration; null results are left out of the map.
        for (String key : new ArrayList<>(elementMap.properties.keySet())) {
            Object value = toJava(elementMap.getProperty(key));
            if (value != null) {
                result.put(key, value);
            }
        }
        return result;
    }

    /**
     * Example message: "add operation requires 2 parameters found 3".
     */
    public static void checkArgCount(String operation, int expectedParams, List<ScriptValue> args) {
        if (args.size() != expectedParams) {
            throw new IllegalArgumentException(String.format("%s operation requires %s parameters found %s", new Object[]{operation, Integer.valueOf(expectedParams), Integer.valueOf(args.size())}));
        }
    }

    public static void checkMinArgCount(String operation, int expectedParams, List<ScriptValue> args) {
        if (args.size() < expectedParams) {
            throw new IllegalArgumentException(String.format("%s operation requires at least %s parameters found %s", new Object[]{operation, Integer.valueOf(expectedParams), Integer.valueOf(args.size())}));
        }
    }

    public static void checkMaxArgCount(String operation, int expectedParams, List<ScriptValue> args) {
        if (args.size() > expectedParams) {
            throw new IllegalArgumentException(String.format("%s operation requires at most %s parameters found %s", new Object[]{operation, Integer.valueOf(expectedParams), Integer.valueOf(args.size())}));
        }
    }

    public static boolean isNonNegativeInteger(ScriptValue element) {
        if (element == null) {
            return false;
        }
        Double value = element.zzh();
        // Rejects NaN, negatives and fractions. Because Double.equals treats -0.0 as equal to
        // itself and floor leaves infinity unchanged, both -0.0 and positive infinity pass.
        return (value.isNaN() || value.doubleValue() < 0.0d || !value.equals(Math.floor(value.doubleValue()))) ? false : true;
    }

    public static boolean valuesEqual(ScriptValue element1, ScriptValue element2) {
        // Values of different classes are never equal, even if their contents would convert alike.
        if (!element1.getClass().equals(element2.getClass())) {
            return false;
        }
        if ((element1 instanceof ScriptUndefined) || (element1 instanceof ScriptNull)) {
            return true;
        }
        if (element1 instanceof ScriptNumber) {
            // NaN is unequal even to itself, and Double.equals also tells 0.0 apart from -0.0.
            if (Double.isNaN(element1.zzh().doubleValue()) || Double.isNaN(element2.zzh().doubleValue())) {
                return false;
            }
            return element1.zzh().equals(element2.zzh());
        } else if (element1 instanceof ScriptString) {
            return element1.zzi().equals(element2.zzi());
        } else {
            if (element1 instanceof ScriptBoolean) {
                return element1.zzg().equals(element2.zzg());
            }
            // Values that are not numbers, strings or booleans are equal only if they are the same
            // instance.
            return element1 == element2;
        }
    }

    /* Common functions */

    public static double truncate(double number) {
        // NaN becomes 0, while infinities and signed zeros pass through unchanged; any other value
        // drops its fraction toward zero, so -2.7 becomes -2.0.
        if (Double.isNaN(number)) {
            return 0.0;
        }
        if (Double.isInfinite(number) ||
                number == 0.0 || number == -0.0) {
            return number;
        }

        return ((number > 0) ? 1 : -1) *
                Math.floor(Math.abs(number));
    }

    /**
     * Truncates toward zero, takes the remainder modulo 2^32, then narrows to int so high values
     * wrap. Example: 4294967297.5 gives 1; 3000000000 gives -1294967296; -1.5 gives -1.
     */
    public static int toInt32(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)
                || value == 0.0 || value == -0.0) {
            return 0;
        }

        return (int) (long) (((value > 0) ? 1 : -1) *
                Math.floor(Math.abs(value)) % 4294967296.0);
    }

    /**
     * IOException is logged and its trace printed, never rethrown; null is ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                LogHelper.error("Error closing resource");
                e.printStackTrace();
            }
        }
    }

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }

    public static String urlDecode(String url) {
        try {
            // UTF-8 is a charset every Java platform must support, so the catch only wraps the
            // checked exception. Plus signs decode to spaces: "a%20b+c" becomes "a b c".
            return URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Error decoding url", e);
        }
    }

    /**
     * Maps ordinals 0 to 4 to 1 to 5. Example: 2 gives 3, while 7 or -1 falls back to 1.
     */
    public static int fromOrdinal(int ordinal) {
        for (int s : new int[]{1, 2, 3, 4, 5}) {
            if ((s == 0 ? null : s) != null && (s - 1 == ordinal)) {
                return s;
            }
        }
        return 1;
    }

    public static int countInstruction(Trackers context) {
        // Passes through toInt32, so a fractional stored counter is truncated before the limit
        // check.
        int count = toInt32(context.get("runtime.counter").zzh() + 1.0);
        // When the limit is exceeded the exception is thrown before the counter is stored, so the
        // stored value stays at 1000000.
        if (count > 1000000) {
            throw new IllegalStateException("Instructions allowed exceeded");
        }
        context.put("runtime.counter", new ScriptNumber((double) count));
        return count;
    }

    public static long toUint32(double elementValue) {
        // Masks the signed 32-bit result to its unsigned value: -1 becomes 4294967295.
        return toInt32(elementValue) & 4294967295L;
    }
}
