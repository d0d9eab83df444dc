/*
 * Stand-in for an internal of the Tapsell SDK, which no registry serves, under the name the app's
 * files use: one cell tower the device sees: a the radio, b/c the country and network codes, d the
 * cell id, e the area code, i the scrambling code.
 */
package ir.tapsell.sdk.f.j;

public class a_2 {

    public String a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int i;
}
