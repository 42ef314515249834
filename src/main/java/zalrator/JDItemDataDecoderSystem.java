/*
 * Presents system records as table rows. decode stores the record holder, and each column getter
 * reads the record flag or timestamp from its event counter entry and wraps text in a colored
 * table cell. Flags 0 and 2 give orange cells and flags 1 and 3 give red ones, except in the value
 * column, where flag 2 is also red; any other flag goes to JDAssert.FAIL. decode must run before
 * any getter, because item starts null. The behavior object is built once in the constructor and
 * handed out unchanged.
 */
package zalrator;

import JDGuiFrameworkBase.JDScreenManager;

import java.awt.Color;

import jdbase.JDAssert;
import jdbase.JDTimeDate;

import jalveren.JalveRen;
import jalveren.JDDiagDb4ItemAndEcHolder;
import jalveren.JDIDiagDb4SetPosition;

import belrafen.JDDataRenderer;
import belrafen.JDDefaultItemBehaviorSystem;

import bratatix.JDIBinDataFilter;
import bratatix.JDIDataForRender;
import bratatix.JDIItemBehavior;
import bratatix.JDIItemDataDecoder;

import jdswingtools.JDTableCellObject;

public class JDItemDataDecoderSystem implements JDIItemDataDecoder {

    private final static boolean debug = false;
    /**
     * Holder of the record being shown, replaced on every decode call; null until the first one.
     */
    JDDiagDb4ItemAndEcHolder item;
    /**
     * Built from the screen manager and position setter in the constructor and returned as is by
     * getItemBehavior.
     */
    JDIItemBehavior beh;

    public JDItemDataDecoderSystem(JDScreenManager mng, JDIDiagDb4SetPosition posSetter) {
        beh = new JDDefaultItemBehaviorSystem(mng, posSetter);
    }

    @Override
    public void decode(JDDiagDb4ItemAndEcHolder item) {
        this.item = item;
    }

    @Override
    public boolean needBinDataFind() {
        return false;
    }

    @Override
    public boolean isAccepted(JDDiagDb4ItemAndEcHolder item, JDIBinDataFilter bfil) {
        return false;
    }

    @Override
    public long getEc() {
        return item.getEc().getEc();
    }

    @Override
    public long getTime() {
        return item.getEc().getTimeInMillis();
    }

    /**
     * The text is always NEW_EC, and only the color depends on the flag, e.g. flag 3 gives a red
     * NEW_EC cell. Flags outside 0 to 3 reach JDAssert.FAIL and, if that returns, an empty string.
     */
    @Override
    public Object getType() {
        long recFlag = item.getEc().getRecFlag();
        String recType = JalveRen.REC_FLAG_NAMES[(int) recFlag];
        long ec = item.getEc().getEc();
        switch ((int) recFlag) {
            case 0:
                return getOrangeCellForString("NEW_EC");
            case 2:
                return getOrangeCellForString("NEW_EC");
            case 1:
                return getRedCellForString("NEW_EC");
            case 3:
                return getRedCellForString("NEW_EC");
            default:
                JDAssert.FAIL("invalid value");
                return "";
        }
    }

    /**
     * Shows the event counter number itself as text, colored by the same flag rule as getType.
     */
    @Override
    public Object getName() {
        long recFlag = item.getEc().getRecFlag();
        switch ((int) recFlag) {
            case 0:
                return getOrangeCellForString("" + item.getEc().getEc());
            case 2:
                return getOrangeCellForString("" + item.getEc().getEc());
            case 1:
                return getRedCellForString("" + item.getEc().getEc());
            case 3:
                return getRedCellForString("" + item.getEc().getEc());
            default:
                JDAssert.FAIL("invalid value");
                return "";
        }
    }

    @Override
    public Object getFullName() {
        return getName();
    }

    /**
     * Maps the flag to a word: 0 is INC in orange, 1 is OVF, 2 is FULL and 3 is RESTART, all three
     * in red.
     */
    @Override
    public Object getValue() {
        long recFlag = item.getEc().getRecFlag();
        switch ((int) recFlag) {
            case 0:
                return getOrangeCellForString("INC");
            case 1:
                return getRedCellForString("OVF");
            case 2:
                return getRedCellForString("FULL");
            case 3:
                return getRedCellForString("RESTART");
            default:
                JDAssert.FAIL("invalid value");
                return "";
        }
    }

    /**
     * Builds the date, time and zone strings from the record's millisecond timestamp through
     * JDTimeDate's static time zone helpers and joins them with single spaces in one cell.
     */
    @Override
    public Object getNote() {
        long timeInMillis = item.getEc().getTimeInMillis();
        String date = JDTimeDate.getDateString4StaticTimeZone(timeInMillis);
        String time = JDTimeDate.getTimeString4StaticTimeZone(timeInMillis);

        String tz = JDTimeDate.getTimeZoneString4StaticTimeZone(timeInMillis);

        long recFlag = item.getEc().getRecFlag();
        switch ((int) recFlag) {
            case 0:
                return getOrangeCellForString(date + " " + time + " " + tz);
            case 2:
                return getOrangeCellForString(date + " " + time + " " + tz);
            case 1:
                return getRedCellForString(date + " " + time + " " + tz);
            case 3:
                return getRedCellForString(date + " " + time + " " + tz);
            default:
                JDAssert.FAIL("invalid value");
                return "";
        }
    }

    @Override
    public JDIDataForRender getData() {
        return null;
    }

    @Override
    public JDDataRenderer getRenderer() {
        return null;
    }

    @Override
    public JDDataRenderer getNewRenderer() {
        return null;
    }

    @Override
    public JDIItemBehavior getItemBehavior() {
        return beh;
    }

    @Override
    public String toString() {
        return "JDItemDataDecoderRbcSystem{" + "item=" + item + '}';
    }

    @Override
    public JDDiagDb4ItemAndEcHolder getItem() {
        return item;
    }

    @Override
    public void closeAll() {

    }

    /**
     * Pairs Color.ORANGE with Color.BLACK for the cell of the given text.
     */
    private static JDTableCellObject getOrangeCellForString(String string) {
        return new JDTableCellObject(Color.ORANGE, Color.BLACK, string);
    }

    private static JDTableCellObject getRedCellForString(String string) {
        return new JDTableCellObject(Color.RED, Color.BLACK, string);
    }

}
