/*
 * Checked exception whose message is TextJoiner.join of key, "|" and value.
 */
package app.core.error;

import app.text.TextJoiner;

public class KeyValueException extends Exception {
    public KeyValueException(String key,String value){
        super(TextJoiner.join(key,"|",value));
    }
}
