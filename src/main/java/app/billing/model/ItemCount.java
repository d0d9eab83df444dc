/*
 * Plain mutable holder pairing a code and a name with a count.
 */
package app.billing.model;

public class ItemCount {

    public int code;

    public String name;

    public int count;
}
