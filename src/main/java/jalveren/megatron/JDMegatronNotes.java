package jalveren.megatron;

/**
 * Definition of notes to report.
 *
 */
public class JDMegatronNotes {
}
