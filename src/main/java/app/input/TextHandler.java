package app.input;

/** Takes a text that a deep-link action hands on (DeepLinkTask kind 25: a report list's type). */
public interface TextHandler {
    void handle(String text);
}
