/*
 * Checked exception that carries only a message text.
 */
package jalveren.megatron;

public class JDMegatronException extends Exception{
    public JDMegatronException(String message) {
        super(message);
    }
}
