/*
 * Shows a right-click popup menu over a JTree's items and picks the menu by the type of the
 * clicked item. The constructor attaches a JDTreeRightClickRelative to the tree, and that listener
 * calls back clicked with the component, the click position and the item. clicked stores the item
 * in the chosen popup's currentValue and then shows that popup. Each menu item's listener reads
 * currentValue only when the item is chosen. Both popups can copy the value's string to the system
 * clipboard, and the GPS popup can also show the position on a map.
 */
package cydara;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import jdbase.JDLogger;

import jdlocalizationsupport.JDLocalization;

import jdswingtools.JDITreeRightClickListener;
import jdswingtools.JDTreeRightClickRelative;

import packetvalue.JDPacketValue;
import packetvalue.JDPacketValueGPSPosition;

/**
 * Renderer value menu
 */
public  class CydaRaRightClick implements JDITreeRightClickListener {
    JDTreeRightClickRelative jdrightClick;    
    
    /**
     * Popup for any packet value. currentValue must be set before show, because the copy action
     * reads it only when chosen.
     */
    public static class PopUpBase extends  JPopupMenu  {
        public JDPacketValue currentValue=null;
            
        JMenuItem anItem;
                
        public PopUpBase(JDLocalization loc){
            
             anItem = new JMenuItem(loc.getLocalizedString("_copy2clipboard"));
             add(anItem);
            
             anItem.addActionListener(new ActionListener() {
                 public void actionPerformed(ActionEvent e) {
                     // currentValue is null when no value has been stored yet, or after clicked
                     // cleared it; nothing is copied then and the case is only logged.
                     if (currentValue!=null) {
                         JDLogger.MsgI("copy item to clipboard:"+currentValue.getValueAsString());
                         StringSelection stringSelection = new StringSelection( currentValue.getValueAsString() );
                         Clipboard clpbrd = Toolkit.getDefaultToolkit ().getSystemClipboard ();
                         // A null owner means no callback is made when another program later
                         // replaces the clipboard contents.
                         clpbrd.setContents(stringSelection, null);
                     } else {
                         JDLogger.MsgI("item is null");
                     }
                 }
             });
                
        }            
                        
    }

    /**
     * Holds the same copy item as PopUpBase plus a map item. clicked stores only
     * JDPacketValueGPSPosition instances in this popup, and the map action's cast depends on that.
     */
    public static class PopUpGPS extends  JPopupMenu  {
        public JDPacketValue currentValue=null;
            
        JMenuItem anItem;
                
        public PopUpGPS(JDLocalization loc){
            
             anItem = new JMenuItem(loc.getLocalizedString("_copy2clipboard"));
             add(anItem);
            
             anItem.addActionListener(new ActionListener() {
                 public void actionPerformed(ActionEvent e) {
                     if (currentValue!=null) {
                         JDLogger.MsgI("copy item to clipboard:"+currentValue.getValueAsString());
                         StringSelection stringSelection = new StringSelection( currentValue.getValueAsString() );
                         Clipboard clpbrd = Toolkit.getDefaultToolkit ().getSystemClipboard ();
                         clpbrd.setContents(stringSelection, null);
                     } else {
                         JDLogger.MsgI("item is null");
                     }
                 }
             });
          
             // anItem is reused for the second item; the copy item keeps its listener and stays in
             // the menu.
             anItem = new JMenuItem(loc.getLocalizedString("_showOnMap"));
             add(anItem);
         
             anItem.addActionListener(new ActionListener() {
                 public void actionPerformed(ActionEvent e) {
                     if (currentValue!=null) {
                         JDPacketValueGPSPosition gps = (JDPacketValueGPSPosition)currentValue;
                        
                         gps.showGpsPositionInBrowser();
                                  
                     } else {
                         JDLogger.MsgI("item is null");
                     }
                 }
             });                
        }
                        
    }
    
    /**
     * Field initializers run in textual order, so loc is built before the two popups that read
     * their item labels from it.
     */
    JDLocalization loc = new JDLocalization(this);
    PopUpBase popUpBase = new PopUpBase(loc);
    PopUpGPS popUpGPS = new PopUpGPS(loc);
    
    public   CydaRaRightClick(JTree tree){
        // The listener is given this object and calls clicked on a right click. It only receives
        // events once it is also registered as a mouse listener on the tree.
        jdrightClick = new JDTreeRightClickRelative(tree, this);
         tree.addMouseListener(jdrightClick);            
    }

     /**
     * Trigger for rightclicked
     * @param treeItem 
     */    
    @Override
    public void clicked(Component c, int x, int y, TreePath p,Object  treeItem) {
        
        // Logs the runtime class of every clicked item, whichever branch handles it.
        JDLogger.MsgI("treeItem:"+treeItem.getClass().getName());

        // Tested before the general JDPacketValue case, so GPS values get the menu with the map
        // item.
        if (treeItem instanceof JDPacketValueGPSPosition) {
            popUpGPS.currentValue =  (JDPacketValue)treeItem;
            popUpGPS.show(c, x, y);                
        } else if (treeItem instanceof JDPacketValue) {
            popUpBase.currentValue = (JDPacketValue)treeItem;
            popUpBase.show(c, x, y);
        } else {
            // Other items show no menu. The base popup's stored value is cleared, while the GPS
            // popup keeps its last value.
            popUpBase.currentValue=null;
        }
        
        
    }  
    
}
