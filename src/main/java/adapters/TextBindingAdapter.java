package adapters;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The text binding adapter the bindings call: data binding's own TextViewBindingAdapter (setText,
 * getTextString, setTextWatcher), with getText, the name some bindings read an edited text by.
 */
public class TextBindingAdapter extends TextViewBindingAdapter {

    public static String getText(TextView view) {
        return getTextString(view);
    }
}
