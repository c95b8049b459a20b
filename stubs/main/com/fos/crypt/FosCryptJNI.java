// Stand-in for the camera vendor's native crypto helper (com.fos.crypt, a JNI wrapper whose .so is
// not available). It is not the vendor's code: it encrypts with standard AES-128/ECB/PKCS5 from
// the Java runtime, which gives the caller the shape it needs (cipher bytes and their length).
package com.fos.crypt;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FosCryptJNI {

    /**
     * Encrypts the first len bytes of in with the first 16 bytes of key into out. Returns the
     * number of cipher bytes, or -1 when the key is shorter than 16 bytes or out is too small.
     */
    public static int AesEncrypt(byte[] in, int len, byte[] out, byte[] key) {
        if (in == null || out == null || key == null || key.length < 16 || len < 0 || len > in.length) {
            return -1;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key, 16), "AES"));
            byte[] cipherText = cipher.doFinal(in, 0, len);
            if (cipherText.length > out.length) {
                return -1;
            }
            System.arraycopy(cipherText, 0, out, 0, cipherText.length);
            return cipherText.length;
        } catch (Exception e) {
            return -1;
        }
    }
}
