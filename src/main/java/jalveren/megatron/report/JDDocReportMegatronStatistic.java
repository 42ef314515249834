/*
 * Holds mutable counters for one scenario (found, failed, timeout and unused) plus an empty flag.
 * These turn into a slash-separated summary and a yellow, green or red color. The no-arg
 * constructor leaves all counts at 0, the empty flag false and the name "N/A".
 */
package jalveren.megatron.report;

import java.awt.Color;

public class JDDocReportMegatronStatistic {
	
	private int found;
	private int failed;
	private int failedTimeOut;
	private int unusedValue;
	private boolean empty;
	private String scenarioName;
	
	public JDDocReportMegatronStatistic(
			int found, 
			int failed,
			int failedTimeOut, 
			int unusedValue,
			boolean empty,
			String scenarioName) {
		super();
		this.found = found;
		this.failed = failed;
		this.failedTimeOut = failedTimeOut;
		this.unusedValue = unusedValue;
		this.empty = empty;
		this.scenarioName = scenarioName;
	}

	public JDDocReportMegatronStatistic() {
		super();
		scenarioName = "N/A";	
	}

	public int getFound() {
		return found;
	}

	public void setFound(int found) {
		this.found = found;
	}

	public int getFailed() {
		return failed;
	}

	public void setFailed(int failed) {
		this.failed = failed;
	}

	public int getFailedTimeOut() {
		return failedTimeOut;
	}

	public void setFailedTimeOut(int failedTimeOut) {
		this.failedTimeOut = failedTimeOut;
	}

	public void addFound() {
		found++;
	}

	public void addFailed() {
		failed++;
	}

	public void addFailedTimeOut() {
		failedTimeOut++;
	}
	
	public void addUnused() {
		unusedValue++;
	}

	
	public boolean isEmpty() {
		return empty;
	}

	public void setEmpty(boolean empty) {
		this.empty = empty;
	}

	public String getScenarioName() {
		return scenarioName;
	}

	public void setScenarioName(String scenarioName) {
		this.scenarioName = scenarioName;
	}


	public int getUnusedValue() {
		return unusedValue;
	}

	public void setUnusedValue(int unusedValue) {
		this.unusedValue = unusedValue;
	}

	//returns found/failed/timeout/unused counts as string for report
	public String getStatsAsString() {
		// An empty result hides the counts; otherwise the order is found, failed, timeout, unused,
		// so 4, 1, 0, 2 gives "4/1/0/2".
		if (empty) {
			return "N/A";
		}
		return ""+found+"/"+failed+"/"+failedTimeOut+"/"+unusedValue;
	}
	
	// returns color for report depending on statistics 
	public Color getStatsAsColor() {
		// An empty result is yellow whatever the counts are.
		if (empty) {
			return Color.YELLOW;
		}
		// With nothing found, the result is yellow only if every other count is also 0; for
		// example, failed 1 gives red.
		if (found == 0) {
			if (failed == 0 && failedTimeOut == 0 && unusedValue == 0) {
				//determine yellow (nothing found)
				return Color.YELLOW;
			} else {
				//determine red (failed found, but nothing ok)
				return Color.RED;
			}
		} else {
			// Green needs at least one found and zero failed, timeout and unused values; for
			// example, found 3 with unused 1 gives red.
			if (found > 0 && failed == 0 && failedTimeOut == 0  && unusedValue == 0) {
				//determine green (all ok, everything found nothing failed)
				return Color.GREEN;
			} else {
				//determine red
				return Color.RED;
			}
		}
	}
	
}
