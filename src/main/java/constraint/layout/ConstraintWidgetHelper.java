/*
 * Helps a constraint layout measure and lay out its children. collectMatchConstraints gathers the
 * children that use MATCH_CONSTRAINT on either axis and invalidates the container's graph.
 * measureWidget loads one shared Measure from a widget, lets a Measurer size it, and copies the
 * result back. performLayout sizes the container and runs a pass on the stored layout. Because the
 * Measure is reused, one measurement must finish before the next begins.
 */
package constraint.layout;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

import java.util.ArrayList;

public class ConstraintWidgetHelper {

    /**
     * Emptied and refilled on each collectMatchConstraints call.
     */
    public final ArrayList<ConstraintWidget> matchConstraintWidgets;
    /**
     * performLayout runs its pass on this layout rather than on the container argument, so the two
     * may be different objects.
     */
    public ConstraintWidgetContainer layout;
    public Measure measure;

    public ConstraintWidgetHelper(ConstraintWidgetContainer layout) {
        this.matchConstraintWidgets = new ArrayList<>();
        this.measure = new Measure();
        this.layout = layout;
    }


    public void collectMatchConstraints(ConstraintWidgetContainer container) {
        this.matchConstraintWidgets.clear();
        // The size is read once, so children added during the loop are not scanned.
        int size = container.mChildren.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget widget = container.mChildren.get(i);
            ConstraintWidget.DimensionBehaviour horizontal = widget.getHorizontalDimensionBehaviour();
            if (horizontal == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT || widget.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                this.matchConstraintWidgets.add(widget);
            }
        }
        // Invalidates the graph even when no child matched.
        container.invalidateGraph();
    }

    /**
     * The minimum width and height are saved, reset to 0, then restored; meanwhile the width and
     * height are raised to at least the saved minimums. For example, i2=50 with a minimum width
     * of 80 gives a width of 80.
     */
    public final void performLayout(ConstraintWidgetContainer container, int i, int i2, int i3) {
        int i4 = container.getMinWidth();
        int i5 = container.getMinHeight();
        container.setMinWidth(0);
        container.setMinHeight(0);
        container.setWidth(i2);
        int i6 = container.getMinWidth();
        if (i2 < i6) {
            container.setWidth(i6);
        }
        container.setHeight(i3);
        int i7 = container.getMinHeight();
        if (i3 < i7) {
            container.setHeight(i7);
        }
        // Restores the saved minimums after sizing, so the container keeps its own limits for
        // later passes.
        container.setMinWidth(i4);
        container.setMinHeight(i5);
        // The pass must be set before layout() runs.
        this.layout.setPass(i);
        this.layout.layout();
    }

    /**
     * Returns the measurer's needsSolve flag, which is cleared first, so it is true only when the
     * measurer sets it; index holds i only during the measure call.
     */
    public final boolean measureWidget(Measurer measurer, ConstraintWidget widget, int i) {
        this.measure.horizontalBehavior = widget.getHorizontalDimensionBehaviour();
        this.measure.verticalBehavior = widget.getVerticalDimensionBehaviour();
        this.measure.width = widget.getWidth();
        this.measure.height = widget.getHeight();
        this.measure.needsSolve = false;
        this.measure.index = i;
        boolean horizontalMatch = this.measure.horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean verticalMatch = this.measure.verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean verticalRatio = false;
        // An axis counts as ratio-driven only when it is MATCH_CONSTRAINT and its dimension ratio is above zero.
        boolean horizontalRatio = horizontalMatch && widget.mDimensionRatio > 0.0f;
        if (verticalMatch && widget.mDimensionRatio > 0.0f) {
            verticalRatio = true;
        }
        // A ratio axis whose resolved match-constraint default is 4 is handed to the measurer as FIXED.
        if (horizontalRatio && widget.mResolvedMatchConstraintDefault[0] == 4) {
            this.measure.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        if (verticalRatio && widget.mResolvedMatchConstraintDefault[1] == 4) {
            this.measure.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        // The measurer must write the new size into x and y, because width and height only carry
        // the current size in. For example, a measurer that sets only width to 100 leaves x at
        // whatever the previous call wrote.
        measurer.measure(widget, this.measure);
        widget.setWidth(this.measure.x);
        widget.setHeight(this.measure.y);
        widget.setHasBaseline(this.measure.hasBaseline);
        widget.setBaselineDistance(this.measure.baseline);
        this.measure.index = 0;
        return this.measure.needsSolve;
    }

    /**
     * The behaviours, width, height and index go into a Measurer; x, y, baseline, hasBaseline and
     * needsSolve come back out.
     */
    public static class Measure {
        public ConstraintWidget.DimensionBehaviour horizontalBehavior;
        public int height;
        public int index;
        public int baseline;
        public boolean hasBaseline;
        public boolean needsSolve;
        public int width;
        public ConstraintWidget.DimensionBehaviour verticalBehavior;
        public int x;
        public int y;
    }

    /**
     * Implemented by the caller to size one widget; it receives the reused Measure and must fill
     * its output fields.
     */
    public interface Measurer {
        void measure(ConstraintWidget widget, Measure measure);
    }

}
