/*
 * Empty class with no members, used as the filter argument of isAccepted.
 */
package bratatix;

public class JDIBinDataFilter {
    
}
