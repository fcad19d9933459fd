/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the digest as 32 lowercase hex
 * characters. A null input, or any exception while hashing, returns null.
 */
package tai.mengzhu.circle.translate;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5工具类
 *
 */
public class Md5Utils {

    private static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    private static String toHex(byte[] data) {
        final char[] out = new char[data.length * 2];
        for (int i = 0, j = 0; i < data.length; i++) {
            // The byte is promoted to a sign-extended int, so it is masked before the unsigned
            // shift. For example, byte 0xA3 gives 0xA0 >>> 4 = 10, which is 'a', and then 3, which
            // is '3'.
            out[j++] = HEX_DIGITS[(0xF0 & data[i]) >>> 4];
            out[j++] = HEX_DIGITS[0x0F & data[i]];
        }
        return new String(out);
    }

    public static String md5(final String data) {
        if (data == null) {
            return null;
        }
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(data.getBytes(StandardCharsets.UTF_8));
            return toHex(messageDigest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
