/*
 * Symmetric text encryption helpers. Both directions hash the passphrase with SHA-256 into an AES
 * key, then run AES in CBC mode with PKCS7 padding and the one shared IV. Ciphertext travels as
 * Base64 without line breaks and plaintext as UTF-8, so decrypt reverses encrypt only when given
 * the same passphrase.
 */
package com.zenlavio.console.secKeys;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtil {

    /**
     * Every call in this class uses this same array as its IV, so a given key and plaintext always
     * yield the same ciphertext.
     */
    public static final byte[] iv = new byte[16]; // IV of zeros, 16 bytes


    public static String decrypt(String key, String encryptedText) throws GeneralSecurityException {
        try {
            SecretKeySpec aesKey = deriveKey(key);
            // NO_WRAP matches what encrypt produces; a wrong key or altered input usually fails in
            // doFinal with a padding error, which is a GeneralSecurityException.
            byte[] decodedBytes = Base64.decode(encryptedText, Base64.NO_WRAP);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, aesKey, new IvParameterSpec(iv));

            byte[] decryptedBytes = cipher.doFinal(decodedBytes);
            return new String(decryptedBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available, but the checked exception is rewrapped so callers handle
            // a single exception type.
            throw new GeneralSecurityException(e);
        }
    }

    public static String encrypt(String key, String plainText) throws GeneralSecurityException {
        try {
            SecretKeySpec aesKey = deriveKey(key);

            byte[] textBytes = plainText.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, aesKey, new IvParameterSpec(iv));

            byte[] encryptedBytes = cipher.doFinal(textBytes);
            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }
    }


    /**
     * Any passphrase length maps to exactly 32 digest bytes, which selects AES-256; a null
     * passphrase throws at getBytes.
     */
    public static SecretKeySpec deriveKey(String keyString) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        byte[] keyBytes = keyString.getBytes("UTF-8");
        sha256.update(keyBytes, 0, keyBytes.length);
        byte[] hashedKey = sha256.digest();
        return new SecretKeySpec(hashedKey, "AES");
    }
}
