/*
 * Text input layout that swaps in a FontUtils typeface chosen by the font style read from its XML
 * attributes, keeping the inherited typeface when none is returned.
 */
package com.zenlavio.console.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavio.console.R;
import com.zenlavio.console.helper.FontUtils;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Custom input implementation with i18n
 * font ability
 */
public class TextInputLayoutL11n extends TextInputLayout {
    /**
     * Class constructor
     *
     * @param context The {@code Context} object.
     * @param attrs   The XML attributes.
     */
    public TextInputLayoutL11n(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = null;
        int fontStyle;

        try {
            // The TypedArray is recycled in the finally block, so it is released even if reading
            // fails; a missing attribute at index 0 gives style 0.
            a = context.obtainStyledAttributes(attrs,
                    R.styleable.TextInputLayoutL11n,
                    0, 0);

            fontStyle = a.getInt(0, 0);
        } finally {
            if (a != null) {
                a.recycle();
            }
        }

        Typeface originalFont = getTypeface();

        // The layout's current typeface and the style read above both go to loadFont, and only a
        // non-null result replaces the typeface.
        Typeface newFont = FontUtils.loadFont(getContext(), fontStyle, false,
                originalFont);

        if (newFont != null) {
            setTypeface(newFont);
        }
    }
}
