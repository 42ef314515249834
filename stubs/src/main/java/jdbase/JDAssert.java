/* Small replacement for the maker's library jdbase: assertions that log an error and let the caller go on. */
package jdbase;

public class JDAssert {
    public static void FAIL(String msg) {
        JDLogger.MsgE("ASSERT FAILED: " + msg);
    }

    public static void REQUIRE(boolean cond, String msg) {
        if (!cond) {
            FAIL(msg);
        }
    }
}
