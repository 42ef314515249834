/*
 * Holds Graphviz DOT text for rendering; getImage passes it to JDGraphWiz.readGraphImage on every
 * call, without keeping the resulting bytes.
 */
package cydara;

import JDModuleGraphShower.JDGraphWiz;

import bratatix.JDIDataForRender;

/**
 * class hold generated graphviz dot
 */
public class JDGraphwizDotData implements JDIDataForRender{
    private String data;
    public JDGraphwizDotData(String data){
        this.data=data;
    }
    public String getData(){
        return data;
    }
    public byte[] getImage(){
        return JDGraphWiz.readGraphImage(data);
    }
    
}
