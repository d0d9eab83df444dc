/*
 * Describes a message either as literal text or as a string resource with optional format
 * arguments. type is 0 except for ofResourceNoArgs, which sets 1. The four-argument constructor
 * always drops text, so ofResource and ofResourceNoArgs carry only a resource id. Their args are
 * null, because a lone null is passed as the array.
 */
package app.billing.model;

import com.zenlavio.console.R;

public class ResourceMessage {

    public static ResourceMessage ofText(String text) {
        return new ResourceMessage(0, text, 0);
    }

    public static ResourceMessage ofResource(int resId) {
        return new ResourceMessage(resId, null, 0, null);
    }

    public static ResourceMessage ofResourceNoArgs(int resId) {
        return new ResourceMessage(resId, null, 1, null);
    }

    public static ResourceMessage defaultMessage() {
        return new ResourceMessage(R.string.default_text, null, 0);
    }

    public final int type;
    public Object[] args;
    public final int resId;
    public final String text;

    public ResourceMessage(int resId, String text, int type) {
        this.resId = resId;
        this.type = type;
        this.text = text;
    }

    // the text is not kept when format arguments are given
    public ResourceMessage(int resId, String text, int type, Object... args) {
        this.resId = resId;
        this.type = type;
        this.text = null;
        this.args = args;
    }
}
