/*
 * Gson model for one verification option: a title from "tit" and a verif string, both null when
 * missing.
 */
package app.billing.model;

public class VerificationMethod {

    @com.google.gson.annotations.SerializedName(value = "tit")
    private String title;

    @com.google.gson.annotations.SerializedName(value = "verif")
    private String verif;

    public String getTitle() {
        return title;
    }

    public String getVerif() {
        return verif;
    }
}
