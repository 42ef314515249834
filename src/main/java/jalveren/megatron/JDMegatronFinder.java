/*
 * Declares an empty public class with no declared fields or methods.
 */
package jalveren.megatron;

public class JDMegatronFinder {
}
