/*
 * Wraps a plain string for rendering; toString returns it unchanged as the text to display.
 */
package cydara;

import bratatix.JDIDataForRender;

/**
 * Plain text data for rendering
 */
public class JDtxtData4Render implements JDIDataForRender {
    
    private String txt;
    
    public JDtxtData4Render(String txt) {
        this.txt=txt;
    }
    
    public String toString() {
        return txt;
    }
 }
