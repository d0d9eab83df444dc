/*
 * Checked exception carrying a fixed message about native code not initialized.
 */
package app.core.error;

public class NativeNotInitException extends Exception {

    public NativeNotInitException(){
        super("Native codes didn't initialized yet. So needed variables will be incorrect");
    }

}
