/*
 * Declares a final RuntimeException that passes its nullable message to the superclass.
 */
package kotlin

public class MessageRuntimeException(message: String?) : RuntimeException(message)
