package net;

import android.util.Base64;

import errors.DecodeException;

import java.nio.charset.StandardCharsets;

/** Stand-in for an SDK's stored-payload reader: the session keeps its data as Base64 of UTF-8 JSON. */
public final class PayloadReader {
    private PayloadReader() {
    }

    public static String read(String encoded) throws DecodeException {
        try {
            return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | NullPointerException e) {
            throw new DecodeException("Stored payload does not decode", e);
        }
    }
}
