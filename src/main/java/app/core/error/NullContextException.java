/*
 * Checked exception carrying a fixed message for a null Context.
 */
package app.core.error;

public class NullContextException extends Exception{

    public NullContextException(){
        super("Context is null, Then can't create needed object");
    }
}
