package bririvik;

import javax.xml.bind.annotation.XmlElement;

/**
 * class for values in value4find variable descriptor
 */
public class JDPacketItemNumberValue4Find {
    
    /**
     * operators for using with value4find descriptor
     */
    public static enum Sign {
        /**
         * The symbol is used only in text output. XML stores the constant name, since no enum
         * value annotation is given.
         */
        MORE("<"), MORE_OR_EQ("<="), EXACT_VALUE("="), LESS_OR_EQ(">="), LESS(">");
        
        private String sign;
        private Sign(String op) { sign = op; }
        public String getSign() { return sign; }
        @Override public String toString() {
            return sign;
        }
    };
    
    /**
     * value to compare
     */
    @XmlElement(name="value")
    private int value;
    
    /**
     * compare operator
     */
    @XmlElement(name="operator")
    private Sign sign;
    
    /** Creates a new instance of JDPacketItemNumberValue4Find
     *
     * @param s sign
     * @param txtValue value
     * @throws java.lang.Exception invalid integer
     */
    public JDPacketItemNumberValue4Find(Sign s,String txtValue) throws Exception {
        sign=s;
        // Integer.parseInt throws NumberFormatException for null, empty, non-numeric or
        // out-of-int-range text, so no object is created. A leading sign such as "-3" is accepted.
        value=Integer.parseInt(txtValue);
    }
    
    /**
     * Used for unmarshalling. Leaves sign null and value 0, so toString gives "null 0".
     */
    public JDPacketItemNumberValue4Find(){}
    
    /**
     * GETTER FOR INTEGER VALUE TO COMPARE
     *
     * @return compare value
     */
    public int getValue() {
        return value;
    }
    
    /**
     * GETTER FOR COMPRASION OPERATOR
     *
     * @return compare operator
     */
    public Sign getSign() {
        return sign;
    }
    
    /**
     * STRING REPRESENTATION FOR COMPARE OPERATOR
     *
     * @return string for compare operator
     */
    @Override
    public String toString() {
        // EXACT_VALUE with value 10 gives "= 10".
        return(""+sign+" "+value);
    }
    
    
    /**
     * STRING REPRESENTATION FOR COMPARE OPERATOR IN HTML FORMAT
     *
     * @return string for compare operator in HTML format
     */
    public String toHtmlString() {
        // replaceAll takes a regex, but "<" and ">" are literal there. For example, "<= 5" becomes
        // "&lt= 5".
        String res=this.toString().replaceAll("<", "&lt");
        res=res.replaceAll(">", "&gt");
        return(res);
    }
}
