/*
 * Declares an open NullPointerException subclass that can be built with or without a message.
 */
package kotlin

public open class NullReferenceException : NullPointerException {
    public constructor()

    public constructor(message: String?) : super(message)
}
