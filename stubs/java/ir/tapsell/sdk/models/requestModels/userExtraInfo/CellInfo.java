/*
 * Stand-in for the Tapsell SDK's request model (ir.tapsell.sdk.models.requestModels), which no
 * registry serves: one cell tower sent with the user's extra info.
 */
package ir.tapsell.sdk.models.requestModels.userExtraInfo;

public class CellInfo {

    public String radio;
    public int cid;
    public int lac;
    public int mcc;
    public int mnc;
    public int psc;
}
