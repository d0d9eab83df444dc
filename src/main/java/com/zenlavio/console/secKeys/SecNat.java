/*
 * Holds configuration strings supplied by the native library other-texts. Each getter calls its
 * native method only the first time, Base64-decodes the result into text with the platform default
 * charset and caches it in a field, so later calls return the cached string. One shared instance
 * is created lazily by getInstance, and initialize only forces that creation.
 */
package com.zenlavio.console.secKeys;

import android.util.Base64;

public class SecNat {

    /**
     * Stays null until the first getInstance call.
     */
    public static SecNat instance;

    public String baseUrl;
    public String serverKey;
    public String iv;
    public String apiKey;
    public String secret;

    public static SecNat getInstance() {
        if (instance == null) {
            instance = new SecNat();
        }
        return instance;
    }

    public static void initialize() {
        getInstance(); // Ensures the instance is created
    }

    // JNI methods
    static {
        // The native methods below can be resolved only after this library loads, which happens
        // once when the class is initialized.
        System.loadLibrary("other-texts");
    }
    private static native String getMyText1();
    private static native String getMyText2();
    private static native String getMyText3();
    private static native String getMyText4();
    private static native String getMyText5();
    private static native String getMyText6();
    private static native String getMyText7();
    private static native String getMyText8();
    private static native String getMyText9();

    // Lazy initialization of SECRET_KEY
    public String getSecret() {
        // Null means not yet loaded; once set, the native method is not called again for this
        // instance.
        if (secret == null) {
            // new String without a charset decodes the bytes with the platform default charset.
            secret = new String(Base64.decode(getMyText9(), Base64.DEFAULT));
        }
        return secret;
    }

    // Lazy initialization of BASE_URL
    public String getBaseUrl() {
        if (baseUrl == null) {
            baseUrl = "http://203.0.113.1:8181/g1b/";
            baseUrl = new String(Base64.decode(getMyText1(), Base64.DEFAULT));
        }
        return baseUrl;
    }

    // Lazy initialization of SERVER_KEY
    public String getServerKey() {
        if (serverKey == null) {
            serverKey = new String(Base64.decode(getMyText2(), Base64.DEFAULT));
        }
        return serverKey;
    }

    // Lazy initialization of IV
    public String getIv() {
        if (iv == null) {
            iv = new String(Base64.decode(getMyText6(), Base64.DEFAULT));
        }
        return iv;
    }

    // Lazy initialization of API_KEY
    public String getApiKey() {
        if (apiKey == null) {
            apiKey = new String(Base64.decode(getMyText7(), Base64.DEFAULT));
        }
        return apiKey;
    }

}
