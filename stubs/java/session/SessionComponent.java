package session;

/**
 * Stand-in for Firebase Crashlytics' native crash component (not served here): the component that
 * a deferred provider hands over once available, told to open the crash session of an id. Nothing
 * in this build provides one, so no session is ever opened.
 */
public interface SessionComponent {

    /** Opens the native crash session with this id. */
    void start(String sessionId);
}
