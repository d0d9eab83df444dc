/*
 * TextWatcher that shows the target view while the text holds any non-whitespace character and
 * sets it to GONE otherwise, re-checking on every change.
 */
package com.zenlavio.console.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

public class VisibilityTextWatcher implements TextWatcher {
    public final TextView view;
    public VisibilityTextWatcher(TextView b) {

        view = b;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Trimming makes whitespace-only text such as "   " count as empty, so the view is removed
        // from layout.
        if(s != null && s.toString().trim().length() > 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
