/*
 * Runs one megatron search on its own thread, either for one scenario file or for every XML
 * scenario in that file's folder. run picks the path from findAllScnInFolder; each path creates
 * the export folder, loads the databases through JDMegatronUniDbLoader, builds a JDMegatronFinder2
 * per scenario and calls find. Progress and errors are recorded only in the JDMegatronFinderState,
 * which each finder also receives, and later steps run only while that state is not FAILED.
 * Callers poll getFindState and isRunning, and stopMe only sets the stop flag in that state.
 */
package jalveren.megatron;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jdbase.JDFilePath;
import jdbase.JDLogger;

import jalveren.megatron.report.JDDocReportMegatronStatistic;
import jalveren.megatron.report.JDDocReportMegatronStatsReport;

/**
 * Represents a single thread running a finder.
 *
 */
public class JDMegatronFinderThread extends Thread {

    private String megatronProjectFolder;

    private String megatronScenarioFile;

    private String exportDirectory;

    private String exportFullPath;

    private String exportName;

    private JDMegatronSettings settings;

    /**
     * True only while run is executing, including the final cleanup.
     */
    private boolean running;

    private List<JDMegatronSpecificDb> loadedDbs;

    private JDMegatronScenario scenario;

    private JDMegatronFinder2 finder;

    private boolean findAllScnInFolder;

    JDIEventListFilterFactory filterFactory;

    private long esaTimeDrift;

    /**
     * Created with the thread and passed to every finder, so a caller can hold one reference
     * across all scenarios of the run.
     */
    private JDMegatronFinderState state = new JDMegatronFinderState();

    public JDMegatronFinderThread(JDIEventListFilterFactory filterFactory, String megatronProjectFolder, String megatronScenarioFile, String exportDirectory, JDMegatronSettings settings, String exportName, boolean findAllScnInFolder) {
        this.filterFactory = filterFactory;
        this.megatronProjectFolder = megatronProjectFolder;
        this.megatronScenarioFile = megatronScenarioFile;
        this.exportDirectory = exportDirectory;
        this.settings = settings;
        // All output goes below this folder, which is the export directory joined with exportName.
        this.exportFullPath = JDFilePath.getPathToFile(exportDirectory, exportName);
        this.exportName = exportName;
        this.findAllScnInFolder = findAllScnInFolder;
    }

    /**
     * Stops with FAILED if the export folder cannot be made; otherwise it loads the databases, the
     * scenario and the finder in that order, and any exception from them is recorded as FAILED
     * with its message.
     */
    private void loadMegatron(String megatronProjectFolder, String megatronScenario, String exportDirectory, JDMegatronSettings settings) {
        File dir;
        dir = new File(exportFullPath);
        if (!dir.exists()) {
            // mkdir creates only the last path element, so a missing parent makes the second
            // exists check fail and the run end FAILED.
            dir.mkdir();
            if (!dir.exists()) {
                state.setState(JDMegatronFinderState.STATE_FAILED, "can't create export folder");
                return;
            }
        }
        try {
            loadedDbs = JDMegatronUniDbLoader.loadDbs(megatronProjectFolder, settings);
            scenario = JDMegatronScenario.loadObjectTree(megatronScenario);
            finder = new JDMegatronFinder2(filterFactory, state, loadedDbs, scenario, settings, exportFullPath);
        } catch (JDMegatronException ex) {
            state.setState(JDMegatronFinderState.STATE_FAILED, ex.getMessage());
        } catch (Exception ex) {
            state.setState(JDMegatronFinderState.STATE_FAILED, ex.getMessage());
        }
    }

    /**
     * Does the same folder step as loadMegatron but loads only the databases; scenarios and
     * finders are built later, one per file, in findSingleScenario.
     */
    private void loadMegatronAllScenarios(String megatronProjectFolder, JDMegatronSettings settings) {
        File dir;
        dir = new File(exportFullPath);
        if (!dir.exists()) {
            dir.mkdir();
            if (!dir.exists()) {
                state.setState(JDMegatronFinderState.STATE_FAILED, "can't create export folder");
                return;
            }
        }
        try {
            loadedDbs = JDMegatronUniDbLoader.loadDbs(megatronProjectFolder, settings);
        } catch (JDMegatronException ex) {
            state.setState(JDMegatronFinderState.STATE_FAILED, ex.getMessage());
        } catch (Exception ex) {
            state.setState(JDMegatronFinderState.STATE_FAILED, ex.getMessage());
        }
    }

    @Override
    public void run() {
        this.running = true;
        if (findAllScnInFolder) {
            runAllScenarios();
        } else {
            runSingleScenario();
        }
        this.running = false;
    }

    private void runSingleScenario() {
        // This message is shown during loading and is cleared by the message-less setState once
        // loading has not failed.
        state.setState(JDMegatronFinderState.STATE_RUNNING, "loading CFG");
        loadMegatron(megatronProjectFolder, megatronScenarioFile, exportDirectory, settings);
        if (state.getState() != JDMegatronFinderState.STATE_FAILED) {
            state.setState(JDMegatronFinderState.STATE_RUNNING);
            try {
                // Reached only when loadMegatron ended without setting FAILED, which means it got
                // as far as constructing the finder.
                finder.find();
            } catch (Exception ex) {
                state.setState(JDMegatronFinderState.STATE_FAILED, ex.getMessage());
            }
        }
        // a failed or cancelled run keeps its state
        if (state.getState() == JDMegatronFinderState.STATE_RUNNING) {
            state.setState(JDMegatronFinderState.STATE_COMPLETED, "Done");
        }
        // finder is not created when loading failed
        if (finder != null) {
            finder.closeAll();
        }
    }

    /**
     * Every XML file in the folder of megatronScenarioFile is treated as a scenario. The first
     * failed or cancelled scenario stops the loop, and the summary report is written only if none
     * did. An empty folder ends FAILED.
     */
    private void runAllScenarios() {
        List<JDDocReportMegatronStatistic> statList = new ArrayList<>();
        List<JDDocReportMegatronStatistic> statListFiltered = new ArrayList<>();
        state.setState(JDMegatronFinderState.STATE_RUNNING, "loading CFG");
        // Only the folder of the given scenario file is used; the file itself is not singled out
        // from the other XML files there.
        String pathToScenarioDir = JDFilePath.getPathToDirWithoutFile(megatronScenarioFile);
        loadMegatronAllScenarios(megatronProjectFolder, settings);
        if (state.getState() != JDMegatronFinderState.STATE_FAILED) {
            state.setState(JDMegatronFinderState.STATE_RUNNING);
            List<String> allScenarios = getAllScenarios(pathToScenarioDir);
            if (!allScenarios.isEmpty()) {
                // Each scenario gets its own export subfolder and a new finder, while loadedDbs
                // from the single load are reused for all of them.
                for (String scenario : allScenarios) {
                    findSingleScenario(pathToScenarioDir, scenario, exportFullPath);
                    // Any state other than RUNNING after a scenario ends the loop before its stats
                    // are taken, so statList holds only scenarios that stayed RUNNING and the
                    // summary below is skipped.
                    if (state.getState() != JDMegatronFinderState.STATE_RUNNING) {
                        break;
                    }
                    JDDocReportMegatronStatistic stats = finder.getStats();
                    statList.add(stats);
                    // When the finder has no filtered stats, the unfiltered ones are added
                    // instead, so both lists stay the same length and aligned by index.
                    JDDocReportMegatronStatistic statsFiltered = finder.getStatsFiltered();
                    if (statsFiltered != null) {
                        statListFiltered.add(statsFiltered);
                    } else {
                        statListFiltered.add(stats);
                    }
                }
                if (state.getState() == JDMegatronFinderState.STATE_RUNNING) {
                    // finder now holds the last scenario's finder, so the reported find interval
                    // is taken from that one.
                    JDDocReportMegatronStatsReport.generate(statList, statListFiltered, finder.getFindInterval(), exportFullPath, exportName);
                    state.setState(JDMegatronFinderState.STATE_COMPLETED, "Done");
                }
            } else {
                state.setState(JDMegatronFinderState.STATE_FAILED, "no scenarios in folder");
            }
        }
        if (finder != null) {
            closeAll();
        }
    }

    private void findSingleScenario(String pathToScenarioDir, String scenario, String exportFolder) {
        // The loop in runAllScenarios treats any state other than RUNNING after this call as the
        // end of the run, so a successful call must leave the state RUNNING.
        state.setState(JDMegatronFinderState.STATE_RUNNING, "finding scenario:" + scenario);
        String pathToScenario = JDFilePath.getPathToFile(pathToScenarioDir, scenario);
        // The subfolder is named from the scenario file through getPathWithoutDotExt and placed
        // under exportFolder.
        String pathToExport = JDFilePath.getPathToFile(exportFolder, JDFilePath.getPathWithoutDotExt(scenario));
        File dir = new File(pathToExport);
        if (!dir.exists()) {
            dir.mkdir();
            if (!dir.exists()) {
                state.setState(JDMegatronFinderState.STATE_FAILED, "can't create export folder:" + pathToExport);
                return;
            }
        }
        try {
            // These assignments overwrite the fields, so after the loop scenario and finder refer
            // to the last scenario processed.
            this.scenario = JDMegatronScenario.loadObjectTree(pathToScenario);
            this.finder = new JDMegatronFinder2(filterFactory, state, loadedDbs, this.scenario, settings, pathToExport);
            this.finder.find();
        } catch (JDMegatronException ex) {
            state.setState(JDMegatronFinderState.STATE_FAILED, ex.getMessage());
        } catch (Exception ex) {
            ex.printStackTrace();
            state.setState(JDMegatronFinderState.STATE_FAILED, ex.getMessage());
        }

    }

    public JDMegatronFinderState getFindState() {
        return state;
    }

    public boolean isRunning() {
        return running;
    }

    public void stopMe() {
        this.state.setStopMe();
    }

    /**
     * Returns the names JDFilePath reports for files with extension xml; findSingleScenario joins
     * each name with the folder path.
     */
    private List<String> getAllScenarios(String pathToScenarioDir) {
        List<String> allScenarios = JDFilePath.getAllFilesWithExtensionInDir(pathToScenarioDir, "xml");
        return allScenarios;
    }

    /**
     * Logs the maximum and free heap before and after closing the finder and requesting System.gc,
     * so the log shows how much memory the run released.
     */
    private void closeAll() {
        Runtime runtime = Runtime.getRuntime();
        long freeMemory = runtime.freeMemory();
        long maxMemory = runtime.maxMemory();
        JDLogger.MsgI("Max mem:" + maxMemory);
        JDLogger.MsgI("Free mem:" + freeMemory);

        finder.closeAll();
        JDLogger.MsgW("Cleaning mem...");
        System.gc();

        freeMemory = runtime.freeMemory();
        maxMemory = runtime.maxMemory();
        JDLogger.MsgI("Max mem:" + maxMemory);
        JDLogger.MsgI("Free mem:" + freeMemory);
    }

}
