package com.zenlavio.console.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.ActivityCallback;
import com.zenlavio.console.helper.FontUtils;
import com.zenlavio.console.object.TrickTextItem;
import com.google.android.material.textfield.TextInputEditText;

import app.adapters.TextItemAdapter;
import function.Transformer;
import app.dispatch.MultiCallback;
import app.billing.model.ObservableValue;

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
            // The listener must be a MultiCallback whose target is an ObservableValue, or the
            // casts throw.
            if (closeListener != null) {
                ((ObservableValue) ((MultiCallback) closeListener).target).setEnabled(false);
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

        // The listener must be an ActivityCallback holding a TextItemAdapter.TextItemHolder and a
        // TrickTextItem, or the casts throw.
        if (selectionChangedListener != null) {
            ActivityCallback callback = (ActivityCallback) selectionChangedListener;
            TextItemAdapter.TextItemHolder holder = (TextItemAdapter.TextItemHolder) callback.target;
            TrickTextItem item = (TrickTextItem) callback.arg;
            Transformer<TextItemAdapter.TextItemKey, Void> onSelection = holder.callback;

            if (onSelection != null) {
                // Only the selection start is forwarded; selEnd is dropped.
                onSelection.apply(new TextItemAdapter.TextItemKey(item.uuid, selStart));
            }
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
     * Both listener interfaces declare no methods; callers recover the concrete type by casting.
     */
    public interface OnSelectionChangedListener {
    }

    public interface OnCloseListener {
    }
}
