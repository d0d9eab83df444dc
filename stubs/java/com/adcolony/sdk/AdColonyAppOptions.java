/*
 * Stand-in for the AdColony ad SDK (com.adcolony.sdk), which no registry serves: the options the
 * SDK is configured with (the privacy frameworks and consent strings, kept by name).
 */
package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

public class AdColonyAppOptions {

    private final Map<String, Object> privacy = new HashMap<>();

    public AdColonyAppOptions setPrivacyFrameworkRequired(String framework, boolean required) {
        privacy.put(framework + "_required", required);
        return this;
    }

    public AdColonyAppOptions setPrivacyConsentString(String framework, String consent) {
        privacy.put(framework + "_consent_string", consent);
        return this;
    }
}
