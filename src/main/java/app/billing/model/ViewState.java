/*
 * PositionedValue carrying a ViewStateData made of an enabled flag and a label. Each factory
 * passes a null label; empty and forFlag use position END, and forStatus takes the position from
 * the caller.
 */
package app.billing.model;

import net.ellazo.PositionedValue;

public class ViewState extends PositionedValue<ViewState.ViewStateData> {
    public ViewState(ViewState.ViewStateData data, PositionedValue.Position position) {
        super(data, position);
    }

    /**
     * Gives the same state as forFlag(false).
     */
    public static ViewState empty() {
        return new ViewState(new ViewState.ViewStateData(false, (String)null), PositionedValue.Position.END);
    }

    public static ViewState forStatus(PositionedValue.Position position) {
        return new ViewState(new ViewState.ViewStateData(false, (String)null), position);
    }

    public static ViewState forFlag(boolean flag) {
        return new ViewState(new ViewState.ViewStateData(flag, (String)null), PositionedValue.Position.END);
    }

    /**
     * Immutable payload; its label stays null whenever one of the factories above builds it.
     */
    public static class ViewStateData {
        public final boolean enabled;
        public final String label;

        public ViewStateData(boolean enabled, String label) {
            this.enabled = enabled;
            this.label = label;
        }
    }
}
