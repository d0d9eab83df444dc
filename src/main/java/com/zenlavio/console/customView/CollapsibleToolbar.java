package com.zenlavio.console.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * {@link MotionLayout} implementation for a toolbar
 * with scroll effects
 */
public class CollapsibleToolbar extends MotionLayout implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Class constructor
     *
     * @param context The {@code Context} object.
     * @param attrs   The XML attributes.
     */
    public CollapsibleToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * React to scroll event changes
     *
     * @param layout The scrolling instance.
     * @param offset The scrolling offset.
     */
    @Override
    public void onOffsetChanged(AppBarLayout layout, int offset) {
        // Multiplying by 1.0f forces float division, so offset -50 with a scroll range of 200
        // gives progress 0.25 instead of 0.
        float progress = 1.0f * -offset / layout.getTotalScrollRange();

        this.setProgress(progress);
    }

    /**
     * Just initialize the scrolling behavior.
     */
    @Override
    public void onAttachedToWindow() {
        // The parent must be an AppBarLayout, or the cast on the next line throws
        // ClassCastException on attach.
        super.onAttachedToWindow();

        ((AppBarLayout) this.getParent()).addOnOffsetChangedListener(this);
    }
}
