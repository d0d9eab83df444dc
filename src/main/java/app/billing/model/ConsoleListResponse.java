/*
 * Gson holder for an array read from the consoles key; nothing in this class reads it.
 */
package app.billing.model;

public class ConsoleListResponse {
    @com.google.gson.annotations.SerializedName("consoles")
    private ConsoleItem[] consoles;
}
