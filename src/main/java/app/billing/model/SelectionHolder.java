/*
 * Bundles a title, an optional Integer default, a mutable maxLength, a multiline flag and a
 * verification listener fixed at construction. textListener and selectedIndex are not set by the
 * constructor and start null.
 */
package app.billing.model;

public class SelectionHolder {
    public final String title;
    public final Integer defaultValue;
    public int maxLength;
    public final boolean multiline;
    public final VerificationListener verificationListener;
    public TextListener textListener;
    public Integer selectedIndex;

    public SelectionHolder(String title, Integer defaultValue, int maxLength, boolean multiline, VerificationListener verificationListener) {
        this.title = title;
        this.defaultValue = defaultValue;
        this.maxLength = maxLength;
        this.multiline = multiline;
        this.verificationListener = verificationListener;
    }

    public interface TextListener {
        void onTextChanged(String text);
    }

    public interface VerificationListener {
        void onVerified(VerificationResponse verificationResponse);
    }
}
