package constraint.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public class ConstraintWidgetHelper {

    public final ArrayList<r.f_2> matchConstraintWidgets;
    public r.g_2 layout;
    public Measure measure;

    public ConstraintWidgetHelper(r.g_2 layout) {
        this.matchConstraintWidgets = new ArrayList<>();
        this.measure = new Measure();
        this.layout = layout;
    }


    /**
     * Rebuilds the list of children that are MATCH_CONSTRAINT on either axis; the list is cleared
     * first so repeated calls do not add duplicates.
     */
    public void collectMatchConstraints(r.g_2 container) {
        this.matchConstraintWidgets.clear();
        int size = container.M0.size();
        for (int i = 0; i < size; i++) {
            r.f_2 widget = container.M0.get(i);
            r.f_2.b_2 horizontal = widget.r();
            if (horizontal == r.f_2.b_2.MATCH_CONSTRAINT || widget.v() == r.f_2.b_2.MATCH_CONSTRAINT) {
                this.matchConstraintWidgets.add(widget);
            }
        }
        container.f0();
    }

    /**
     * i0 and j0 are saved, reset through S(0) and R(0), then restored; meanwhile X and Y are
     * raised to at least the current i0 and j0. For example, i2=50 with i0=80 gives X=80.
     */
    public final void performLayout(r.g_2 container, int i, int i2, int i3) {
        int i4 = container.i0;
        int i5 = container.j0;
        container.S(0);
        container.R(0);
        container.X = i2;
        int i6 = container.i0;
        if (i2 < i6) {
            container.X = i6;
        }
        container.Y = i3;
        int i7 = container.j0;
        if (i3 < i7) {
            container.Y = i7;
        }
        container.S(i4);
        container.R(i5);
        // P0 must be set before X() runs.
        this.layout.P0 = i;
        this.layout.X();
    }

    /**
     * Copies the widget's sizes into the shared Measure, lets the measurer fill it, and writes the
     * results back. Returns whether a further solve was requested.
     */
    public final boolean measureWidget(Measurer measurer, r.f_2 widget, int i) {
        this.measure.horizontalBehavior = widget.r();
        this.measure.verticalBehavior = widget.v();
        this.measure.width = widget.w();
        this.measure.height = widget.q();
        this.measure.needsSolve = false;
        this.measure.index = i;
        boolean horizontalMatch = this.measure.horizontalBehavior == r.f_2.b_2.MATCH_CONSTRAINT;
        boolean verticalMatch = this.measure.verticalBehavior == r.f_2.b_2.MATCH_CONSTRAINT;
        boolean verticalRatio = false;
        // An axis counts as ratio-driven only when it is MATCH_CONSTRAINT and Z is above zero.
        boolean horizontalRatio = horizontalMatch && widget.Z > 0.0f;
        if (verticalMatch && widget.Z > 0.0f) {
            verticalRatio = true;
        }
        // A ratio axis whose s_3 entry is 4 is handed to the measurer as FIXED.
        if (horizontalRatio && widget.s_3[0] == 4) {
            this.measure.horizontalBehavior = r.f_2.b_2.FIXED;
        }
        if (verticalRatio && widget.s_3[1] == 4) {
            this.measure.verticalBehavior = r.f_2.b_2.FIXED;
        }
        ((ConstraintLayout.b_2) measurer).b(widget, this.measure);
        widget.U(this.measure.x);
        widget.P(this.measure.y);
        widget.F = this.measure.hasBaseline;
        widget.M(this.measure.baseline);
        // A single Measure is reused across calls, so the index is cleared to keep a stale value
        // from carrying over.
        this.measure.index = 0;
        return this.measure.needsSolve;
    }

    public static class Measure {
        public r.f_2.b_2 horizontalBehavior;
        public int height;
        public int index;
        public int baseline;
        public boolean hasBaseline;
        public boolean needsSolve;
        public int width;
        public r.f_2.b_2 verticalBehavior;
        public int x;
        public int y;
    }

    public interface Measurer {

    }

}
