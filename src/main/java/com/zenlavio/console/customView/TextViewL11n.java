/*
 * A text view that reads its XML attributes for bold, font style, theme colour and link detection
 * when it is built, and loads its typeface through FontUtils from the chosen font style.
 * setFontBold can later switch the weight, using the stored font style.
 */
package com.zenlavio.console.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import ui.linkify.LinkifyTextWatcher;

import com.zenlavio.console.R;
import com.zenlavio.console.helper.FontUtils;
import com.zenlavio.console.helper.ThemeUtils;

/**
 * Custom TextView widget with i18n ability
 */
public class TextViewL11n extends androidx.appcompat.widget.AppCompatTextView {
    public Boolean bold;
    public String hint;
    public int fontStyle;

    /**
     * Class constructor
     *
     * @param context The {@code Context} object.
     * @param attrs   The XML attributes.
     */
    public TextViewL11n(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = null;
        boolean applyThemeColor;
        boolean linkify;

        // Indices 0 to 3 follow the order of the TextViewL11n styleable. The finally block
        // recycles the array even if reading fails, and the null check covers a failure inside
        // obtainStyledAttributes, which leaves the array unassigned.
        try {
            a = context.obtainStyledAttributes(attrs,
                    R.styleable.TextViewL11n,
                    0, 0);

            if (bold == null) {
                bold = a.getBoolean(0, false);
            }

            fontStyle = a.getInt(1, 0);
            applyThemeColor = a.getBoolean(2, false);
            linkify = a.getBoolean(3, false);
        } finally {
            if (a != null) {
                a.recycle();
            }
        }

        Typeface originalFont = getTypeface();

        // When FontUtils returns null, the inherited typeface is kept.
        Typeface newFont = FontUtils.loadFont(context, fontStyle, false,
                originalFont);

        if (newFont != null) {
            setTypeface(newFont);
        }

        if (applyThemeColor) {
            setTextColor(ThemeUtils.getDefaultAttrValue(context));
        }

        if (linkify) {
            addTextChangedListener(new LinkifyTextWatcher(this));
        }
    }

    /**
     * Set font bold style
     */
    public void setFontBold(boolean useBold) {
        bold = useBold;

        Typeface originalFont = getTypeface();

        Typeface newFont = FontUtils.loadFont(getContext(), fontStyle, useBold,
                originalFont);
        // With no loaded font, turning bold off still makes a normal-weight copy of a bold current
        // typeface, while turning bold on leaves the typeface unchanged.
        if (newFont == null && !useBold && originalFont != null && originalFont.isBold()) {
            newFont = Typeface.create(originalFont, Typeface.NORMAL);
        }

        if (newFont != null) {
            TextViewL11n.this.setTypeface(newFont);
        }
    }
}
