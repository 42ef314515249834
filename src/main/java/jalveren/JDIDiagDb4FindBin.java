/*
 * Searches forward or backward from a start ec, time and object id for the next or previous change
 * found by a JDIFindInPacket in binary data described by a JDBririVik. Results come back as a
 * SydeNorResult, and two overloads add a chart name.
 */
package jalveren;

import bririvik.JDBririVik;

import welrelio.JDIFindInPacket;

/**
 * interface to find properties of a binary object.
 *
 */
public interface JDIDiagDb4FindBin {

    public SydeNorResult getEcOfNextChange(long ec, long timeInMillis, long startObjId, JDIFindInPacket finder, JDBririVik desc);

    public SydeNorResult getEcOfPrevChange(long ec, long timeInMillis, long startObjId, JDIFindInPacket finder, JDBririVik desc);

    public SydeNorResult getEcOfNextChange(long startEc, long timeInMillis, long startObjId, JDIFindInPacket finder, JDBririVik desc, String chartName);

    public SydeNorResult getEcOfPrevChange(long stopEc, long timeInMillis, long startObjId, JDIFindInPacket finder, JDBririVik desc, String chartName);
}
