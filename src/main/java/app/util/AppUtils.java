/*
 * Gathers unrelated app helpers. These cover node and queue factories, a relative-duration
 * formatter, ringtone file placement, in-place ShapeBackground updates, bounded system-property
 * parsing and a view_item_list event. Property lookups flow from the flag-aware wrappers into
 * parseLongProperty, which reads through getSystemProperty, then parses and range-checks.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import app.settings3.LanguageHelper;
import app.support2.TreeNodeStub;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.R;
import com.zenlavio.console.object.Ringtone;

import graphics.AlternateNode;
import graphics.DefaultNode;
import graphics.NodeQueue;
import graphics.ShapeBackground;

import java.io.File;
import java.util.List;

import sysprops.SystemPropsHolder;

import text.StringFormat;

import views.ViewUtils;

public class AppUtils {

    public static TreeNodeStub logger;

    /**
     * Priority 1 gives an AlternateNode; 0 and every other value fall through to a DefaultNode.
     */
    public static TreeNodeStub createLogger(int priority) {
        switch (priority) {
            case 1:
                return new AlternateNode();
            case 0:
            default:
                return new DefaultNode();
        }
    }

    public static NodeQueue createQueue() {
        return new NodeQueue(0);
    }

    /**
     * Prints only the largest non-zero unit, with months taken as 30 days and years as 12 months.
     * For example, 90000 seconds gives 1 hour and 1 day after reduction, so the output is 1
     * followed by the day string. Anything under a minute prints 0 minutes.
     */
    public static String formatDuration(long inSeconds, boolean shorten, int format) {
        long inMinutes = inSeconds / 60;
        long inHours = inMinutes / 60;
        long inDays = inHours / 24;
        long inMonths = inDays / 30;

        // Minutes and hours are reduced only after the larger units were derived from the full
        // totals.
        inMinutes = inMinutes % 60;
        inHours = inHours % 24;

        long inYears;
        // format 10 counts up to days, 11 up to months, any other up to years
        switch (format) {
            // Days keep their full count here, so 45 days prints as 45 days rather than 1 month.
            case 10:
                inMonths = 0;
                inYears = 0;
                break;
            // Months are not folded into years here: 400 days gives 13 months.
            case 11:
                inDays = inDays % 30;
                inYears = 0;
                break;
            default:
                inDays = inDays % 30;
                inYears = inMonths / 12;
                inMonths = inMonths % 12;
        }

        StringBuilder duration;
        if (inYears > 0) {
            duration = new StringBuilder(inYears + " " + LanguageHelper.getString(R.string.year));
        } else if (inMonths > 0) {
            duration = new StringBuilder(inMonths + " " + LanguageHelper.getString(R.string.month));
        } else if (inDays > 0) {
            duration = new StringBuilder(inDays + " " + LanguageHelper.getString(R.string.day));
        } else if (inHours > 0) {
            duration = new StringBuilder(inHours + " " + LanguageHelper.getString(R.string.hour));
        } else {
            duration = new StringBuilder(inMinutes + " " + LanguageHelper.getString(R.string.minute));
        }

        if (shorten) {
            duration.append(" ").append(LanguageHelper.getString(R.string.ago));
        }

        return duration.toString();
    }

    /**
     * Resolves a file in a Console Ringtones folder under the external ringtones directory and
     * creates the folder tree when it is absent. The returned file itself is not created.
     */
    public static File ringtoneFile(String filename) {
        File directory = new File(Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_RINGTONES, "Console Ringtones");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return new File(directory, filename);
    }

    public static String ringtoneFileName(Ringtone ring) {
        // Two ringtones with the same display name map to the same file name.
        return StringFormat.concat(ring.getDisplayName(), ".mp3");
    }

    /**
     * Only a ShapeBackground is touched. Its state object is edited in place, and onStateChanged
     * runs only when the radius actually changes.
     */
    public static void setCornerRadius(View view, float radius) {
        Drawable bg = view.getBackground();
        if (bg instanceof ShapeBackground) {
            ShapeBackground drawable = (ShapeBackground) bg;
            ShapeBackground.State s = drawable.state;
            if (s.cornerRadius != radius) {
                s.cornerRadius = radius;
                drawable.onStateChanged();
            }
        }
    }

    /**
     * The view's elevation is copied only when an enabled shadow overlay exists, and the drawable
     * is notified only on a real change.
     */
    public static void syncElevation(View view, ShapeBackground drawable) {
        boolean hasShadow = drawable.state.overlay != null && drawable.state.overlay.enabled;
        if (hasShadow) {
            float elevation = ViewUtils.getElevation(view);
            ShapeBackground.State state = drawable.state;
            if (state.elevation != elevation) {
                state.elevation = elevation;
                drawable.onStateChanged();
            }
        }
    }

    /**
     * Returns defaultValue, without range-checking it, when the property is unset or unreadable.
     * Otherwise it throws IllegalStateException for malformed text or a value outside min..max,
     * and both bounds are inclusive.
     */
    public static final long parseLongProperty(String key, long defaultValue, long min, long max) {
        String value = getSystemProperty(key);
        if (value == null) return defaultValue;

        // Parse a decimal long, yielding null on malformed input or overflow
        Long parsed = null;
        int length = value.length();
        parse:
        if (length != 0) {
            boolean negative = false;
            int start = 1;
            // Digits accumulate as a negative number so that Long.MIN_VALUE fits; unsigned or
            // plus-signed input is limited to -Long.MAX_VALUE.
            long limit = -9223372036854775807L;
            char first = value.charAt(0);
            // Both '+' and '-' sort below '0', so only a leading sign enters here; a lone sign or
            // any other low character rejects the input.
            if (first < '0') {
                if (length == 1) {
                    break parse;
                }
                if (first == '-') {
                    limit = Long.MIN_VALUE;
                    negative = true;
                } else if (first != '+') {
                    break parse;
                }
            } else {
                start = 0;
            }
            long result = 0L;
            long limitBeforeMul = -256204778801521550L;
            for (int i = start; ; i++) {
                if (i >= length) {
                    // The sign is restored here. For example, "42" accumulates -4 then -42 and
                    // returns 42, while "-42" is returned as accumulated. Empty text never reaches
                    // this point and ends in the exception.
                    parsed = negative ? result : -result;
                    break;
                }
                // Any non-digit stops the loop with parsed still null.
                int digit = Character.digit((int) value.charAt(i), 10);
                if (digit < 0) {
                    break;
                }
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -256204778801521550L) {
                        break;
                    }
                    limitBeforeMul = limit / 10;
                    if (result < limitBeforeMul) {
                        break;
                    }
                }
                long shifted = result * 10;
                // Subtracting digit would pass limit, so the value overflows and parsing fails.
                if (shifted < limit + digit) {
                    break;
                }
                result = shifted - digit;
            }
        }

        if (parsed == null) {
            throw new IllegalStateException("System property '" + key + "' has unrecognized value '" + value + '\'');
        } else {
            long properValue = parsed;
            if (min <= properValue && max >= properValue) {
                return properValue;
            } else {
                throw new IllegalStateException(
                        "System property " +
                                "'" + key + "'" +
                                " should be in range " +
                                min + ".." + max + ", but is " +
                                "'" + properValue + '\'');
            }
        }
    }

    /**
     * Unset properties and a SecurityException both yield null, so callers treat them alike as
     * absent.
     */
    public static final String getSystemProperty(String key) {
        int ignored = SystemPropsHolder.value;
        String systemProperty;
        try {
            systemProperty = System.getProperty(key);
        } catch (SecurityException e) {
            systemProperty = null;
        }
        return systemProperty;
    }

    /**
     * Flag bit 4 forces min to 1 and bit 8 raises max to Integer.MAX_VALUE. The range check then
     * keeps the result within int bounds, so the narrowing cast is exact.
     */
    public static int parseIntProperty(String key, int defaultValue, int min, int max, int flags, Object mask) {
        if ((flags & 4) != 0) {
            min = 1;
        }

        if ((flags & 8) != 0) {
            max = 2147483647;
        }

        return (int) parseLongProperty(key, (long) defaultValue, (long) min, (long) max);
    }

    /**
     * Same flag handling, with bit 8 lifting max to Long.MAX_VALUE.
     */
    public static long parseLongPropertyWithDefaults(String key, long defaultValue, long min, long max, int flags, Object mask) {
        if ((flags & 4) != 0) {
            min = 1;
        }

        if ((flags & 8) != 0) {
            max = Long.MAX_VALUE;
        }

        return parseLongProperty(key, defaultValue, min, max);
    }

    /**
     * Does nothing when analytics is not set up. Each item Bundle gets the shared category and a
     * 1-based index, so the third item gets 3.
     */
    public static void logViewItemList(String listId, String listName, String category, List<AnalyticsItem> items) {
        if (MainApplication.analytics == null) {
            return;
        }

        Bundle[] itemsBundle = new Bundle[items.size()];
        for (int i = 0; i < items.size(); i++) {
            AnalyticsItem item = items.get(i);
            Bundle itemBundle = item.toBundle(category);
            itemBundle.putLong("index", i + 1L);
            itemsBundle[i] = itemBundle;
        }

        Bundle bundle = new Bundle();
        bundle.putString("item_list_id", listId);
        bundle.putString("item_list_name", listName);
        bundle.putParcelableArray("items", itemsBundle);
        MainApplication.analytics.logEvent("view_item_list", bundle);
    }
}
