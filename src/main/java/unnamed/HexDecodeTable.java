/*
 * Builds a 128-entry ASCII lookup where '0'-'9' map to 0-9, 'A'-'Z' and 'a'-'z' map to 10-35, and
 * every other code maps to -1.
 */
package unnamed;

import java.util.Arrays;

public abstract class HexDecodeTable
{
    public static final byte[] HEX_VALUES;
    
    static {
        final byte[] hex_VALUES = new byte[128];
        Arrays.fill(hex_VALUES, (byte)(-1));
        for (int i = 0; i < 10; ++i) {
            hex_VALUES[i + 48] = (byte)i;
        }
        for (int j = 0; j < 26; ++j) {
            // The chained assignment fills the upper- and lower-case letter in one step, e.g. 'a'
            // (97) and 'A' (65) both get 10.
            hex_VALUES[j + 65] = (hex_VALUES[j + 97] = (byte)(j + 10));
        }
        HEX_VALUES = hex_VALUES;
    }
}
