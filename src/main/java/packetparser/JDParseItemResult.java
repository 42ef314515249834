/*
 * Outcomes of parsing an item in search mode, ranked by level: INVALID -1, NOT_FOUND 0, FOUND 1.
 */
package packetparser;

public enum JDParseItemResult {
	INVALID(-1), NOT_FOUND(0), FOUND(1);
    private int level;
    

    private JDParseItemResult(int level) {
    	System.out.println("level=" + level);
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
    
    public static int toInt(boolean b) {
    	if (b) {
    		return 1;
    	}
    	return 0;
    }
}
