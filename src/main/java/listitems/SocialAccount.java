package listitems;

/**
 * A contact row (e-mail, phone) with a verification status in count: clickListener edits the
 * value, altClickListener starts the verification. token is the value sent with that request.
 */
public class SocialAccount extends LinkedAccount {

    /** Starts verifying the row's value. */
    public interface Listener {
        void onLink();
    }

    public int count;
    public String token;
    public Listener altClickListener;

    public SocialAccount(int subtitleResId, String value, int count) {
        super(subtitleResId, value);
        this.count = count;
        this.token = value;
    }

    /** Stores a new verification status; the list shows it when it is bound again. */
    public void setValue(int count) {
        this.count = count;
    }
}
