// Stand-in for the camera vendor's native crypto helper (com.ixtevex.crypto, a JNI wrapper whose
// .so is not available). It does not reproduce the vendor's algorithm: it only derives a stable
// password from the UID, which the simulated camera (com.ixtevex.sdk.SimCamera) uses as its
// factory password, so both sides agree.
package com.ixtevex.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class IvyCryptoJni {

    private static final String ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";

    /**
     * A 12 character password derived from the SHA-256 of the UID; "" for an empty UID.
     */
    public static String generatePassword(String uid) {
        if (uid == null || uid.isEmpty()) {
            return "";
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(uid.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(12);
            for (int i = 0; i < 12; i++) {
                sb.append(ALPHABET.charAt((hash[i] & 0xff) % ALPHABET.length()));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
