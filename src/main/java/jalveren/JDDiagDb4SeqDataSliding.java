/*
 * Keeps at most two consecutive blocks of sequential data (JDDiagDb4SeqData) in memory as a
 * sliding window, and answers lookups and searches as if both blocks were one ordered sequence.
 * Loading follows a fixed call order: startAdding4Direction picks which block gets refilled and
 * moves the state machine, getCurrentData4Adding hands that block out emptied, and addingEnd
 * closes the round and recounts the view data. The state field records which block holds the
 * earlier part of the window: data[0] in STATE_PREV_NEXT, data[1] in STATE_NEXT_PREV. Each query
 * method reads the state, routes the call to the block covering the requested EC or row, and
 * shifts indices by the earlier block's size.
 */
package jalveren;

import java.util.List;

import jdbase.JDAssert;
import jdbase.JDLogger;

import sydenor.JDDb4Query4Find;

import bririvik.JDBririVik;

import welrelio.JDIFindInPacket;

/**
*
*
* Posouvaci okno - jde o to, aby bylo vzdycky dostatecne data pro
* vyhledavani a zaroven aby zbytecne nebyli v pameti veska vysledky
*
*/
public class JDDiagDb4SeqDataSliding implements JDIDiagDb4Find, JDIDiagDb4FindBin {

    /**
     * To je nase 2 sady dat. Vzdycky musi byt vyplnene aspon jedno.
     */
    private final JDDiagDb4SeqData[] data;

    private int maxSize;

    private JDDiagDb4ItemAndEcHolder holder = new JDDiagDb4ItemAndEcHolder();

    /**
     * States of the window; every query method switches on them. Only STATE_EMPTY and
     * STATE_ONLY_FIRST_FULL leave data[1] out of every answer.
     */
    public static final int STATE_EMPTY = 0;
    /**
     * Only data[0] has been filled, after the first loading round.
     */
    public static final int STATE_ONLY_FIRST_FULL = 1;
    public static final int STATE_PREV_NEXT = 2;    //Smer od zacatku smerem ke konci
    public static final int STATE_NEXT_PREV = 3;    //Smer od konce ke zacatku
    /**
     * Moved forward only by runFsa and set back to STATE_EMPTY only by clear. In the two two-block
     * states, the value alone tells which array slot is the earlier block.
     */
    private int state;

    /**
     * Records the direction passed to the most recent startAdding4Direction call; runFsa takes the
     * direction as its own parameter instead of reading this field.
     */
    boolean add2End;

    /**
     * True between rounds and false while a block is being filled. startAdding4Direction needs it
     * true, getCurrentData4Adding and addingEnd need it false, and getItem4Idx returns false while
     * it is false.
     */
    boolean closed4Adding;

    /**
     * Index into data of the block the current round overwrites; getCurrentData4Adding reads it.
     */
    byte currentAddIdx;

    /**
     *
     * @param maxSize Velikost jednoho setu dat.
     */
    public JDDiagDb4SeqDataSliding(int maxSize) {
        // Both blocks are created up front with the same capacity, so a later round only clears
        // and refills a block and never reallocates it.
        data = new JDDiagDb4SeqData[2];
        data[0] = new JDDiagDb4SeqData(maxSize);
        data[1] = new JDDiagDb4SeqData(maxSize);
        this.maxSize = maxSize;
        state = STATE_EMPTY;
        add2End = true;

        // Starts closed so that the first startAdding4Direction passes the check in runFsa.
        closed4Adding = true;
        currentAddIdx = 0;
    }

    //**************************************************************************
    //Tak jedeme nejak s temi operacema.
    private void runFsa(boolean add2End) {
        // The previous round must have been closed by addingEnd (or this must be the first round)
        // before a new one starts.
        JDAssert.REQUIRE(closed4Adding, "!(closed4Adding==true)");

        switch (state) {
            //*****************************************************************
            case STATE_EMPTY: {
                // The first round fills data[0]; currentAddIdx is still 0 from the constructor or
                // from clear.
                state = STATE_ONLY_FIRST_FULL;
                closed4Adding = false;
            }
            break;
            //*****************************************************************
            case STATE_ONLY_FIRST_FULL: {
                // The second round decides the order. When adding to the end, data[1] comes after
                // data[0] (PREV_NEXT). When adding to the front, data[1] comes before it
                // (NEXT_PREV). In both cases data[1] is the block that gets filled.
                if (add2End) {
                    state = STATE_PREV_NEXT;
                } else {
                    state = STATE_NEXT_PREV;
                }
                // data[0] keeps the first round's data and data[1] is filled fresh.
                currentAddIdx = 1;

                closed4Adding = false;
            }
            break;
            //*****************************************************************
            case STATE_PREV_NEXT: {
                // Here data[0] is earlier and data[1] later. Adding at the end overwrites the
                // earlier block data[0], which then becomes the new last block. Adding at the
                // front overwrites the later block data[1], which becomes the new first block.
                // Either way data[1] ends up earlier, so the state flips to NEXT_PREV.
                if (add2End) {
                    currentAddIdx = 0;
                } else {
                    currentAddIdx = 1;
                }
                state = STATE_NEXT_PREV;
                closed4Adding = false;
            }
            break;
            //*****************************************************************
            case STATE_NEXT_PREV: {
                // Mirror of the PREV_NEXT case. data[1] is earlier, so adding at the end
                // overwrites data[1] and adding at the front overwrites data[0]. Either way
                // data[0] ends up earlier and the state flips to PREV_NEXT. The block kept is
                // always the one next to the new data.
                if (add2End) {
                    currentAddIdx = 1;
                } else {
                    currentAddIdx = 0;
                }
                state = STATE_PREV_NEXT;

                closed4Adding = false;
            }
            break;
            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;
        }
    }

    /**
     * Starts a loading round in the given direction: true appends after the current window, false
     * prepends before it. Call getCurrentData4Adding next and addingEnd last.
     */
    public void startAdding4Direction(boolean add2End) {
        this.add2End = add2End;
        runFsa(add2End);
    }

    /**
     * Closes the round opened by startAdding4Direction. It recounts the view data of the blocks
     * that are in use and logs the resulting window. It fails if no round is open.
     */
    public void addingEnd() {
        JDAssert.REQUIRE(!closed4Adding, "!(closed4Adding==false)");
        closed4Adding = true;

        // STATE_EMPTY cannot occur here, because runFsa always leaves that state when a round
        // opens.
        switch (state) {
            case STATE_EMPTY:
                JDAssert.FAIL("invalid state");
                break;
            case STATE_ONLY_FIRST_FULL:
                recountData4ViewFF();
                // closed4Adding was already set above; the repeat in each case leaves it true once
                // the recount returns.
                closed4Adding = true;
                break;
            case STATE_PREV_NEXT:
                recountData4ViewPN();
                closed4Adding = true;
                break;
            case STATE_NEXT_PREV:
                recountData4ViewNP();
                closed4Adding = true;
                break;
            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;
        }

        //Zaloguju v jake jsme state.
        logViewState();

    }

    //Takze tohle vraci objekt pro pridavani.
    public JDDiagDb4SeqData getCurrentData4Adding() {
        // Only valid inside a round. Each call empties the target block, so a second call in the
        // same round throws away anything already added.
        JDAssert.REQUIRE(!closed4Adding, "!(closed4Adding==false)");

        // Clearing here drops the block's old window slice before new data is written into it.
        data[currentAddIdx].getData().clear();
        return data[currentAddIdx];
    }

    @Override
    public long getFirstEc() {
        // Returns the EC of the first item of the earlier block, or -1 when the window or that
        // block is empty. For example, in STATE_NEXT_PREV with data[1] holding ECs 100..199 and
        // data[0] holding 200..299, it returns 100.
        long res = -1;
        switch (state) {
            case STATE_EMPTY:
                break;
            case STATE_ONLY_FIRST_FULL:
                if (!data[0].getData().isEmpty()) {
                    res = data[0].getData().get(0).getEc();
                }
                break;
            case STATE_PREV_NEXT:
                if (!data[0].getData().isEmpty()) {
                    res = data[0].getData().get(0).getEc();
                }
                break;
            case STATE_NEXT_PREV:
                if (!data[1].getData().isEmpty()) {
                    res = data[1].getData().get(0).getEc();
                }
                break;
            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;
        }
        return res;
    }

    @Override
    public long getLastEc() {
        // Returns the EC of the last item of the later block, and falls back to the earlier
        // block's last item when the later block is empty. It returns -1 if neither has items.
        long res = -1;
        switch (state) {
            case STATE_EMPTY:
                break;
            case STATE_ONLY_FIRST_FULL:
                if (!data[0].getData().isEmpty()) {
                    res = data[0].getData().get(data[0].getData().size() - 1).getEc();
                }
                break;
            case STATE_PREV_NEXT:
                if (!data[1].getData().isEmpty()) {
                    res = data[1].getData().get(data[1].getData().size() - 1).getEc();
                } else if (!data[0].getData().isEmpty()) {
                    res = data[0].getData().get(data[0].getData().size() - 1).getEc();
                }
                break;
            case STATE_NEXT_PREV:
                // In NEXT_PREV, data[0] is the later block and is checked first; data[1] is the
                // fallback.
                if (!data[0].getData().isEmpty()) {    //Plati pokud to nafiluju a jde to opacne.
                    res = data[0].getData().get(data[0].getData().size() - 1).getEc();
                } else if (!data[1].getData().isEmpty()) {
                    res = data[1].getData().get(data[1].getData().size() - 1).getEc();
                }
                break;
            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;
        }
        return res;
    }

    public long getStartTime() {
        // Same block choice as getFirstEc, but it reads the first item's time in milliseconds; -1
        // means no data.
        long res = -1;
        switch (state) {
            case STATE_EMPTY:
                break;
            case STATE_ONLY_FIRST_FULL:
                if (!data[0].getData().isEmpty()) {
                    res = data[0].getData().get(0).getTimeInMillis();
                }
                break;
            case STATE_PREV_NEXT:
                if (!data[0].getData().isEmpty()) {
                    res = data[0].getData().get(0).getTimeInMillis();
                }
                break;
            case STATE_NEXT_PREV:
                if (!data[1].getData().isEmpty()) {
                    res = data[1].getData().get(0).getTimeInMillis();
                }

                break;
            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;
        }
        return res;
    }

    public long getEndTime() {
        // Reads the last item's time from the later block only. Unlike getLastEc it has no
        // fallback to the other block, so an empty later block gives -1.
        long res = -1;
        switch (state) {
            case STATE_EMPTY:
                break;
            case STATE_ONLY_FIRST_FULL:
                if (!data[0].getData().isEmpty()) {
                    res = data[0].getData().get(data[0].getData().size() - 1).getTimeInMillis();
                }
                break;
            case STATE_PREV_NEXT:
                if (!data[1].getData().isEmpty()) {
                    res = data[1].getData().get(data[1].getData().size() - 1).getTimeInMillis();
                }
                break;
            case STATE_NEXT_PREV:
                if (!data[0].getData().isEmpty()) {
                    res = data[0].getData().get(data[0].getData().size() - 1).getTimeInMillis();
                }
                break;
            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;
        }
        return res;
    }

    @Override
    public SydeNorResult getEcOfNextChange(long _objId, long _currentEc, long _offsetInEc, long _lengthInChangeRecs) {
        // Forward search for the next change of one object. The block whose EC range contains
        // _currentEc is searched from _currentEc and _offsetInEc. When that block is the earlier
        // one and nothing is found, the search goes on in the later block from its first EC at
        // offset 0. An EC outside both ranges gives the invalid result.
        long res = -1;
        long startEc0;
        long endEc0;
        long startEc1;
        long endEc1;
        switch (state) {
            case STATE_EMPTY:
                break;
            case STATE_ONLY_FIRST_FULL:
                if (!data[0].getData().isEmpty()) {
                    // With one block there is no continuation, so its result is returned directly.
                    // An empty data[0] falls through to the invalid result.
                    return data[0].getEcOfNextChange(_objId, _currentEc, _offsetInEc, _lengthInChangeRecs);
                }
                break;
            case STATE_PREV_NEXT:
                startEc0 = data[0].getFirstEc();
                endEc0 = data[0].getLastEc();
                startEc1 = data[1].getFirstEc();
                endEc1 = data[1].getLastEc();
                // data[0] is the earlier block here. If it covers _currentEc the search may spill
                // into data[1], but if only data[1] covers _currentEc the search ends there,
                // because nothing in the window follows it.
                if ((_currentEc >= startEc0) && (_currentEc <= endEc0)) {
                    SydeNorResult r = data[0].getEcOfNextChange(_objId, _currentEc, _offsetInEc, _lengthInChangeRecs);
                    if (!r.isFound()) {
                        // Offset 0 together with startEc1 makes the later block search from its
                        // very beginning, since the earlier block's offset means nothing there.
                        r = data[1].getEcOfNextChange(_objId, startEc1, 0, _lengthInChangeRecs);
                    }
                    return r;

                } else if ((_currentEc >= startEc1) && (_currentEc <= endEc1)) {
                    SydeNorResult r = data[1].getEcOfNextChange(_objId, _currentEc, _offsetInEc, _lengthInChangeRecs);
                    return r;
                }
                break;
            case STATE_NEXT_PREV:
                startEc0 = data[0].getFirstEc();
                endEc0 = data[0].getLastEc();
                startEc1 = data[1].getFirstEc();
                endEc1 = data[1].getLastEc();
                if ((_currentEc >= startEc1) && (_currentEc <= endEc1)) {
                    SydeNorResult r = data[1].getEcOfNextChange(_objId, _currentEc, _offsetInEc, _lengthInChangeRecs);
                    if (!r.isFound()) {
                        r = data[0].getEcOfNextChange(_objId, startEc0, 0, _lengthInChangeRecs);
                    }
                    return r;
                } else if ((_currentEc >= startEc0) && (_currentEc <= endEc0)) {
                    SydeNorResult r = data[0].getEcOfNextChange(_objId, _currentEc, _offsetInEc, _lengthInChangeRecs);
                    return r;
                }

                break;
            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;
        }
        // Reached for STATE_EMPTY, for an empty single block, and for an EC outside both block
        // ranges.
        return SydeNorResult.getInvalidResult();
    }

    @Override
    public SydeNorResult getEcOfPrevChange(long _objId, long _currentEc, long _offsetInEc, long _lengthInChangeRecs) {
        // Backward mirror of the forward search. Start in the block holding _currentEc. If that is
        // the later block and nothing is found, continue in the earlier block from the last item
        // of its last ec. If it is the earlier block, nothing precedes it.
        long res = -1;
        long startEc0;
        long endEc0;
        long startEc1;
        long endEc1;
        switch (state) {
            case STATE_EMPTY:
                break;
            case STATE_ONLY_FIRST_FULL:
                if (!data[0].getData().isEmpty()) {
                    return data[0].getEcOfPrevChange(_objId, _currentEc, _offsetInEc, _lengthInChangeRecs);
                }
                break;
            case STATE_PREV_NEXT:
                startEc0 = data[0].getFirstEc();
                endEc0 = data[0].getLastEc();
                startEc1 = data[1].getFirstEc();
                endEc1 = data[1].getLastEc();
                // In PREV_NEXT, data[1] is the later block, so a backward search that starts in it
                // may go on into data[0].
                if ((_currentEc >= startEc1) && (_currentEc <= endEc1)) {
                    SydeNorResult r = data[1].getEcOfPrevChange(_objId, _currentEc, _offsetInEc, _lengthInChangeRecs);
                    if (!r.isFound()) {
                        // Integer.MAX_VALUE as the offset together with endEc0 points the
                        // continued search at the end of the earlier block's last EC.
                        r = data[0].getEcOfPrevChange(_objId, endEc0, Integer.MAX_VALUE, _lengthInChangeRecs);
                    }
                    return r;

                } else if ((_currentEc >= startEc0) && (_currentEc <= endEc0)) {
                    SydeNorResult r = data[0].getEcOfPrevChange(_objId, _currentEc, _offsetInEc, _lengthInChangeRecs);
                    return r;
                }
                break;
            case STATE_NEXT_PREV:
                startEc0 = data[0].getFirstEc();
                endEc0 = data[0].getLastEc();
                startEc1 = data[1].getFirstEc();
                endEc1 = data[1].getLastEc();
                // In NEXT_PREV the roles swap: data[0] is later and data[1] is the earlier block
                // to continue into.
                if ((_currentEc >= startEc0) && (_currentEc <= endEc0)) {
                    SydeNorResult r = data[0].getEcOfPrevChange(_objId, _currentEc, _offsetInEc, _lengthInChangeRecs);
                    if (!r.isFound()) {
                        r = data[1].getEcOfPrevChange(_objId, endEc1, Integer.MAX_VALUE, _lengthInChangeRecs);
                    }
                    return r;
                } else if ((_currentEc >= startEc1) && (_currentEc <= endEc1)) {
                    SydeNorResult r = data[1].getEcOfPrevChange(_objId, _currentEc, _offsetInEc, _lengthInChangeRecs);
                    return r;
                }

                break;
            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;
        }
        return SydeNorResult.getInvalidResult();
    }

    /**
     * Forward search for a change of _objId to _value. It follows the same routing as the
     * single-object getEcOfNextChange, but the parameters come in a different order: EC and offset
     * first.
     */
    @Override
    public SydeNorResult getEcOfNextChange2Value(long _currentEc, long _offsetInEc, long _objId, long _value, long _lengthInChangeRecs) {
        long res = -1;
        long startEc0;
        long endEc0;
        long startEc1;
        long endEc1;
        switch (state) {
            case STATE_EMPTY:
                break;
            case STATE_ONLY_FIRST_FULL:
                if (!data[0].getData().isEmpty()) {

                    return data[0].getEcOfNextChange2Value(_currentEc, _offsetInEc, _objId, _value, _lengthInChangeRecs);
                }
                break;
            case STATE_PREV_NEXT:
                startEc0 = data[0].getFirstEc();
                endEc0 = data[0].getLastEc();
                startEc1 = data[1].getFirstEc();
                endEc1 = data[1].getLastEc();
                if ((_currentEc >= startEc0) && (_currentEc <= endEc0)) {
                    SydeNorResult r = data[0].getEcOfNextChange2Value(_currentEc, _offsetInEc, _objId, _value, _lengthInChangeRecs);
                    if (!r.isFound()) {
                        // Continues in the later block from its first EC with offset 0.
                        r = data[1].getEcOfNextChange2Value(startEc1, 0, _objId, _value, _lengthInChangeRecs);
                    }
                    return r;

                } else if ((_currentEc >= startEc1) && (_currentEc <= endEc1)) {
                    SydeNorResult r = data[1].getEcOfNextChange2Value(_currentEc, _offsetInEc, _objId, _value, _lengthInChangeRecs);
                    return r;
                }
                break;
            case STATE_NEXT_PREV:
                startEc0 = data[0].getFirstEc();
                endEc0 = data[0].getLastEc();
                startEc1 = data[1].getFirstEc();
                endEc1 = data[1].getLastEc();
                // NEXT_PREV: data[1] is the earlier block, so it is searched first and data[0] is
                // the continuation.
                if ((_currentEc >= startEc1) && (_currentEc <= endEc1)) {
                    SydeNorResult r = data[1].getEcOfNextChange2Value(_currentEc, _offsetInEc, _objId, _value, _lengthInChangeRecs);
                    if (!r.isFound()) {
                        r = data[0].getEcOfNextChange2Value(startEc0, 0, _objId, _value, _lengthInChangeRecs);
                    }
                    return r;

                } else if ((_currentEc >= startEc0) && (_currentEc <= endEc0)) {
                    SydeNorResult r = data[0].getEcOfNextChange2Value(_currentEc, _offsetInEc, _objId, _value, _lengthInChangeRecs);
                    return r;
                }

                break;
            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;
        }
        return SydeNorResult.getInvalidResult();
    }

    @Override
    public SydeNorResult getEcOfPrevChange2Value(long _currentEc, long _offsetInEc, long _objId, long _value, long _lengthInChangeRecs) {
        long res = -1;
        long startEc0;
        long endEc0;
        long startEc1;
        long endEc1;
        switch (state) {
            case STATE_EMPTY:
                break;
            case STATE_ONLY_FIRST_FULL:
                if (!data[0].getData().isEmpty()) {
                    return data[0].getEcOfPrevChange2Value(_currentEc, _offsetInEc, _objId, _value, _lengthInChangeRecs);
                }
                break;
            case STATE_PREV_NEXT:
                startEc0 = data[0].getFirstEc();
                endEc0 = data[0].getLastEc();
                startEc1 = data[1].getFirstEc();
                endEc1 = data[1].getLastEc();
                // Backward value search. It starts in the later block data[1] and, if nothing is
                // found there, continues in data[0] from endEc0.
                if ((_currentEc >= startEc1) && (_currentEc <= endEc1)) {
                    SydeNorResult r = data[1].getEcOfPrevChange2Value(_currentEc, _offsetInEc, _objId, _value, _lengthInChangeRecs);
                    if (!r.isFound()) {
                        // The continuation passes offset 0 with endEc0, where the backward
                        // single-object and packet searches pass Integer.MAX_VALUE. What offset 0
                        // covers within endEc0 is decided by JDDiagDb4SeqData.
                        r = data[0].getEcOfPrevChange2Value(endEc0, 0, _objId, _value, _lengthInChangeRecs);
                    }
                    return r;

                } else if ((_currentEc >= startEc0) && (_currentEc <= endEc0)) {
                    SydeNorResult r = data[0].getEcOfPrevChange2Value(_currentEc, _offsetInEc, _objId, _value, _lengthInChangeRecs);
                    return r;
                }
                break;
            case STATE_NEXT_PREV:
                startEc0 = data[0].getFirstEc();
                endEc0 = data[0].getLastEc();
                startEc1 = data[1].getFirstEc();
                endEc1 = data[1].getLastEc();
                if ((_currentEc >= startEc0) && (_currentEc <= endEc0)) {
                    SydeNorResult r = data[0].getEcOfPrevChange2Value(_currentEc, _offsetInEc, _objId, _value, _lengthInChangeRecs);
                    if (!r.isFound()) {
                        // Same continuation with the roles swapped: data[1] is earlier, and it is
                        // searched from endEc1 with offset 0.
                        r = data[1].getEcOfPrevChange2Value(endEc1, 0, _objId, _value, _lengthInChangeRecs);
                    }
                    return r;
                } else if ((_currentEc >= startEc1) && (_currentEc <= endEc1)) {
                    SydeNorResult r = data[1].getEcOfPrevChange2Value(_currentEc, _offsetInEc, _objId, _value, _lengthInChangeRecs);
                    return r;
                }

                break;
            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;
        }
        return SydeNorResult.getInvalidResult();
    }

    @Override
    public long getEc4TimeInMillis(long time) {
        // Converts a time in milliseconds to an EC by finding the block whose time range contains
        // it. -1 means the time is outside the window or the window is empty.
        switch (state) {
            case STATE_EMPTY:
                break;
            case STATE_ONLY_FIRST_FULL:
                // In the single-block state the time is passed on without a range check, so
                // data[0] decides what happens outside its range.
                return data[0].getEc4TimeInMillis(time);
            // PREV_NEXT falls through to NEXT_PREV, since the lookup does not depend on the order
            // of the blocks.
            case STATE_PREV_NEXT:

            case STATE_NEXT_PREV:
                // data[0] is tested first in both orders, so a time that lies in both ranges
                // resolves through data[0].
                long startEc0 = data[0].getStartTime();
                long endEc0 = data[0].getEndTime();
                if ((time >= startEc0) && (time <= endEc0)) {
                    return data[0].getEc4TimeInMillis(time);
                }
                long startEc1 = data[1].getStartTime();
                long endEc1 = data[1].getEndTime();
                if ((time >= startEc1) && (time <= endEc1)) {
                    return data[1].getEc4TimeInMillis(time);
                }
                break;
            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;
        }
        return -1;

    }

    @Override
    public long getTimeInMillis4Ec(long ec) {
        // Inverse of getEc4TimeInMillis: finds the block whose EC range contains ec and asks it
        // for the time. -1 means ec is outside the window.
        switch (state) {
            case STATE_EMPTY:
                break;
            case STATE_ONLY_FIRST_FULL:
                return data[0].getTimeInMillis4Ec(ec);

            case STATE_PREV_NEXT:

            case STATE_NEXT_PREV:
                // Same order-independent test as getEc4TimeInMillis, using EC bounds instead of
                // time bounds; data[0] is checked first.
                long startEc0 = data[0].getFirstEc();
                long endEc0 = data[0].getLastEc();
                if ((ec >= startEc0) && (ec <= endEc0)) {
                    return data[0].getTimeInMillis4Ec(ec);
                }
                long startEc1 = data[1].getFirstEc();
                long endEc1 = data[1].getLastEc();
                if ((ec >= startEc1) && (ec <= endEc1)) {
                    return data[1].getTimeInMillis4Ec(ec);
                }
                break;
            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;
        }
        return -1;
    }

    /**
     * Finduje dalsi ec do kterého mám vykreslit. Je to prostě jenom hledáni podél custích
     * řádek.
     *
     * @param _currentEc Čte od aktuální pozice další data
     * @return Takže by toto mohlo sknout buď žádný další prvek nebo nějakou hodnotu ec do které se má vykreslit
     */
    @Override
    public SydeNorResult getEcOfNextStatusChange(long _currentEc, int _flag, long _lengthInEcs) {
        // currentEc is a local copy because the forward walk moves it to the start of the later
        // block once the earlier block is used up.
        long currentEc = _currentEc;
        switch (state) {
            case STATE_EMPTY:
                break;
            case STATE_ONLY_FIRST_FULL:
                // The single block answers without a range check.
                return data[0].getEcOfNextStatusChange(currentEc, _flag, _lengthInEcs);
            case STATE_PREV_NEXT: {
                SydeNorResult fr = SydeNorResult.getInvalidResult();
                long startEc0 = data[0].getFirstEc();
                long endEc0 = data[0].getLastEc();
                long startEc1 = data[1].getFirstEc();

                // Example: data[0] covers ECs 0..99 and data[1] covers 100..199. With _currentEc =
                // 50 and no status change in data[0], currentEc becomes 100 and the check below
                // sends the search to data[1].
                if ((currentEc >= startEc0) && (currentEc <= endEc0)) {
                    fr = data[0].getEcOfNextStatusChange(currentEc, _flag, _lengthInEcs);
                    if (fr.isFound()) {
                        //Tak ho máme
                        return fr;
                    }
                    // After this reassignment the test below always succeeds as long as startEc1
                    // <= endEc1, so the later block is searched from its start.
                    currentEc = startEc1;
                }
                long endEc1 = data[1].getLastEc();
                // Also taken directly when _currentEc already lay in the later block.
                if ((currentEc >= startEc1) && (currentEc <= endEc1)) {
                    return data[1].getEcOfNextStatusChange(currentEc, _flag, _lengthInEcs);
                }

                break;
            }
            case STATE_NEXT_PREV: {
                SydeNorResult fr = SydeNorResult.getInvalidResult();
                long startEc1 = data[1].getFirstEc();
                long endEc1 = data[1].getLastEc();
                long startEc0 = data[0].getFirstEc();

                // Mirror for NEXT_PREV, where data[1] is the earlier block and data[0] the later
                // one.
                if ((currentEc >= startEc1) && (currentEc <= endEc1)) {
                    fr = data[1].getEcOfNextStatusChange(currentEc, _flag, _lengthInEcs);
                    if (fr.isFound()) {
                        //Tak ho máme
                        return fr;
                    }
                    // Moves the walk to the first EC of the later block data[0].
                    currentEc = startEc0;
                }
                long endEc0 = data[0].getLastEc();
                if ((currentEc >= startEc0) && (currentEc <= endEc0)) {
                    return data[0].getEcOfNextStatusChange(currentEc, _flag, _lengthInEcs);
                }

                break;
            }
            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;
        }
        return SydeNorResult.getInvalidResult();
    }

    /**
     * Funguje obdibně jako zpět proti další pro ec. Jen začne od větší strany.
     */
    @Override
    public SydeNorResult getEcOfPrevStatusChange(long _currentEc, int _flag, long _lengthInEcs) {
        // Backward counterpart of getEcOfNextStatusChange. It starts in the later block and moves
        // currentEc to the end of the earlier block when nothing is found.
        long currentEc = _currentEc;
        switch (state) {
            case STATE_EMPTY:
                break;
            case STATE_ONLY_FIRST_FULL:
                return data[0].getEcOfPrevStatusChange(currentEc, _flag, _lengthInEcs);
            case STATE_PREV_NEXT: {
                SydeNorResult fr = SydeNorResult.getInvalidResult();
                long startEc1 = data[1].getFirstEc();
                long endEc1 = data[1].getLastEc();
                // endEc0 is read before the test because the fallback assigns it to currentEc.
                long endEc0 = data[0].getLastEc();

                // Example: data[0] covers 0..99 and data[1] covers 100..199. With _currentEc = 150
                // and nothing found in data[1], currentEc becomes 99 and data[0] is searched
                // backward from there.
                if ((currentEc >= startEc1) && (currentEc <= endEc1)) {
                    fr = data[1].getEcOfPrevStatusChange(currentEc, _flag, _lengthInEcs);
                    if (fr.isFound()) {
                        //Tak ho máme
                        return fr;
                    }
                    currentEc = endEc0;
                }
                long startEc0 = data[0].getFirstEc();
                if ((currentEc >= startEc0) && (currentEc <= endEc0)) {
                    return data[0].getEcOfPrevStatusChange(currentEc, _flag, _lengthInEcs);
                }

                break;
            }
            case STATE_NEXT_PREV: {
                SydeNorResult fr = SydeNorResult.getInvalidResult();
                long startEc0 = data[0].getFirstEc();
                long endEc0 = data[0].getLastEc();
                long endEc1 = data[1].getLastEc();

                // NEXT_PREV: data[0] is the later block, so it is searched first and data[1] is
                // the fallback from endEc1.
                if ((currentEc >= startEc0) && (currentEc <= endEc0)) {
                    fr = data[0].getEcOfPrevStatusChange(currentEc, _flag, _lengthInEcs);
                    if (fr.isFound()) {
                        //Tak ho máme
                        return fr;
                    }
                    currentEc = endEc1;
                }
                long startEc1 = data[1].getFirstEc();
                if ((currentEc >= startEc1) && (currentEc <= endEc1)) {
                    return data[1].getEcOfPrevStatusChange(currentEc, _flag, _lengthInEcs);
                }

                break;
            }
            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;
        }
        return SydeNorResult.getInvalidResult();

    }

    /**
     * Multi-object form of the forward change search. The block routing and the
     * start-of-later-block continuation match the single-object overload.
     */
    @Override
    public SydeNorResult getEcOfNextChange(List<Long> _objIds, long _currentEc, long _offsetInEc, long _lengthInChangeRecs) {
        long res = -1;
        long startEc0;
        long endEc0;
        long startEc1;
        long endEc1;
        switch (state) {
            case STATE_EMPTY:
                break;
            case STATE_ONLY_FIRST_FULL:
                if (!data[0].getData().isEmpty()) {
                    return data[0].getEcOfNextChange(_objIds, _currentEc, _offsetInEc, _lengthInChangeRecs);
                }
                break;
            case STATE_PREV_NEXT:
                startEc0 = data[0].getFirstEc();
                endEc0 = data[0].getLastEc();
                startEc1 = data[1].getFirstEc();
                endEc1 = data[1].getLastEc();
                if ((_currentEc >= startEc0) && (_currentEc <= endEc0)) {
                    SydeNorResult r = data[0].getEcOfNextChange(_objIds, _currentEc, _offsetInEc, _lengthInChangeRecs);
                    if (!r.isFound()) {
                        r = data[1].getEcOfNextChange(_objIds, startEc1, 0, _lengthInChangeRecs);
                    }
                    return r;

                } else if ((_currentEc >= startEc1) && (_currentEc <= endEc1)) {
                    SydeNorResult r = data[1].getEcOfNextChange(_objIds, _currentEc, _offsetInEc, _lengthInChangeRecs);
                    return r;
                }
                break;
            case STATE_NEXT_PREV:
                startEc0 = data[0].getFirstEc();
                endEc0 = data[0].getLastEc();
                startEc1 = data[1].getFirstEc();
                endEc1 = data[1].getLastEc();
                // NEXT_PREV: the earlier block data[1] goes first; on a miss, data[0] is searched
                // from startEc0 at offset 0.
                if ((_currentEc >= startEc1) && (_currentEc <= endEc1)) {
                    SydeNorResult r = data[1].getEcOfNextChange(_objIds, _currentEc, _offsetInEc, _lengthInChangeRecs);
                    if (!r.isFound()) {
                        r = data[0].getEcOfNextChange(_objIds, startEc0, 0, _lengthInChangeRecs);
                    }
                    return r;
                } else if ((_currentEc >= startEc0) && (_currentEc <= endEc0)) {
                    SydeNorResult r = data[0].getEcOfNextChange(_objIds, _currentEc, _offsetInEc, _lengthInChangeRecs);
                    return r;
                }

                break;
            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;
        }
        return SydeNorResult.getInvalidResult();
    }

    /**
     * Multi-object backward change search. It routes like the single-object backward overload, but
     * the continuation into the earlier block uses offset 0 instead of Integer.MAX_VALUE.
     */
    @Override
    public SydeNorResult getEcOfPrevChange(List<Long> _objIds, long _currentEc, long _offsetInEc, long _lengthInChangeRecs) {
        long res = -1;
        long startEc0;
        long endEc0;
        long startEc1;
        long endEc1;
        switch (state) {
            case STATE_EMPTY:
                break;
            case STATE_ONLY_FIRST_FULL:
                if (!data[0].getData().isEmpty()) {

                    return data[0].getEcOfPrevChange(_objIds, _currentEc, _offsetInEc, _lengthInChangeRecs);
                }
                break;
            case STATE_PREV_NEXT:
                startEc0 = data[0].getFirstEc();
                endEc0 = data[0].getLastEc();
                startEc1 = data[1].getFirstEc();
                endEc1 = data[1].getLastEc();
                if ((_currentEc >= startEc1) && (_currentEc <= endEc1)) {
                    SydeNorResult r = data[1].getEcOfPrevChange(_objIds, _currentEc, _offsetInEc, _lengthInChangeRecs);
                    if (!r.isFound()) {
                        // Continues in the earlier block data[0] from its last EC with offset 0.
                        r = data[0].getEcOfPrevChange(_objIds, endEc0, 0, _lengthInChangeRecs);
                    }
                    return r;

                } else if ((_currentEc >= startEc0) && (_currentEc <= endEc0)) {
                    SydeNorResult r = data[0].getEcOfPrevChange(_objIds, _currentEc, _offsetInEc, _lengthInChangeRecs);
                    return r;
                }
                break;
            case STATE_NEXT_PREV:
                startEc0 = data[0].getFirstEc();
                endEc0 = data[0].getLastEc();
                startEc1 = data[1].getFirstEc();
                endEc1 = data[1].getLastEc();
                if ((_currentEc >= startEc0) && (_currentEc <= endEc0)) {
                    SydeNorResult r = data[0].getEcOfPrevChange(_objIds, _currentEc, _offsetInEc, _lengthInChangeRecs);
                    if (!r.isFound()) {
                        // NEXT_PREV continuation: the earlier block data[1] is searched from
                        // endEc1 with offset 0.
                        r = data[1].getEcOfPrevChange(_objIds, endEc1, 0, _lengthInChangeRecs);
                    }
                    return r;
                } else if ((_currentEc >= startEc1) && (_currentEc <= endEc1)) {
                    SydeNorResult r = data[1].getEcOfPrevChange(_objIds, _currentEc, _offsetInEc, _lengthInChangeRecs);
                    return r;
                }

                break;
            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;
        }
        return SydeNorResult.getInvalidResult();
    }

    /**
     * Reads the item at a row index counted across both blocks in time order into res. It returns
     * false while a round is open, so callers never read a half-filled block.
     */
    public boolean getItem4Idx(int idx, JDDiagDb4ItemAndEcHolder res) {
        if (!closed4Adding) {
            return false;
        }
        boolean resb = false;
        switch (state) {
            case STATE_EMPTY:
                // STATE_EMPTY asserts here, so callers should check getDataSize before indexing.
                JDAssert.FAIL("invalid state");
                break;
            case STATE_ONLY_FIRST_FULL:
                return data[0].getItem4Idx(idx, res);
            case STATE_PREV_NEXT: {
                //Musim si nejpsrve ziustat jesteli soucet dat z intervalu neni vetsi.
                //Idx ma smysl v celem intervalu.
                int size = data[0].getDataSize();
                // Example: data[0] holds 100 items and idx = 130, so data[1] is asked for row 30.
                // Indices past both blocks are passed on and left to data[1] to reject.
                if (size > idx) {
                    return data[0].getItem4Idx(idx, res);
                } else {
                    return data[1].getItem4Idx(idx - data[0].getDataSize(), res);
                }
            }
            case STATE_NEXT_PREV:
                // NEXT_PREV: data[1] holds the first rows, so the offset is data[1]'s size.
                if (data[1].getDataSize() > idx) {
                    return data[1].getItem4Idx(idx, res);
                } else {
                    return data[0].getItem4Idx(idx - data[1].getDataSize(), res);
                }

            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;
        }
        return resb;
    }

    /**
     * Maps a position to a row index across the window, trying the earlier block first. A hit in
     * the later block is shifted by the earlier block's size; -1 means neither block knows the
     * position.
     */
    public int getIdx4Position(JDDiagDb4Position pos) {
        //Poslu to do obou slidingu, v poradi.
        int res = -1;
        switch (state) {
            case STATE_EMPTY:
                break;
            case STATE_ONLY_FIRST_FULL:
                res = data[0].getIdx4Position(pos);
                break;
            case STATE_PREV_NEXT: {
                res = data[0].getIdx4Position(pos);
                if (res == -1) {
                    res = data[1].getIdx4Position(pos);
                    if (res != -1) {
                        // Example: a position at row 5 of data[1], with 100 rows in data[0], gives
                        // global row 105.
                        res = res + data[0].getDataSize();
                    }
                }
                break;
            }
            case STATE_NEXT_PREV:
                res = data[1].getIdx4Position(pos);
                if (res == -1) {
                    res = data[0].getIdx4Position(pos);
                    if (res != -1) {
                        // NEXT_PREV: a hit in data[0] comes after all of data[1]'s rows.
                        res = res + data[1].getDataSize();
                    }
                }
                break;
            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;
        }
        return res;
    }

    /**
     * Total number of rows visible through the window; it is the row range that getItem4Idx and
     * getIdx4Position work in. It returns 0 when empty.
     */
    public int getDataSize() {
        switch (state) {
            case STATE_EMPTY:
                break;
            case STATE_ONLY_FIRST_FULL:
                return data[0].getDataSize();
            case STATE_PREV_NEXT:
            case STATE_NEXT_PREV:
                // Both blocks count in either order, because the order only affects where rows
                // start, not how many there are.
                return data[0].getDataSize() + data[1].getDataSize();
            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;
        }
        return 0;
    }

    /**
     * Empties both blocks and returns to STATE_EMPTY, so the next startAdding4Direction begins
     * again with data[0]. closed4Adding and add2End are left unchanged, so the next round still
     * needs closed4Adding to be true.
     */
    public void clear() {
        state = STATE_EMPTY;
        data[0].getData().clear();
        data[1].getData().clear();
        // Recounting after clearing brings each block's view data in line with its now empty
        // contents.
        data[0].recountData4View();
        data[1].recountData4View();
        currentAddIdx = 0;
    }

    @Override
    public JDDiagDb4ItemAndEcHolder getItemOnPosition(SydeNorResult fr) {
        JDDiagDb4ItemAndEcHolder res = null;
        switch (state) {
            case STATE_EMPTY:
                break;
            case STATE_ONLY_FIRST_FULL:
                res = data[0].getItemOnPosition(fr);
                break;
            case STATE_PREV_NEXT: {
                res = data[0].getItemOnPosition(fr);
                if (res == null) {
                    res = data[1].getItemOnPosition(fr);
                }
                break;
            }
            case STATE_NEXT_PREV:
                res = data[1].getItemOnPosition(fr);
                if (res == null) {
                    res = data[0].getItemOnPosition(fr);
                }
                break;
            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;
        }
        return res;
    }

    @Override
    public SydeNorResult getEcOfNextChange(long _objId, long _currentEc, long _offsetInEc, JDIFindInPacket pcktFinder, JDBririVik pdesc) {
        long res = -1;
        long startEc0;
        long endEc0;
        long startEc1;
        long endEc1;
        switch (state) {
            case STATE_EMPTY:
                break;
            case STATE_ONLY_FIRST_FULL:
                if (!data[0].getData().isEmpty()) {
                    return data[0].getEcOfNextChange(_objId, _currentEc, _offsetInEc, pcktFinder, pdesc);
                }
                break;
            case STATE_PREV_NEXT:
                startEc0 = data[0].getFirstEc();
                endEc0 = data[0].getLastEc();
                startEc1 = data[1].getFirstEc();
                endEc1 = data[1].getLastEc();
                if ((_currentEc >= startEc0) && (_currentEc <= endEc0)) {
                    SydeNorResult r = data[0].getEcOfNextChange(_objId, _currentEc, _offsetInEc, pcktFinder, pdesc);
                    if (!r.isFound()) {
                        // The finder and descriptor are passed on unchanged to the continuation.
                        r = data[1].getEcOfNextChange(_objId, startEc1, 0, pcktFinder, pdesc);
                    }
                    return r;

                } else if ((_currentEc >= startEc1) && (_currentEc <= endEc1)) {
                    SydeNorResult r = data[1].getEcOfNextChange(_objId, _currentEc, _offsetInEc, pcktFinder, pdesc);
                    return r;
                }
                break;
            case STATE_NEXT_PREV:
                startEc0 = data[0].getFirstEc();
                endEc0 = data[0].getLastEc();
                startEc1 = data[1].getFirstEc();
                endEc1 = data[1].getLastEc();
                if ((_currentEc >= startEc1) && (_currentEc <= endEc1)) {
                    SydeNorResult r = data[1].getEcOfNextChange(_objId, _currentEc, _offsetInEc, pcktFinder, pdesc);
                    if (!r.isFound()) {
                        r = data[0].getEcOfNextChange(_objId, startEc0, 0, pcktFinder, pdesc);
                    }
                    return r;
                } else if ((_currentEc >= startEc0) && (_currentEc <= endEc0)) {
                    SydeNorResult r = data[0].getEcOfNextChange(_objId, _currentEc, _offsetInEc, pcktFinder, pdesc);
                    return r;
                }

                break;
            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;
        }
        return SydeNorResult.getInvalidResult();

    }

    @Override
    public SydeNorResult getEcOfPrevChange(long _objId, long _currentEc, long _offsetInEc, JDIFindInPacket pcktFinder, JDBririVik pdesc) {
        long res = -1;
        long startEc0;
        long endEc0;
        long startEc1;
        long endEc1;
        switch (state) {
            case STATE_EMPTY:
                break;
            case STATE_ONLY_FIRST_FULL:
                if (!data[0].getData().isEmpty()) {
                    return data[0].getEcOfPrevChange(_objId, _currentEc, _offsetInEc, pcktFinder, pdesc);
                }
                break;
            case STATE_PREV_NEXT:
                startEc0 = data[0].getFirstEc();
                endEc0 = data[0].getLastEc();
                startEc1 = data[1].getFirstEc();
                endEc1 = data[1].getLastEc();
                if ((_currentEc >= startEc1) && (_currentEc <= endEc1)) {
                    SydeNorResult r = data[1].getEcOfPrevChange(_objId, _currentEc, _offsetInEc, pcktFinder, pdesc);
                    if (!r.isFound()) {
                        r = data[0].getEcOfPrevChange(_objId, endEc0, Integer.MAX_VALUE, pcktFinder, pdesc);
                    }
                    return r;

                } else if ((_currentEc >= startEc0) && (_currentEc <= endEc0)) {
                    SydeNorResult r = data[0].getEcOfPrevChange(_objId, _currentEc, _offsetInEc, pcktFinder, pdesc);
                    return r;
                }
                break;
            case STATE_NEXT_PREV:
                startEc0 = data[0].getFirstEc();
                endEc0 = data[0].getLastEc();
                startEc1 = data[1].getFirstEc();
                endEc1 = data[1].getLastEc();
                if ((_currentEc >= startEc0) && (_currentEc <= endEc0)) {
                    SydeNorResult r = data[0].getEcOfPrevChange(_objId, _currentEc, _offsetInEc, pcktFinder, pdesc);
                    if (!r.isFound()) {
                        // NEXT_PREV: the earlier block data[1] is continued from endEc1 with
                        // offset Integer.MAX_VALUE.
                        r = data[1].getEcOfPrevChange(_objId, endEc1, Integer.MAX_VALUE, pcktFinder, pdesc);
                    }
                    return r;
                } else if ((_currentEc >= startEc1) && (_currentEc <= endEc1)) {
                    SydeNorResult r = data[1].getEcOfPrevChange(_objId, _currentEc, _offsetInEc, pcktFinder, pdesc);
                    return r;
                }

                break;
            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;
        }
        return SydeNorResult.getInvalidResult();

    }

    @Override
    public SydeNorResult getEcOfNextChange(long _objId, long _currentEc, long _offsetInEc, JDIFindInPacket pcktFinder, JDBririVik pdesc, String text) {
        long res = -1;
        long startEc0;
        long endEc0;
        long startEc1;
        long endEc1;
        switch (state) {
            case STATE_EMPTY:
                break;
            case STATE_ONLY_FIRST_FULL:
                if (!data[0].getData().isEmpty()) {
                    return data[0].getEcOfNextChange(_objId, _currentEc, _offsetInEc, pcktFinder, pdesc, text);
                }
                break;
            case STATE_PREV_NEXT:
                startEc0 = data[0].getFirstEc();
                endEc0 = data[0].getLastEc();
                startEc1 = data[1].getFirstEc();
                endEc1 = data[1].getLastEc();
                if ((_currentEc >= startEc0) && (_currentEc <= endEc0)) {
                    SydeNorResult r = data[0].getEcOfNextChange(_objId, _currentEc, _offsetInEc, pcktFinder, pdesc, text);
                    if (!r.isFound()) {
                        r = data[1].getEcOfNextChange(_objId, startEc1, 0, pcktFinder, pdesc, text);
                    }
                    return r;

                } else if ((_currentEc >= startEc1) && (_currentEc <= endEc1)) {
                    SydeNorResult r = data[1].getEcOfNextChange(_objId, _currentEc, _offsetInEc, pcktFinder, pdesc, text);
                    return r;
                }
                break;
            case STATE_NEXT_PREV:
                startEc0 = data[0].getFirstEc();
                endEc0 = data[0].getLastEc();
                startEc1 = data[1].getFirstEc();
                endEc1 = data[1].getLastEc();
                if ((_currentEc >= startEc1) && (_currentEc <= endEc1)) {
                    SydeNorResult r = data[1].getEcOfNextChange(_objId, _currentEc, _offsetInEc, pcktFinder, pdesc, text);
                    if (!r.isFound()) {
                        r = data[0].getEcOfNextChange(_objId, startEc0, 0, pcktFinder, pdesc, text);
                    }
                    return r;
                } else if ((_currentEc >= startEc0) && (_currentEc <= endEc0)) {
                    SydeNorResult r = data[0].getEcOfNextChange(_objId, _currentEc, _offsetInEc, pcktFinder, pdesc, text);
                    return r;
                }

                break;
            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;
        }
        return SydeNorResult.getInvalidResult();

    }

    @Override
    public SydeNorResult getEcOfPrevChange(long _objId, long _currentEc, long _offsetInEc, JDIFindInPacket pcktFinder, JDBririVik pdesc, String text) {
        long res = -1;
        long startEc0;
        long endEc0;
        long startEc1;
        long endEc1;
        switch (state) {
            case STATE_EMPTY:
                break;
            case STATE_ONLY_FIRST_FULL:
                if (!data[0].getData().isEmpty()) {
                    return data[0].getEcOfPrevChange(_objId, _currentEc, _offsetInEc, pcktFinder, pdesc, text);
                }
                break;
            case STATE_PREV_NEXT:
                startEc0 = data[0].getFirstEc();
                endEc0 = data[0].getLastEc();
                startEc1 = data[1].getFirstEc();
                endEc1 = data[1].getLastEc();
                if ((_currentEc >= startEc1) && (_currentEc <= endEc1)) {
                    SydeNorResult r = data[1].getEcOfPrevChange(_objId, _currentEc, _offsetInEc, pcktFinder, pdesc, text);
                    if (!r.isFound()) {
                        r = data[0].getEcOfPrevChange(_objId, endEc0, Integer.MAX_VALUE, pcktFinder, pdesc, text);
                    }
                    return r;

                } else if ((_currentEc >= startEc0) && (_currentEc <= endEc0)) {
                    SydeNorResult r = data[0].getEcOfPrevChange(_objId, _currentEc, _offsetInEc, pcktFinder, pdesc, text);
                    return r;
                }
                break;
            case STATE_NEXT_PREV:
                startEc0 = data[0].getFirstEc();
                endEc0 = data[0].getLastEc();
                startEc1 = data[1].getFirstEc();
                endEc1 = data[1].getLastEc();
                if ((_currentEc >= startEc0) && (_currentEc <= endEc0)) {
                    SydeNorResult r = data[0].getEcOfPrevChange(_objId, _currentEc, _offsetInEc, pcktFinder, pdesc, text);
                    if (!r.isFound()) {
                        r = data[1].getEcOfPrevChange(_objId, endEc1, Integer.MAX_VALUE, pcktFinder, pdesc, text);
                    }
                    return r;
                } else if ((_currentEc >= startEc1) && (_currentEc <= endEc1)) {
                    SydeNorResult r = data[1].getEcOfPrevChange(_objId, _currentEc, _offsetInEc, pcktFinder, pdesc, text);
                    return r;
                }

                break;
            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;
        }
        return SydeNorResult.getInvalidResult();

    }

    @Override
    public int getFirstRow4Ec(long ec) {
        int res = -1;
        switch (state) {
            case STATE_EMPTY:
                break;
            case STATE_ONLY_FIRST_FULL:
                if (!data[0].getData().isEmpty()) {
                    return data[0].getFirstRow4Ec(ec);
                }
                break;
            case STATE_PREV_NEXT:
                res = data[0].getFirstRow4Ec(ec);
                if (res != -1) {
                    return res;
                }
                res = data[1].getFirstRow4Ec(ec);
                // Example: ec first appears at row 3 of data[1], and data[0] holds 100 rows,
                // giving 103.
                return res == -1 ? -1 : res + data[0].getDataSize();
            case STATE_NEXT_PREV:
                res = data[1].getFirstRow4Ec(ec);
                if (res != -1) {
                    return res;
                }
                res = data[0].getFirstRow4Ec(ec);
                // NEXT_PREV: data[0]'s rows follow data[1]'s, so the shift is data[1]'s size.
                return res == -1 ? -1 : res + data[1].getDataSize();
            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;
        }
        return -1;
    }

    public static void main(String[] args) {

    }

    /**
     * Only data[0] holds data in the single-block state, so only it is recounted.
     */
    private void recountData4ViewFF() {
        data[0].recountData4View();
    }

    /**
     * Both blocks are recounted, including the one kept from the previous round, after every round
     * in a two-block state.
     */
    private void recountData4ViewPN() {
        data[0].recountData4View();
        data[1].recountData4View();
    }

    /**
     * The recount does not depend on block order, so this does the same work as
     * recountData4ViewPN.
     */
    private void recountData4ViewNP() {
        data[0].recountData4View();
        data[1].recountData4View();
    }

    /**
     * Writes the state and the EC bounds of each block in use through JDLogger.MsgW. addingEnd
     * calls it after every round.
     */
    private void logViewState() {
        switch (state) {
            case STATE_EMPTY:
                JDLogger.MsgW("SlidingView state:EMPTY");
                break;
            case STATE_ONLY_FIRST_FULL:
                JDLogger.MsgW("SlidingView state:FFull StartEc:" + data[0].getFirstEc() + " LastEc:" + data[0].getLastEc());
                break;
            case STATE_PREV_NEXT:

                JDLogger.MsgW("SlidingView state:PrevNext");
                JDLogger.MsgW("0StartEc:" + data[0].getFirstEc() + " 0LastEc:" + data[0].getLastEc());
                JDLogger.MsgW("1StartEc:" + data[1].getFirstEc() + " 1LastEc:" + data[1].getLastEc());
                break;

            case STATE_NEXT_PREV:
                JDLogger.MsgW("SlidingView state:NextPrev");
                JDLogger.MsgW("1StartEc:" + data[1].getFirstEc() + " 0LastEc:" + data[1].getLastEc());
                JDLogger.MsgW("0StartEc:" + data[0].getFirstEc() + " 1LastEc:" + data[0].getLastEc());
                break;

        }
    }

    /**
     * Asks for a data position for the EC and offset. In the two-block states data[0] is tried
     * first whatever the order, then data[1] if the answer is -1.
     */
    @Override
    public long getCurrentDataPos(long _currentEc, long _offsetInEc) {
        long res = -1;
        switch (state) {
            case STATE_EMPTY:
                break;
            case STATE_ONLY_FIRST_FULL:
                if (!data[0].getData().isEmpty()) {
                    res = data[0].getCurrentDataPos(_currentEc, _offsetInEc);
                }
                break;
            case STATE_PREV_NEXT:
            case STATE_NEXT_PREV:
                // Unlike the single-block case, the fallback to data[1] below runs even when
                // data[0] is empty, because res then stays -1.
                if (!data[0].getData().isEmpty()) {
                    res = data[0].getCurrentDataPos(_currentEc, _offsetInEc);
                }
                if (res == -1) {
                    res = data[1].getCurrentDataPos(_currentEc, _offsetInEc);
                }
                break;
            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;

        }
        return res;
    }

    @Override
    public SydeNorResult getEcOfNextChange(JDDb4Query4Find query, JDDiagDb4Position position, long _lengthInEcs) {
        long res = -1;
        long startEc0;
        long endEc0;
        long startEc1;
        long endEc1;
        switch (state) {
            case STATE_EMPTY:
                break;
            case STATE_ONLY_FIRST_FULL:
                if (!data[0].getData().isEmpty()) {
                    return data[0].getEcOfNextChange(query, position, _lengthInEcs);
                }
                break;
            case STATE_PREV_NEXT:
                startEc0 = data[0].getFirstEc();
                endEc0 = data[0].getLastEc();
                startEc1 = data[1].getFirstEc();
                endEc1 = data[1].getLastEc();
                // The query overloads choose the starting block only through position.getEc(). The
                // second block is searched from its first EC.
                if ((position.getEc() >= startEc0) && (position.getEc() <= endEc0)) {
                    SydeNorResult r = data[0].getEcOfNextChange(query, position, _lengthInEcs);
                    if (!r.isFound()) {
                        // A fresh position built from startEc1 replaces the caller's position, so
                        // the later block is searched from its start.
                        r = data[1].getEcOfNextChange(query, new JDDiagDb4Position(startEc1), _lengthInEcs);
                    }
                    return r;

                } else if ((position.getEc() >= startEc1) && (position.getEc() <= endEc1)) {
                    SydeNorResult r = data[1].getEcOfNextChange(query, position, _lengthInEcs);
                    return r;
                }
                break;
            case STATE_NEXT_PREV:
                startEc0 = data[0].getFirstEc();
                endEc0 = data[0].getLastEc();
                startEc1 = data[1].getFirstEc();
                endEc1 = data[1].getLastEc();
                if ((position.getEc() >= startEc1) && (position.getEc() <= endEc1)) {
                    SydeNorResult r = data[1].getEcOfNextChange(query, position, _lengthInEcs);
                    if (!r.isFound()) {
                        // NEXT_PREV continuation: the later block data[0] is searched from a
                        // position at startEc0.
                        r = data[0].getEcOfNextChange(query, new JDDiagDb4Position(startEc0), _lengthInEcs);
                    }
                    return r;
                } else if ((position.getEc() >= startEc0) && (position.getEc() <= endEc0)) {
                    SydeNorResult r = data[0].getEcOfNextChange(query, position, _lengthInEcs);
                    return r;
                }

                break;
            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;
        }
        return SydeNorResult.getInvalidResult();

    }

    @Override
    public SydeNorResult getEcOfPrevChange(JDDb4Query4Find query, JDDiagDb4Position position, long _lengthInEcs) {
        long res = -1;
        long startEc0;
        long endEc0;
        long startEc1;
        long endEc1;
        switch (state) {
            case STATE_EMPTY:
                break;
            case STATE_ONLY_FIRST_FULL:
                if (!data[0].getData().isEmpty()) {
                    return data[0].getEcOfPrevChange(query, position, _lengthInEcs);
                }
                break;
            case STATE_PREV_NEXT:
                startEc0 = data[0].getFirstEc();
                endEc0 = data[0].getLastEc();
                startEc1 = data[1].getFirstEc();
                endEc1 = data[1].getLastEc();
                if ((position.getEc() >= startEc1) && (position.getEc() <= endEc1)) {
                    SydeNorResult r = data[1].getEcOfPrevChange(query, position, _lengthInEcs);
                    if (!r.isFound()) {
                        // The continuation position is built from new SydeNorResult(endEc0, 0,
                        // Integer.MAX_VALUE), using the same Integer.MAX_VALUE as the other
                        // backward continuations.
                        r = data[0].getEcOfPrevChange(query, new JDDiagDb4Position(new SydeNorResult(endEc0, 0, Integer.MAX_VALUE)), _lengthInEcs);
                    }
                    return r;

                } else if ((position.getEc() >= startEc0) && (position.getEc() <= endEc0)) {
                    SydeNorResult r = data[0].getEcOfPrevChange(query, position, _lengthInEcs);
                    return r;
                }
                break;
            case STATE_NEXT_PREV:
                startEc0 = data[0].getFirstEc();
                endEc0 = data[0].getLastEc();
                startEc1 = data[1].getFirstEc();
                endEc1 = data[1].getLastEc();
                if ((position.getEc() >= startEc0) && (position.getEc() <= endEc0)) {
                    SydeNorResult r = data[0].getEcOfPrevChange(query, position, _lengthInEcs);
                    if (!r.isFound()) {
                        // NEXT_PREV: the earlier block data[1] is continued from a position built
                        // from endEc1.
                        r = data[1].getEcOfPrevChange(query, new JDDiagDb4Position(new SydeNorResult(endEc1, 0, Integer.MAX_VALUE)), _lengthInEcs);
                    }
                    return r;
                } else if ((position.getEc() >= startEc1) && (position.getEc() <= endEc1)) {
                    SydeNorResult r = data[1].getEcOfPrevChange(query, position, _lengthInEcs);
                    return r;
                }

                break;
            //*****************************************************************
            default: {
                JDAssert.FAIL("invalid state");
            }
            break;
        }
        return SydeNorResult.getInvalidResult();

    }

    @Override
    public long getDataCount() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
