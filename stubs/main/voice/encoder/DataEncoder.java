// Stand-in for the vendor's sound-wave pairing library (voice.encoder, native and not available).
// Not the vendor's tone code: text is written as a sequence of tone symbols, one base-16 symbol
// per half byte ('0'-'9', 'a'-'f'), between a start mark 'S' and an end mark 'E'; VoicePlayer
// plays one symbol per slot.
package voice.encoder;

import java.nio.charset.StandardCharsets;

public class DataEncoder {

    public static String encodeString(String text) {
        byte[] bytes = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
        return encodeStringEx(bytes, bytes.length);
    }

    public static String encodeStringEx(byte[] data, int len) {
        StringBuilder sb = new StringBuilder(2 * len + 2).append('S');
        for (int i = 0; i < len && data != null && i < data.length; i++) {
            sb.append(Character.forDigit((data[i] >> 4) & 0xf, 16)).append(Character.forDigit(data[i] & 0xf, 16));
        }
        return sb.append('E').toString();
    }
}
