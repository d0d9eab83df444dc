/*
 * Holds the token, temporary code and user id read from response headers.
 */
package net.ellazo;

public class AuthCredentials {
    public String token;
    public String tmpCode;
    public String userId;

    public AuthCredentials(String token, String tmpCode, String userId) {
        this.token = token;
        this.tmpCode = tmpCode;
        this.userId = userId;
    }

    /**
     * A token of 20 or fewer trimmed chars, or an id that is null, "0" or blank, gives null.
     */
    public String getValidUserId() {
        if (token == null || token.trim().length() <= 20 || userId == null || userId.equals("0") || userId.trim().isEmpty())
            return null;
        return this.userId;
    }
}
