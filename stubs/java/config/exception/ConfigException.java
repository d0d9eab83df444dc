/*
 * Stand-in for Firebase Remote Config's exception (which no registry serves), under the name the
 * app's files use.
 */
package config.exception;

public class ConfigException extends Exception {

    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
