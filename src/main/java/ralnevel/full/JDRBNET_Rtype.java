package ralnevel.full;

/**
 * Plain int constants, not an enum, so they work directly as switch cases and in comparisons with
 * int values.
 */
public class JDRBNET_Rtype {

    public static final int BR_I01 = 0x99,
            BR_I02 = 0x9A,
            BR_I03 = 0x9B,
            BR_I04 = 0x9C,
            BR_I05 = 0x9D,
            BR_I06 = 0x9E;
    public static final int BI_I00 = 0x00, //snad veskerá komunikace?
            BI_I08 = 0x3F, //uzávěry
            BI_I09 = 0x07, //snad staniční kolej
            BI_I10 = 0x38, //snad trafy
            UNKNOWN_BI = 0x16;
    public static final int RBNET = 0x80;
    public static final int POLOHOVA_ZPRAVA_C1 = 0xC1; //normal loko value
    public static final int OPUSTENI_POV_OBLASTI_C2 = 0xC2; //deactivation
    
}
