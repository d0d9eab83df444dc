/*
 * Sits between a database result and another ResultCallback, turning a String payload into the
 * value the next callback receives: mode 0 gives a Boolean, and any other mode gives a media URL.
 */
package app.dispatch;

import android.text.TextUtils;

import com.zenlavio.console.helper.ObjectUtils;

import app.data.DbRunner;

public final class StringCallbackAdapter implements DbRunner.ResultCallback {
    public final int mode;
    public final DbRunner.ResultCallback next;

    public StringCallbackAdapter(DbRunner.ResultCallback callback, int mode) {
        this.mode = mode;
        this.next = callback;
    }

    @Override
    public final void onResult(boolean flag, Object payload) {
        switch (this.mode) {
            case 0:
                // Mode 0 keeps the incoming flag and sends whether the parsed number is above
                // zero. "5" gives true, "0" or "-3" give false, and a null parse result falls back
                // to 0 and so gives false.
                next.onResult(flag,
                        ObjectUtils.firstNonNull(
                                        androidx.savedstate.AccountSync.toIntOrNull((String) payload),
                                        0
                                )
                                > 0);
                break;
            default:
                String value = (String) payload;
                // Any other mode ignores the incoming flag: a null or empty string reports false
                // with null, and anything else reports true with the mediaUrl result.
                if (!TextUtils.isEmpty(value)) {
                    this.next.onResult(true, ir.tapsell.plus.AppHelpers.mediaUrl(value));
                    break;
                } else {
                    this.next.onResult(false, null);
                    break;
                }
        }
    }
}
