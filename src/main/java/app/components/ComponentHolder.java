package app.components;

/**
 * The state of the app's component registry: 0 until its components are resolved.
 */
public final class ComponentHolder {
    public static int state;

    private ComponentHolder() {
    }
}
