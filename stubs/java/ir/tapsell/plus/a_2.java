/*
 * Stand-in for the Tapsell Plus ad SDK (ir.tapsell.plus), which no registry serves: the ids of a native
 * template's views (the files name it so): a headline, b body, c image, d media, e icon,
 * f call to action; g, h and i the template's further views.
 */
package ir.tapsell.plus;

public class a_2 {

    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;
    public int i;
}
