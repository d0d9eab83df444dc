/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's files use: the SDK's flags; each holds its default value. L4 turns query info
 * generation on, E4 the storing of request JSON by request id.
 */
package e9;

public final class xf_2 {

    public static final xf_2 L4 = new xf_2(true);
    public static final xf_2 E4 = new xf_2(false);

    public final Boolean defaultValue;

    private xf_2(Boolean defaultValue) {
        this.defaultValue = defaultValue;
    }
}
