/*
 * After each edit, turns web addresses in a TextViewL11n into clickable LinkSpan ranges. The
 * view's hint field keeps the last text handled, so each change is processed once; every
 * Patterns.WEB_URL match gets a span and the text is set back on the view, then links are made
 * clickable and the view unfocusable.
 */
package ui.linkify;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;

import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.helper.LinkSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkifyTextWatcher implements TextWatcher {
    public final TextViewL11n textView;

    public LinkifyTextWatcher(TextViewL11n textView) {
        this.textView = textView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String currentText = textView.getText().toString();
        // setText inside the loop fires this watcher again; the new text then equals hint, so the
        // nested call stops here.
        if (!currentText.equalsIgnoreCase(textView.hint)) {
            textView.hint = currentText;
            Context context = textView.getContext();
            final TextViewL11n view = this.textView;

            String url = view.getText().toString();
            Pattern pattern = Patterns.WEB_URL;
            Matcher matcher = pattern.matcher(view.getText());
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                SpannableString spannableString = new SpannableString(view.getText());
                // LinkSpan gets the whole text as url together with the match bounds.
                LinkSpan span = new LinkSpan(context, url, start, end);
                spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(spannableString);

            }

            view.setLinksClickable(true);
            view.setMovementMethod(LinkMovementMethod.getInstance());
            view.setFocusable(false);
        }
    }
}
