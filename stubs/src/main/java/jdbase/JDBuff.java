/* Small replacement for the maker's library jdbase: a byte buffer with a read cursor. */
package jdbase;

public class JDBuff {
    /** Upper half (0x80-0xFF) of the Czech Kamenicky code page; the JDK has no charset for it. */
    private static final String KAMENICKY =
        "\u010c\u00fc\u00e9\u010f\u00e4\u010e\u0164\u010d\u011b\u011a\u0139\u00cd\u013e\u013a\u00c4\u00c1" +
        "\u00c9\u017e\u017d\u00f4\u00f6\u00d3\u016f\u00da\u00fd\u00d6\u00dc\u0160\u013d\u00dd\u0158\u0165" +
        "\u00e1\u00ed\u00f3\u00fa\u0148\u0147\u016e\u00d4\u0161\u0159\u0155\u0154\u00bc\u00a7\u00ab\u00bb" +
        "\u2591\u2592\u2593\u2502\u2524\u2561\u2562\u2556\u2555\u2563\u2551\u2557\u255d\u255c\u255b\u2510" +
        "\u2514\u2534\u252c\u251c\u2500\u253c\u255e\u255f\u255a\u2554\u2569\u2566\u2560\u2550\u256c\u2567" +
        "\u2568\u2564\u2565\u2559\u2558\u2552\u2553\u256b\u256a\u2518\u250c\u2588\u2584\u258c\u2590\u2580" +
        "\u03b1\u00df\u0393\u03c0\u03a3\u03c3\u00b5\u03c4\u03a6\u0398\u03a9\u03b4\u221e\u03c6\u03b5\u2229" +
        "\u2261\u00b1\u2265\u2264\u2320\u2321\u00f7\u2248\u00b0\u2219\u00b7\u221a\u207f\u00b2\u25a0\u00a0";

    private final byte[] data;
    private int pos;

    public JDBuff(byte[] data) {
        this.data = data;
    }

    public byte[] getData() { return data; }

    public int getCurrentPosition() { return pos; }

    public void resetCurrentPosition() { pos = 0; }

    public String getDataAsHexString() {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    private int next() {
        return data[pos++] & 0xFF;
    }

    public int getUI_8_onCurrentPos() { return next(); }

    public int getSI_8_onCurrentPos() { return (byte) next(); }

    public int getUI_16_onCurrentPos() { return (next() << 8) | next(); }

    public int getUI_16_littleEndian_onCurrentPos() { return next() | (next() << 8); }

    public int getUI_24_onCurrentPos() { return (next() << 16) | (next() << 8) | next(); }

    public int getUI_24_littleEndian_onCurrentPos() { return next() | (next() << 8) | (next() << 16); }

    public long getUI_32_onCurrentPos() { return ((long) getUI_16_onCurrentPos() << 16) | getUI_16_onCurrentPos(); }

    public long getUI_32_littleEndian_onCurrentPos() {
        return getUI_16_littleEndian_onCurrentPos() | ((long) getUI_16_littleEndian_onCurrentPos() << 16);
    }

    public String getStringKAMENICKYOnCurrentPosition(int len) {
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++) {
            int c = next();
            sb.append(c < 0x80 ? (char) c : KAMENICKY.charAt(c - 0x80));
        }
        return sb.toString();
    }

    public static boolean getBitFromByte(int v, int bit) {
        return ((v >> bit) & 1) != 0;
    }

    /** The four bits starting at bit position pos. */
    public static int get4BitFromByte(int v, int pos) {
        return (v >> pos) & 0x0F;
    }

    public static int getNBitFromByte(int v, int lowBit, int count) {
        return (v >> lowBit) & ((1 << count) - 1);
    }
}
