/*
 * Empty marker interface for the data an item decoder returns from getData.
 */
package bratatix;

public interface JDIDataForRender {
    
}
