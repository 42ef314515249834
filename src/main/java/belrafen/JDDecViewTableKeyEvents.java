/*
 * Connects a JTable of decoded records to per-item behaviors. The constructor binds Enter,
 * Alt+Enter and Backspace on the table to actions that fetch the current row's decoder from the
 * view and pass it to that item's behavior. It also listens to row and column selection. A row
 * change stores the lead row and runs selectAction, which calls the item's select behavior,
 * updates the filter and finder with the item and its neighbours, and reports the position.
 * currentRow is shared between the selection listener and every key action, so the keys always act
 * on the last selected row.
 */
package belrafen;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;

import jalveren.JDDiagDb4ItemAndEcHolder;

import bratatix.JDDecFilFindHolder;
import bratatix.JDIDataDecoder;
import bratatix.JDIItemDataDecoder;

public class JDDecViewTableKeyEvents implements TableColumnModelListener,ListSelectionListener{
    /**
     * Each of these keys links one key stroke in the table's input map to one action instance in
     * its action map.
     */
    private static final String enterAction = "jdEnterAction";
    private static final String altEnterAction= "jdAltEnterAction";
    private static final String bckAction= "jdBckAction";
    
    
    
    JTable table;
    JDTableDsReloadable view;
    JDIDataDecoder ddec;
    JDDecFilFindHolder holder;
    JDIPositionViewListener poslistener;
    /**
     * Lead indexes from the last selection events, clamped to 0 when the selection is empty.
     */
    int currentColumn;
    int currentRow;
    /**
     * Passed to onSelectAction on every row selection and changed only through
     * setFindTimeInAllViews.
     */
    boolean findTimeInAllViews;
    
    
    
    private class EnterAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            // The view returns null when the row cannot be loaded, and the action then does
            // nothing.
            JDIItemDataDecoder id =view.getValueAt(currentRow);
            if(id!=null){
                id.getItemBehavior().onEnterAction(id);
            }
        }
    }

    private class AltEnterAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            System.out.println("ALT-ENTER");
            JDIItemDataDecoder id =view.getValueAt(currentRow);
            if(id!=null){
                id.getItemBehavior().onAltEnterAction(id);
            }
        }
    }

    private class BckAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            JDIItemDataDecoder id =view.getValueAt(currentRow);
            if(id!=null){
                id.getItemBehavior().onBackspaceAction(id);
            }
        }
    }
    
    /**
     * Runs on each row selection change, and the item's own select behavior runs first. If holder
     * is null nothing else happens. If holder has a finder, the filter, the finder and the
     * position listener are all updated. If it has no finder, only the position listener is told.
     */
    private void selectAction(){
        JDIItemDataDecoder id =view.getValueAt(currentRow);
        if(id!=null){
            id.getItemBehavior().onSelectAction(id,findTimeInAllViews);
            if(holder!=null){
                if(holder.getFinder()!=null){
                    if(holder.getFilter()!=null){
                        holder.getFilter().setSelectedItem(id);
                    }
            JDDiagDb4ItemAndEcHolder currHldr = id.getItem();
            JDDiagDb4ItemAndEcHolder prevHldr = null;
            JDIItemDataDecoder prevId = null;
            JDIItemDataDecoder nextId = null;
            JDDiagDb4ItemAndEcHolder nextHldr = null;
            // The next row is used only if it exists and can be loaded; otherwise the current item
            // stands in. For example, with 5 rows and currentRow 4, 5 > 5 is false, so the next
            // item is the current one.
            if(view.getRowCount()>currentRow+1){
                        nextId = view.getValueAt(currentRow+1);
                        if(nextId==null){
                            nextId=id;
                        }
                  nextHldr = nextId.getItem();
                    }else{
                       nextId=id;
                       nextHldr=currHldr;
                    }
            // Row 0 has no previous row, so the current item also serves as the previous one.
            if(currentRow>0){
                        prevId = view.getValueAt(currentRow-1);
                        if(prevId==null){
                            prevId=id;
                        }
                        prevHldr = prevId.getItem();
            }else{
                prevId = id;
                        prevHldr=currHldr; 
            }
            holder.getFinder().setSelectedItem(id,currHldr, prevId, prevHldr, nextId, nextHldr);
             poslistener.setPosition(id, currHldr);
                } else{
                    // Without a finder, only the position listener learns of the selection.
                    JDDiagDb4ItemAndEcHolder currHldr = id.getItem();
             poslistener.setPosition(id, currHldr);
                }
            }
        }
    }
    /**
     * Builds the same current, previous and next triple as selectAction, but only hands it to the
     * finder: no behavior call, no filter update and no position report.
     */
    public void selectCurrentObjToFinder(){
        JDIItemDataDecoder id =view.getValueAt(currentRow);
        if(id!=null){
            if(holder!=null){
                if(holder.getFinder()!=null){
            JDDiagDb4ItemAndEcHolder currHldr = id.getItem();
            JDDiagDb4ItemAndEcHolder prevHldr = null;
            JDIItemDataDecoder prevId = null;
            JDIItemDataDecoder nextId = null;
            JDDiagDb4ItemAndEcHolder nextHldr = null;
            if(view.getRowCount()>currentRow+1){
                        nextId = view.getValueAt(currentRow+1);
                        if(nextId==null){
                            nextId=id;
                        }
                  nextHldr = nextId.getItem();
                    }else{
                       nextId=id;
                       nextHldr=currHldr;
                    }
            if(currentRow>0){
                        prevId = view.getValueAt(currentRow-1);
                        if(prevId==null){
                            prevId=id;
                        }
                        prevHldr = prevId.getItem();
            }else{
                prevId = id;
                        prevHldr=currHldr; 
            }
            holder.getFinder().setSelectedItem(id,currHldr, prevId, prevHldr, nextId, nextHldr);
                } 
            }
        }
    }
    

    
    public JDDecViewTableKeyEvents(JTable table,JDTableDsReloadable view,
            JDDecFilFindHolder holder,JDIPositionViewListener poslistener){
        this.table=table;
        this.view=view;
        // holder is used here at once, so the constructor needs a non-null holder.
        this.ddec=holder.getDecoder();
        this.holder=holder;
        this.poslistener=poslistener;
        
        
        KeyStroke enter= KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0);
        
        
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT fires these keys when the table, or a component
        // inside it such as a cell editor, has focus.
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).
                put(enter, enterAction);
        table.getActionMap().put(enterAction,new EnterAction());
        
        KeyStroke enter1= KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.ALT_DOWN_MASK);
        
        
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(enter1, altEnterAction);
        table.getActionMap().put(altEnterAction,new AltEnterAction());
        
        KeyStroke enter2= KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE,0);
        
        
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(enter2, bckAction);
        table.getActionMap().put(bckAction, new BckAction());
        
        // These two listeners are what keep currentRow and currentColumn up to date for the key
        // actions.
        table.getSelectionModel().addListSelectionListener(this);
        table.getColumnModel().addColumnModelListener(this);
        
    }

    @Override
    public void columnAdded(TableColumnModelEvent e) {
        
    }

    @Override
    public void columnRemoved(TableColumnModelEvent e) {
       
    }

    @Override
    public void columnMoved(TableColumnModelEvent e) {
       
    }

    @Override
    public void columnMarginChanged(ChangeEvent e) {
        
    }

    @Override
    public void columnSelectionChanged(ListSelectionEvent e) {
        // The cast expects the column model's selection model to be a DefaultListSelectionModel.
        // Its lead index is -1 when nothing is selected, and that is clamped to 0.
        currentColumn=((DefaultListSelectionModel)e.getSource()).getLeadSelectionIndex();
        if(currentColumn<0){
            currentColumn=0;
        }
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Clamping -1 to 0 means that clearing the selection still runs selectAction, for row 0.
        currentRow=((DefaultListSelectionModel)e.getSource()).getLeadSelectionIndex();
                if(currentRow<0){
            currentRow=0;
        }
        selectAction();
        
    }

    public int getCurrentColumn() {
        return currentColumn;
    }

    public int getCurrentRow() {
        return currentRow;
    }

    public void setFindTimeInAllViews(boolean findTimeInAllViews) {
        this.findTimeInAllViews = findTimeInAllViews;
    }
    
   

    
}
