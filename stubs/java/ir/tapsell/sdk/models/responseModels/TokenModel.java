/*
 * Stand-in for the Tapsell ad SDK's server models (ir.tapsell.sdk.models.responseModels), which no registry serves:
 * the SDK's access token, as its server's token answer carries it.
 */
package ir.tapsell.sdk.models.responseModels;

public class TokenModel {

    private String token;

    public String getToken() {
        return token;
    }
}
