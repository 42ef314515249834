/* Small replacement for the maker's library jdbase: bits of an int. */
package jdbase;

public class JDUINT {
    public static boolean getBitInInt(int v, int pos) {
        return ((v >> pos) & 1) != 0;
    }

    public static int setBitInInt(int v, int pos, boolean on) {
        return on ? v | (1 << pos) : v & ~(1 << pos);
    }
}
