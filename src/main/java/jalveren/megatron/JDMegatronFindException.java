/*
 * Checked exception that tells why a find stopped with a reason code, plus optional DB id, last EC
 * and last time.
 */
package jalveren.megatron;

public class JDMegatronFindException extends Exception{
      public static final int FIND_END_UNKNOWN_REASON = 0;
      public static final int FIND_END_OF_DB_REACHED = 1;
      public static final int FIND_END_OF_FIND_INTERVAL = 2;
      public static final int FAIL_INVALID_WINDOW_POSITION = 3;
      
      /**
       * Indexed by the reason code, so its order must match the constants 0 to 3; getReasonTxt
       * throws ArrayIndexOutOfBoundsException for any other code.
       */
      private static final String[] RESONS = {"unknown", "end of DB", "end of interval", "invalid window position"};
      private int reason;
      /**
       * Defaults stay in place unless the setters are called.
       */
      private String dbaseId = "unknown";
      private long lastEc = 0;
      private long lastTime = 0;
     
      /**
       * Leaves reason at 0, whose text is "unknown".
       */
      public JDMegatronFindException() {
          
      }
      
      public JDMegatronFindException(int reason) {
          this.reason = reason;
      }

   
      public int getReason() {
          return reason;
      }
      
      public String getReasonTxt() {
          return RESONS[reason];
      }

    public String getDbaseId() {
        return dbaseId;
    }

    public void setDbaseId(String dbaseId) {
        this.dbaseId = dbaseId;
    }

    public long getLastEc() {
        return lastEc;
    }

    public void setLastEc(long lastEc) {
        this.lastEc = lastEc;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }
}
