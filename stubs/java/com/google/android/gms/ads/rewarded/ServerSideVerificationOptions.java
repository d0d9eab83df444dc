/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves.
 * The user id and custom data sent with a reward.
 */
package com.google.android.gms.ads.rewarded;

public class ServerSideVerificationOptions {

    private final String userId;
    private final String customData;

    ServerSideVerificationOptions(String userId, String customData) {
        this.userId = userId;
        this.customData = customData;
    }

    public String getUserId() {
        return userId;
    }

    public String getCustomData() {
        return customData;
    }

    public static class Builder {

        private String userId;
        private String customData;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setCustomData(String customData) {
            this.customData = customData;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(userId, customData);
        }
    }
}
