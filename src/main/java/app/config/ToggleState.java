/*
 * Plain holder that pairs enabled and visible flags with a CheckableItem callback, all kept in
 * public mutable fields.
 */
package app.config;

import app.billing.model.CheckableItem;

public class ToggleState {
    public boolean enabled, visible;
    public CheckableItem callback;

    public ToggleState(boolean enabled, boolean visible, CheckableItem callback) {
        this.enabled = enabled;
        this.visible = visible;
        this.callback = callback;
    }
}
