/*
 * Joins a string with any object's string form.
 */
package app.utils;

public final class StringConcat {

	//e.g., StringConcat.concat("Hello: ", null);
	public static String concat(String a, Object b) {
		// Null on either side becomes the text "null", so the example yields "Hello: null".
		return a + b;
	}
}
