package app.dialog;

import listitems.ButtonItem;
import app.config.ToggleState;
import app.faq3.Question;

import com.zenlavio.console.activity.main.ActionClickListener;

import java.util.function.Function;

// Two mapping functions selected by kind:
// 0 maps a ToggleState to its callback, any other value maps a Question to a text row (ButtonItem) that opens it.
public final class ExtractorFunction implements Function {
    public static final ExtractorFunction TOKEN_EXTRACTOR   = new ExtractorFunction(0);
    public static final ExtractorFunction RESULT_EXTRACTOR  = new ExtractorFunction(1);

    public final int kind;
    public ExtractorFunction(int k) { this.kind = k; }
    @Override
    public final Object apply(Object _p) {
        // Any kind other than 0 takes the Question branch. The argument must match the kind, or
        // the cast throws ClassCastException.
        switch (kind) {
            case 0:
                return ((ToggleState) _p).callback;
            default:
                Question _q = (Question) _p;
                return new ButtonItem(0, _q.getText(), new ActionClickListener(_q));
        }
    }
}
