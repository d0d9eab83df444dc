/*
 * Stand-in for the Firebase measurement SDK's internal value types, which no registry serves:
 * plain holders of the values analytics converts.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

/** A stored value entity: its type code (2 string, 3 number, 4 boolean, 5 composite) and fields. */
public class t0_2 {

    private final int type;
    private final String name;
    private final String string;
    private final Double number;
    private final Boolean bool;
    private final List<t0_2> fields;

    public t0_2(int type, String name, String string, Double number, Boolean bool, List<t0_2> fields) {
        this.type = type;
        this.name = name;
        this.string = string;
        this.number = number;
        this.bool = bool;
        this.fields = fields;
    }

    public int y() {
        return type;
    }

    public String r() {
        return name;
    }

    public boolean x() {
        return string != null;
    }

    public String s() {
        return string;
    }

    public boolean w() {
        return number != null;
    }

    public double p() {
        return number;
    }

    public boolean v() {
        return bool != null;
    }

    public boolean u() {
        return bool;
    }

    public List<t0_2> t() {
        return fields;
    }
}
