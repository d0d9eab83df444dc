/*
 * Carries the status part of a server reply as Gson reads it: an integer result code and an
 * optional custom message. Callers don't read the code directly; they ask one of the boolean
 * predicates, each comparing the code with fixed numbers. The values checked don't overlap, so at
 * most one predicate is true for a given code, and codes such as 1, 21 or 40 make all of them
 * false.
 */
package app.billing.model;

public class BaseResponse {
    /**
     * Left null by Gson when the "dcustres" key is absent, so callers of getCustomResultMessage
     * must handle null.
     */
    @com.google.gson.annotations.SerializedName("dcustres")
    private String customResultMessage;
    /**
     * A missing "dres" key leaves this at the int default of 0.
     */
    @com.google.gson.annotations.SerializedName("dres")
    private int resultCode;

    /**
     * The no-argument constructor lets Gson create the object normally, so any key missing from
     * the JSON keeps its Java default value.
     */
    public BaseResponse() {
    }

    public boolean isResultCode8() {
        return this.resultCode == 8;
    }

    public boolean isResultCode49() {
        return this.resultCode == 49;
    }

    public boolean isResultCode50() {
        return this.resultCode == 50;
    }

    public boolean isResultCodeDefault() {
        // The only predicate that accepts two values: a code of 12 returns true, and so does 0,
        // which includes a reply with no "dres" key at all.
        return this.resultCode == 12 || this.resultCode == 0;
    }

    public boolean isResultCode42() {
        return this.resultCode == 42;
    }

    public boolean isResultCode30() {
        return this.resultCode == 30;
    }

    public boolean isResultCode41() {
        return this.resultCode == 41;
    }

    public String getCustomResultMessage() {
        return this.customResultMessage;
    }

    public boolean isResultCode28() {
        return this.resultCode == 28;
    }

    public boolean isResultCode51() {
        return this.resultCode == 51;
    }

    public boolean isResultCode10() {
        return this.resultCode == 10;
    }

    public boolean isResultCode100() {
        return this.resultCode == 100;
    }

    public boolean isResultCode15() {
        return this.resultCode == 15;
    }

    public boolean isResultCode14() {
        return this.resultCode == 14;
    }

    public boolean isResultCode2() {
        return this.resultCode == 2;
    }

    public boolean isResultCode37() {
        return this.resultCode == 37;
    }

    public boolean isResultCode48() {
        return this.resultCode == 48;
    }

    public boolean isResultCode18() {
        return this.resultCode == 18;
    }

    public boolean isResultCode17() {
        return this.resultCode == 17;
    }

    public boolean isResultCode16() {
        return this.resultCode == 16;
    }

    public boolean isResultCode7() {
        return this.resultCode == 7;
    }

    public boolean isResultCode45() {
        return this.resultCode == 45;
    }

    public boolean isResultCode29() {
        return this.resultCode == 29;
    }

    public boolean isResultCode4() {
        return this.resultCode == 4;
    }

    public boolean isResultCode20() {
        return this.resultCode == 20;
    }

    public boolean isResultCode26() {
        return this.resultCode == 26;
    }

    public boolean isResultCode5() {
        return this.resultCode == 5;
    }

    public boolean isResultCode52() {
        return this.resultCode == 52;
    }

    public boolean isResultCode38() {
        return this.resultCode == 38;
    }

    public boolean isResultCode11() {
        return this.resultCode == 11;
    }

    public boolean isResultCode35() {
        return this.resultCode == 35;
    }

    public boolean isResultCode3() {
        return this.resultCode == 3;
    }

    public boolean isResultCode39() {
        return this.resultCode == 39;
    }

    public boolean isResultCode43() {
        return this.resultCode == 43;
    }

    public boolean isResultCode19() {
        return this.resultCode == 19;
    }

    public boolean isResultCode27() {
        return this.resultCode == 27;
    }

    public boolean isResultCode31() {
        return this.resultCode == 31;
    }

    public boolean isResultCode47() {
        return this.resultCode == 47;
    }

    /**
     * A code the server doesn't accept (ResultMapper and TrickResultMapper show code_invalid). The
     * first commit names these two codes only by meaning; 13 and 6 are this build's, kept apart
     * from every code above.
     */
    public boolean isInvalid() {
        return this.resultCode == 13;
    }

    public boolean isResultCode9() {
        return this.resultCode == 9;
    }

    /** A code that was valid once and has expired (ResultMapper shows code_expired). */
    public boolean isExpired() {
        return this.resultCode == 6;
    }
}
