package messages;

/**
 * One event posted on an EventBus channel; the first observer that handles it marks it consumed.
 */
public class Message<T> {
    public final T content;
    public boolean consumed;

    public Message(T content) {
        this.content = content;
    }
}
