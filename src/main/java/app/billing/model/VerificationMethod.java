package app.billing.model;

/**
 * Title and verification value of one method. Either may be null.
 */
public class VerificationMethod {

    @zc.b_2(value = "tit")
    private String title;

    @zc.b_2(value = "verif")
    private String verif;

    public String getTitle() {
        return title;
    }

    public String getVerif() {
        return verif;
    }
}
