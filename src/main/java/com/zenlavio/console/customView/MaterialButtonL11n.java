package com.zenlavio.console.customView;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/**
 * Custom material button
 */
public class MaterialButtonL11n extends MaterialButton {

    /**
     * Class constructor
     *
     * @param context The {@code Context} object.
     * @param attrs   The XML attributes.
     */
    public MaterialButtonL11n(Context context, AttributeSet attrs) {
        // Unlike the other L11n widgets, no font is loaded here, so the button keeps its styled
        // typeface.
        super(context, attrs);
    }
}
