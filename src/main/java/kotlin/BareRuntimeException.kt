/*
 * Declares an open RuntimeException subclass with no message and no added members.
 */
package kotlin

public open class BareRuntimeException : RuntimeException()
