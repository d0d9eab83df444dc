/*
 * On every scroll, enables the fragment's resultHandler only while the header's top, measured on
 * screen relative to anchorOffset, is at or above maxY and the footer's top is at or below minY.
 */
package app.main.listeners;

import android.view.ViewTreeObserver;

public final class ScrollVisibilityListener implements ViewTreeObserver.OnScrollChangedListener {
    public final TrickEditFragment fragment;
    public final int anchorOffset;
    public final int maxY;
    public final int minY;

    public ScrollVisibilityListener(TrickEditFragment fragment, int anchorOffset, int maxY, int minY) {
        this.fragment = fragment;
        this.anchorOffset = anchorOffset;
        this.maxY = maxY;
        this.minY = minY;
    }

    @Override
    public final void onScrollChanged() {
        TrickEditFragment context = fragment;
        int anchorOffsetLocal = anchorOffset;
        int maxY = this.maxY;
        int minY = this.minY;
        // One two-element buffer is used for both lookups; index 1 holds y, so the header's y is
        // read before the footer call overwrites it.
        int[] loc = new int[2];
        context.binding.header.getRoot().getLocationOnScreen(loc);
        int yPos = loc[1] - anchorOffsetLocal;
        context.binding.footer.getRoot().getLocationOnScreen(loc);
        int anchorPos = loc[1] - anchorOffsetLocal;
        // With anchorOffset 100, maxY 50 and minY 200, a header at 140 (140 - 100 = 40) and a
        // footer at 400 (400 - 100 = 300) enable it.
        if (yPos <= maxY && anchorPos >= minY) {
            context.resultHandler.setEnabled(true);
        } else {
            context.resultHandler.setEnabled(false);
        }
    }
}
