// Stand-in for the camera vendor's native crypto helper (com.ivy.iCrypto, a JNI wrapper whose .so
// is not available). It is not the vendor's algorithm: a keyed, length-preserving substitution
// whose output stays printable ASCII for printable input (mode 3) and covers all byte values in
// mode 2, which is the shape the sound-wave sender needs (it cuts the output as text).
package com.ivy.iCrypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class iCrypto {

    /**
     * Encrypts inLen bytes of in into out with the first keyLen bytes of key. Returns the output
     * length (equal to inLen), or -1 for an unknown mode, a too small out, or (mode 3) a byte
     * outside printable ASCII.
     */
    public static int VoiceEncrypt(int mode, byte[] in, int inLen, byte[] out, int outLen, byte[] key, int keyLen) {
        if ((mode != 2 && mode != 3) || in == null || out == null || key == null
                || inLen < 0 || inLen > in.length || outLen < inLen || out.length < inLen || keyLen > key.length) {
            return -1;
        }
        byte[] stream = keyStream(key, keyLen, inLen);
        for (int i = 0; i < inLen; i++) {
            int b = in[i] & 0xff;
            int k = stream[i] & 0xff;
            if (mode == 3) {
                if (b < 32 || b > 126) {
                    return -1;
                }
                out[i] = (byte) (32 + (b - 32 + k) % 95);
            } else {
                out[i] = (byte) (b + k);
            }
        }
        return inLen;
    }

    private static byte[] keyStream(byte[] key, int keyLen, int length) {
        byte[] stream = new byte[length];
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            int filled = 0;
            for (int block = 0; filled < length; block++) {
                sha.update(key, 0, keyLen);
                sha.update(String.valueOf(block).getBytes(StandardCharsets.US_ASCII));
                byte[] hash = sha.digest();
                int n = Math.min(hash.length, length - filled);
                System.arraycopy(hash, 0, stream, filled, n);
                filled += n;
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return stream;
    }
}
