/*
 * Registry of value decoders that turn integer state codes into text, built once in the
 * constructor under the names "VC_ESA", "VC_RBC" and "ETrainRouteState". getDecoder4Name looks one
 * up by exact name. The int constants are the same codes that the VC_ESA and ETrainRouteState
 * tables list, grouped by prefix.
 */
package jalveren.megatron;

import java.util.HashMap;
import java.util.Map;

public class JDKnownDecoders {
  
  /**
   * Codes run 0 to 7 with 3 absent; IVC_MAX is one above the largest.
   */
  public final static int IVC_NENI = 0;
  public final static int IVC_VOL = 1;
  public final static int IVC_NAHR = 2;
  public final static int IVC_PROJ = 4;
  public final static int IVC_RUS = 5;
  public final static int IVC_ERR = 6;
  public final static int IVC_STUJ = 7;
  public final static int IVC_MAX = 8;
  
  public final static int EVC_VOL = 1;
  public final static int EVC_APN = 2;
  public final static int EVC_VYB = 4;
  public final static int EVC_RUS = 5;
  public final static int EVC_ERR = 6;

  /**
   * Each value is the matching EVC code plus 16, for example EVCRP_VYB = 4 + 16 = 20; there is no
   * APN variant.
   */
  public final static int EVCRP_VOL = 17;
  public final static int EVCRP_VYB = 20;
  public final static int EVCRP_RUS = 21;
  public final static int EVCRP_ERR = 22;

  /**
   * Each value is the matching EVC code plus 128, for example EVCO_APN = 2 + 128 = 130.
   */
  public final static int EVCO_VOL = 129;
  public final static int EVCO_APN = 130;
  public final static int EVCO_VYB = 132;
  public final static int EVCO_RUS = 133;
  public final static int EVCO_ERR = 134;
  
  /**
   * Keyed by the same string each decoder is constructed with, and filled only in the constructor.
   */
  private Map<String, JDValueDecoder> hashMap;
  
  public JDKnownDecoders() {
    hashMap = new HashMap<String, JDValueDecoder>();
    
    // Lists the same codes as ETrainRouteState except that it has 7 and lacks 255.
    JDValueDecoder decVC_ESA = new JDValueDecoder("VC_ESA");
    decVC_ESA.addValue(0, "VC neaktivni");    
    decVC_ESA.addValue(7, "VC je pod zaverem se zakazujici navesti");
    decVC_ESA.addValue(1, "Vlakov\u00e1 cesta je pod z\u00e1v\u011brem s dovoluj\u00edc\u00ed n\u00e1v\u011bst\u00ed");
    decVC_ESA.addValue(2, "Vlakov\u00e1 cesta je pod z\u00e1v\u011brem s APN");
    decVC_ESA.addValue(4, "Vlakov\u00e1 cesta je proj\u00ed\u017ed\u011bna");
    decVC_ESA.addValue(5, "Vlakov\u00e1 cesta je ru\u0161en\u00e1 povelem obsluhy");
    decVC_ESA.addValue(6, "Vlakov\u00e1 cesta je ve stavu ERROR");
    decVC_ESA.addValue(17,"Vlakov\u00e1 cesta podle rozhledov\u00fdch pom\u011br\u016f je pod z\u00e1v\u011brem s dovoluj\u00edc\u00ed n\u00e1v\u011bst\u00ed");
    decVC_ESA.addValue(20,"Vlakov\u00e1 cesta podle rozhledov\u00fdch pom\u011br\u016f je proj\u00ed\u017ed\u011bna");
    decVC_ESA.addValue(21,"Vlakov\u00e1 cesta podle rozhledov\u00fdch pom\u011br\u016f je ru\u0161en\u00e1 povelem obsluhy");
    decVC_ESA.addValue(22,"Vlakov\u00e1 cesta podle rozhledov\u00fdch pom\u011br\u016f je ve stavu ERROR");
    decVC_ESA.addValue(129,"Vlakov\u00e1 cesta s omezen\u00edm je pod z\u00e1v\u011brem s dovoluj\u00edc\u00ed n\u00e1v\u011bst\u00ed");    
    decVC_ESA.addValue(130,"Vlakov\u00e1 cesta s omezen\u00edm je pod z\u00e1v\u011brem s APN");
    decVC_ESA.addValue(132,"Vlakov\u00e1 cesta s omezen\u00edm je proj\u00ed\u017ed\u011bna");
    decVC_ESA.addValue(133,"Vlakov\u00e1 cesta s omezen\u00edm je ru\u0161en\u00e1 povelem obsluhy");    
    decVC_ESA.addValue(134,"Vlakov\u00e1 cesta s omezen\u00edm je ve stavu ERROR");        
    hashMap.put("VC_ESA", decVC_ESA);
    
    // Collapses many codes into two texts: 0, 17, 18, 19 and 20 map to SNonValid, and 2, 3, 5, 7,
    // 10, 11 and 15 map to SValid.
    JDValueDecoder decVC_RBC = new JDValueDecoder("VC_RBC");
    decVC_RBC.addValue(0, "SNonValid");
    decVC_RBC.addValue(17, "SNonValid");
    decVC_RBC.addValue(18, "SNonValid");
    decVC_RBC.addValue(19, "SNonValid");
    decVC_RBC.addValue(20, "SNonValid");
    decVC_RBC.addValue(2, "SValid");
    decVC_RBC.addValue(3, "SValid");
    decVC_RBC.addValue(10, "SValid");
    decVC_RBC.addValue(7, "SValid");
    decVC_RBC.addValue(5, "SValid");
    decVC_RBC.addValue(15, "SValid");
    decVC_RBC.addValue(11, "SValid");
    hashMap.put("VC_RBC", decVC_RBC);
    
    addDecoder4VCETCSEnum();
  }
  
  /**
   * Case-sensitive HashMap lookup; returns null for a name not registered.
   */
  public JDValueDecoder getDecoder4Name(String name) {
    return hashMap.get(name);
  }

  /**
   * Uses the ETrainRouteState codes together with the EVC, EVCRP and EVCO constants, plus 255 as
   * kUndef, which no other table has.
   */
  private void addDecoder4VCETCSEnum() {
    JDValueDecoder ecd = new JDValueDecoder("ETrainRouteState");
    ecd.addValue(0, "VCNonActive");
    ecd.addValue(1, "VCProAsp");
    ecd.addValue(2, "VCResAsp");
    ecd.addValue(4, "VCPassThrough");
    ecd.addValue(5, "VCRelCom");
    ecd.addValue(6, "VCError");
    ecd.addValue(17,"VCRPProAsp");
    ecd.addValue(20,"VCRPPassThrough");
    ecd.addValue(21,"VCRPRelCom");
    ecd.addValue(22,"VCRPError");
    ecd.addValue(129,"VCOProAsp");
    ecd.addValue(130,"VCOResAsp");
    ecd.addValue(132,"VCOPassThrough");
    ecd.addValue(133,"VCORelCom");    
    ecd.addValue(134,"VCOError"); 
    ecd.addValue(255,"kUndef"); 
    hashMap.put("ETrainRouteState", ecd);
  }

}
