/*
 * Checked exception initEnums throws when a named enum type is absent.
 */
package bririvik;

public class JDMissingParameterEXception extends Exception{
    public JDMissingParameterEXception(String s){
        super(s);
    }
}
