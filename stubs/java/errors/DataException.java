package errors;

/** Stand-in for an SDK's checked error on reading or saving its stored data (MainCallbackDispatcher default branch). */
public class DataException extends Exception {
    public DataException(String message, Throwable cause) {
        super(message, cause);
    }
}
