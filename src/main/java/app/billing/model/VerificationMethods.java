/*
 * Wraps the list of verification methods. getMethods returns a new empty list when the key was
 * missing, so callers can iterate without a null check.
 */
package app.billing.model;

import java.util.ArrayList;
import java.util.List;

public class VerificationMethods {

    @com.google.gson.annotations.SerializedName(value = "verif_mtd")
    private List<VerificationMethod> methods;

    public List<VerificationMethod> getMethods() {
        return methods == null ? new ArrayList<VerificationMethod>() : methods;
    }
}
