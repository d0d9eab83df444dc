package com.zenlavio.console.customView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.zenlavio.console.helper.FontUtils;
import com.google.android.material.chip.Chip;

/**
 * Custom Chip widget with i18n ability
 */
public class ChipL11n extends Chip {
    /**
     * Class constructor
     *
     * @param context The {@code Context} object.
     * @param attrs   The XML attributes.
     */
    public ChipL11n(Context context, AttributeSet attrs) {
        // Style 1 is fixed here rather than read from XML attributes; a null result from loadFont
        // keeps the Chip's inherited typeface.
        super(context, attrs);

        Typeface originalFont = getTypeface();

        Typeface newFont = FontUtils.loadFont(context, 1, false,
                originalFont);

        if (newFont != null) {
            setTypeface(newFont);
        }
    }
}
