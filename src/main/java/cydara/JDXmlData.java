/*
 * Wraps an XML string for rendering. getData and toString both return it unchanged, and
 * JDXmlDataRenderer parses only data of this type.
 */
package cydara;

import bratatix.JDIDataForRender;

/**
 * XML text data for rendering
 */
public class JDXmlData implements JDIDataForRender {
    
    private String data;
    
    public JDXmlData(String xmlData) {
        this.data=xmlData;
    }
    
    public String getData(){
        return data;
    }
    
    public String toString(){
        return data;
    }
}
