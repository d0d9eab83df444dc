package errors;

/** Stand-in for an SDK's checked error on a stored payload that does not decode (net.PayloadReader). */
public class DecodeException extends Exception {
    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
