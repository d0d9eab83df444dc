package com.zenlavio.console.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.zenlavio.console.R;
import com.zenlavio.console.helper.FontUtils;
import com.google.android.material.textfield.TextInputEditText;


/**
 * Custom EditText widget with i18n ability and listeners
 */
public class EditTextL11n extends TextInputEditText {
    /**
     * OnClose listener handler
     */
    public OnCloseListener closeListener;

    /**
     * OnSelectionChanged listener handler
     */
    public OnSelectionChangedListener selectionChangedListener;

    /**
     * Class constructor
     *
     * @param context The {@code Context} object.
     * @param attrs   The XML attributes.
     */
    public EditTextL11n(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = null;
        int fontStyle;

        // Recycling in finally returns the TypedArray even if reading throws; the null check
        // covers a throw from obtainStyledAttributes before assignment.
        try {
            a = context.obtainStyledAttributes(attrs,
                    R.styleable.EditTextL11n,
                    0, 0);

            // Index 0 of the EditTextL11n styleable; 0 is used when the attribute is absent.
            fontStyle = a.getInt(0, 0);
        } finally {
            if (a != null) {
                a.recycle();
            }
        }

        Typeface originalFont = getTypeface();

        Typeface newFont = FontUtils.loadFont(context, fontStyle, false,
                originalFont);

        // A null font leaves the inherited typeface unchanged.
        if (newFont != null) {
            setTypeface(newFont);
        }
    }


    /**
     * Leave editing when the back key is released
     *
     * @param keyCode The key code
     * @param event   The fired event
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Acting only on ACTION_UP means one back press ends editing once, not on both key down
        // and key up.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            if (closeListener != null) {
                closeListener.onClose();
            }
        }

        // The event always reaches super, so it is never consumed here.
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Forward the selection start to the item's selection callback
     *
     * @param selStart The selection start number
     * @param selEnd   The selection end number
     */
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        if (selectionChangedListener != null) {
            selectionChangedListener.onSelectionChanged(selStart);
        }
    }

    /**
     * Setter for the OnClose listener.
     *
     * @param listener The listener reference.
     */
    public void setOnClose(OnCloseListener listener) {
        closeListener = listener;
    }

    /**
     * Setter for the OnSelectionChanged listener
     *
     * @param listener The listener reference.
     */
    public void setOnSelectionChanged(OnSelectionChangedListener listener) {
        selectionChangedListener = listener;
    }

    /**
     * Told the selection start (selEnd is dropped).
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged(int selStart);
    }

    /**
     * Told when the back key is released while editing.
     */
    public interface OnCloseListener {
        void onClose();
    }
}
