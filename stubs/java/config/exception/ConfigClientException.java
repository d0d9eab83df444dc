/*
 * Stand-in for Firebase Remote Config's client-side exception (which no registry serves), under the
 * name the app's files use: a fetch that could not start, with its cause.
 */
package config.exception;

public class ConfigClientException extends ConfigException {

    public ConfigClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
