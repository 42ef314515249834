/*
 * Shows the records of a sequential database in a table, one page of up to 1000 ECs at a time,
 * with toolbar buttons for paging, zoom, filter, finder, time lock, time measurement, object
 * selection and copying a line. The constructor reads the first page into a sliding data buffer
 * that backs the table model. It also wires a key-event listener whose position callback fills the
 * status label. The four paging buttons share one order: mute column settings, start adding in a
 * direction, read an interval (filtered when a filter is set), end adding, reload the model,
 * scroll, update the progress bar, then reapply column settings. Other views and panels move this
 * one through setPosition, setFilter, findTime and setLock, and flags guard against re-entry.
 */
package belrafen;

import JDGuiFrameworkBase.JDActionsTable;
import JDGuiFrameworkBase.JDJPanelTimeFindable;
import JDGuiFrameworkBase.JDScreenManager;

import JDIcons.JDIcons_2;

import docsupport.JDDocSupport;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import jdbase.JDDiffTime;
import jdbase.JDLogger;
import jdbase.JDTimeDate;

import jalveren.JDDiagDb4Filter;
import jalveren.SydeNor;
import jalveren.JDDiagDb4ItemAndEcHolder;
import jalveren.JDDiagDb4Position;
import jalveren.JDDiagDb4SeqDataSliding;
import jalveren.JDIDiagDb4;
import jalveren.JDIDiagDb4Read;
import jalveren.JDIDiagDb4SetFilter;
import jalveren.JDIDiagDb4SetPosition;

import bratatix.JDDataDecoderObjectFilter;
import bratatix.JDDataDecoderObjectFinder;
import bratatix.JDDecFilFindHolder;
import bratatix.JDIItemDataDecoder;

import jddocgen.JDDocOutHtml;

import jdswingtools.JDInvertedProgressBar;
import jdswingtools.JDJToolbarDocGen;
import jdswingtools.JDTableCellObject;
import jdswingtools.JDTableCellRenderer;
import jdswingtools.JDTableParams;
import jdswingtools.JDTableTools;

/**
 * Acts as both position setter and filter setter, so the finder and filter panels built in the
 * constructor can drive this view directly.
 */
public class JDJPanelDb4ViewSeq extends JDJPanelTimeFindable implements JDIDiagDb4SetPosition,JDIDiagDb4SetFilter{

    /**
     * Column widths and zoom for the table, loaded from params in the constructor and reapplied
     * after each reload.
     */
    JDTableParams tparams;
    JDScreenManager screenmng;
    JDDecFilFindHolder holder;
    JDIDiagDb4 db4;
    JDIDiagDb4Read reader;
    /**
     * Sliding buffer holding the currently loaded ECs; it feeds both the table model and the
     * finder, so every reload through it changes what both see.
     */
    JDDiagDb4SeqDataSliding sdata;
    JDTableDsReloadable ds;
    JDDecViewTableKeyEvents listener;
    JDDiagDb4Filter filter;
    /**
     * Scratch position reused by the Left and Right handlers to remember the selected row across a
     * page load; it is cleared before each use.
     */
    JDDiagDb4Position tmpDbPosition;
    /**
     * Scratch holder that receives the selected row's item before it is turned into tmpDbPosition.
     */
    JDDiagDb4ItemAndEcHolder tmpDbItemHolder;
    SydeNor find;
    /**
     * Set by close; isAvailable reports its negation.
     */
    boolean closed;
    /**
     * Guards findTime against being entered again while a lookup is running.
     */
    boolean inFindTime;
    /**
     * Guards setPosition against being entered again while it is moving the table.
     */
    boolean inSetPos;
    boolean inFindTimeFromExternalSource;
    /**
     * EC of the row last reported by the key-event listener; the time-measure toggle uses it as
     * the mark.
     */
    private long currentEc;
    /**
     * Time of that row; it becomes diffTime's start when the time mark is set, and its end on each
     * later move.
     */
    private long currentTime;
    private JDDiffTime diffTime = new JDDiffTime();
    /**
     * Page size in ECs for every interval read, and the window size given to the sliding buffer.
     */
    private final static int ECS_PER_LOAD=1000;

    /**
     * Creates the view for the db4 data (not reduced)
     * @param screenmng
     * @param params
     */
    public JDJPanelDb4ViewSeq(String name, JDScreenManager screenmng,JDDecFilFindHolder holder, JDIDiagDb4 db4,JDIDiagDb4Read reader, JDJPanelDb4ViewSeqParams params) {
        // Delegates with reduced set to false, so this constructor always builds the full data
        // source when params is given.
        this(name,screenmng,holder,db4,reader,params,false);
    }
    
     /**
     * Creates new form JDJPanelDb4ViewSeq
     */
    public JDJPanelDb4ViewSeq(String name,JDScreenManager screenmng,JDDecFilFindHolder holder, JDIDiagDb4 db4,JDIDiagDb4Read reader, JDJPanelDb4ViewSeqParams params,boolean reduced) {
        // The fields must be set before initComponents and the later steps, because the data
        // source, finder and filter wiring below read holder, db4 and reader.
        this.screenmng = screenmng;
        this.holder=holder;
        this.db4=db4;
        this.reader=reader;
        // Widgets must exist before setToolBar replaces their text with icons and before the
        // renderer and model are attached to jTable1.
        initComponents();
        setToolBar();
        setName(name);
        jTable1.setDefaultRenderer(JDTableCellObject.class, new JDTableCellRenderer());
        tmpDbPosition = new JDDiagDb4Position();
        tmpDbItemHolder = new JDDiagDb4ItemAndEcHolder();
        // The sliding buffer is sized to one page, so a page load in one direction pushes out data
        // at the other end.
        sdata = new JDDiagDb4SeqDataSliding(ECS_PER_LOAD);
        // The reduced data source is used only when params is present. The show-value and
        // show-data flags are passed inverted, so a true isShowValue becomes false for the data
        // source.
        if(reduced&&params!=null){
            ds = new BelraFenSlidingReducedDs(sdata, holder.getDecoder(),!params.isShowValue(),!params.isShowData());
        }else if(params!=null){    
            ds = new BelraFenSlidingDs(sdata, holder.getDecoder(),!params.isShowValue(),!params.isShowData());
        }else{
            // Without params neither flag is set, which matches params that have both show options
            // on.
            ds = new BelraFenSlidingDs(sdata, holder.getDecoder(),false,false);
        }
        find = new SydeNor(sdata, reader);
        // First page: adding forward and reading ECs 0 to 1000 from the unfiltered reader, since
        // no filter is set yet.
        sdata.startAdding4Direction(true);
            reader.getSeqData4Interval(0, ECS_PER_LOAD, sdata.getCurrentData4Adding());
        sdata.addingEnd();
        // A filter panel is registered at screen slot 2 and bound to this view as its setter;
        // without one, the filter button is hidden.
        if(holder.getFilter()!=null){
            this.holder.getFilter().initFilterSetter(this);
            screenmng.addJDJpanel(2,holder.getFilter());
        }else{
            jButtonFilter.setVisible(false);
        }
        if(holder.getFinder()!=null){
            // The finder gets this view as its position setter; when a filter exists it also gets
            // this view as filter setter.
            if(holder.getFilter()!=null){
                this.holder.getFinder().initObjectFinder(this, find, this);
            }else{    
                this.holder.getFinder().initObjectFinder(this, find);
            }
            screenmng.addJDJpanel(0,holder.getFinder());
        }else{
            jButtonFind.setVisible(false);
        }
        if(holder.getInfo()==null){
            jButtonDbInfo.setVisible(false);
        }
        // The key-event listener reports row moves through this callback, which updates the
        // current EC and time and writes the status line.
        listener = new JDDecViewTableKeyEvents(jTable1,ds, holder, new JDIPositionViewListener() {
            @Override
            public void setPosition(JDIItemDataDecoder id,JDDiagDb4ItemAndEcHolder selItem) {
                // The decoder is shared, so its current item is saved, the selected item is
                // decoded to read EC, time and name, and the saved item is decoded again at the
                // end of the callback.
                JDDiagDb4ItemAndEcHolder tmp = id.getItem();
                id.decode(selItem);
                currentEc = id.getEc();
                currentTime = id.getTime();
                String timeDiff="";
                // A time difference is appended only when the data source has a time mark set; the
                // mark's start time was stored by the time-measure toggle.
                if(ds instanceof BelraFenSlidingReducedDs){
                    BelraFenSlidingReducedDs dsr = (BelraFenSlidingReducedDs)ds;
                    if(dsr.isTimeMarkSet()){
                        diffTime.setEndTime(currentTime);
                        timeDiff+=" <b>TimeDiff:</b>"+diffTime.getTimeDiffString();
                    }
                }else if(ds instanceof BelraFenSlidingDs){
                    BelraFenSlidingDs dsr = (BelraFenSlidingDs)ds;
                    if(dsr.isTimeMarkSet()){
                        diffTime.setEndTime(currentTime);
                        timeDiff+=" <b>TimeDiff:</b>"+diffTime.getTimeDiffString();
                    }
                }
                long timeInMillis = id.getTime();
                String date = JDTimeDate.getDateString4StaticTimeZone(timeInMillis);
                String time = JDTimeDate.getTimeString4StaticTimeZone(timeInMillis);
                String tz = JDTimeDate.getTimeZoneString4StaticTimeZone(timeInMillis);
                // The label is HTML so the field names can be bold. Example: EC 42 gives "EC:42
                // Time:<date> <time> <zone> Name:<full name>", plus the TimeDiff part when a mark
                // is set.
                jLabelTime.setText("<html><b> EC:</b>"+id.getEc()+
                        " <b>Time:</b>"+date+" "+time+" "+tz+
                        " <b>Name:</b>"+id.getFullName().toString()+
                        timeDiff);
                id.decode(tmp);
            }
        });
        // Replaces the placeholder model created in initComponents.
        jTable1.setModel(ds);
        tparams = new JDTableParams();
        tparams.getZoomFromTable(jTable1);
        tparams.registerColSizeListener(jTable1);
        // Widths for columns 0 to 8 come from params; without params the table keeps the widths
        // tparams read from it.
        if(params!=null){
            tparams.setColWidth(0, params.getColWidth4(0));
            tparams.setColWidth(1, params.getColWidth4(1));
            tparams.setColWidth(2, params.getColWidth4(2));
            tparams.setColWidth(3, params.getColWidth4(3));
            tparams.setColWidth(4, params.getColWidth4(4));
            tparams.setColWidth(5, params.getColWidth4(5));
            tparams.setColWidth(6, params.getColWidth4(6));
            tparams.setColWidth(7, params.getColWidth4(7));
            tparams.setColWidth(8, params.getColWidth4(8));
        }
        // Registers this panel in the shared view set that setLock2AllViews walks and that close
        // leaves again through removeView.
        addView(this);
        // Applied last, so the widths set above take effect on the table that now uses the final
        // model.
        tparams.apply2Table(jTable1);
    }

    /**
     * Initialize form
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Builds the widgets and layout: a toolbar of buttons on top, a second toolbar holding the
        // status label, and below them the table in a scroll pane with a vertical progress bar
        // beside it.
        jToolBar1 = new JToolBar();
        jButtonZoomIn = new JButton();
        jButtonZoomOut = new JButton();
        jButtonFilter = new JButton();
        jButtonFind = new JButton();
        jButtonHome = new JButton();
        jButtonLeft = new JButton();
        jButtonRight = new JButton();
        jButtonEnd = new JButton();
        jToggleButtonLock = new JToggleButton();
        jToggleButtonTimeMeasure = new JToggleButton();
        jToggleButtonSelect = new JToggleButton();
        jButtonDbInfo = new JButton();
        jButtonCopyActiveLine = new JButton();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jProgressBar1 = new JDInvertedProgressBar();
        jToolBar2 = new JToolBar();
        jLabel1 = new JLabel();
        jLabelTime = new JLabel();

        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);

        jButtonZoomIn.setText("zoomIn");
        jButtonZoomIn.setFocusable(false);
        jButtonZoomIn.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonZoomIn.setVerticalTextPosition(SwingConstants.BOTTOM);
        // Each button delegates to its handler method; setToolBar later swaps the text set here
        // for an icon and tooltip.
        jButtonZoomIn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonZoomInActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonZoomIn);

        jButtonZoomOut.setText("zoomOut");
        jButtonZoomOut.setFocusable(false);
        jButtonZoomOut.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonZoomOut.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonZoomOut.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonZoomOutActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonZoomOut);

        jButtonFilter.setText("filter");
        jButtonFilter.setFocusable(false);
        jButtonFilter.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonFilter.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonFilter.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonFilterActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonFilter);

        jButtonFind.setText("find");
        jButtonFind.setFocusable(false);
        jButtonFind.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonFind.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonFind.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonFindActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonFind);

        jButtonHome.setText("<<");
        jButtonHome.setFocusable(false);
        jButtonHome.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonHome.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonHome.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonHomeActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonHome);

        jButtonLeft.setText("<");
        jButtonLeft.setFocusable(false);
        jButtonLeft.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonLeft.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonLeft.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonLeftActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonLeft);

        jButtonRight.setText(">");
        jButtonRight.setFocusable(false);
        jButtonRight.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonRight.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonRight.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonRightActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonRight);

        jButtonEnd.setText(">>");
        jButtonEnd.setFocusable(false);
        jButtonEnd.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonEnd.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonEnd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonEndActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonEnd);

        jToggleButtonLock.setText("lock");
        jToggleButtonLock.setFocusable(false);
        jToggleButtonLock.setHorizontalTextPosition(SwingConstants.CENTER);
        jToggleButtonLock.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToggleButtonLock.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButtonLockActionPerformed(evt);
            }
        });
        jToolBar1.add(jToggleButtonLock);

        jToggleButtonTimeMeasure.setText("time");
        jToggleButtonTimeMeasure.setFocusable(false);
        jToggleButtonTimeMeasure.setHorizontalTextPosition(SwingConstants.CENTER);
        jToggleButtonTimeMeasure.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToggleButtonTimeMeasure.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButtonTimeMeasureActionPerformed(evt);
            }
        });
        jToolBar1.add(jToggleButtonTimeMeasure);

        jToggleButtonSelect.setText("select");
        jToggleButtonSelect.setFocusable(false);
        jToggleButtonSelect.setHorizontalTextPosition(SwingConstants.CENTER);
        jToggleButtonSelect.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToggleButtonSelect.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButtonSelectActionPerformed(evt);
            }
        });
        jToolBar1.add(jToggleButtonSelect);

        jButtonDbInfo.setText("dbinfo");
        jButtonDbInfo.setFocusable(false);
        jButtonDbInfo.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonDbInfo.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonDbInfo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonDbInfoActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonDbInfo);

        jButtonCopyActiveLine.setText("copyActiveLine");
        jButtonCopyActiveLine.setFocusable(false);
        jButtonCopyActiveLine.setHorizontalTextPosition(SwingConstants.CENTER);
        jButtonCopyActiveLine.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButtonCopyActiveLine.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonCopyActiveLineActionPerformed(evt);
            }
        });
        jToolBar1.add(jButtonCopyActiveLine);

        // A monospaced font keeps decoded values aligned in columns.
        jTable1.setFont(new Font("Monospaced", 0, 12));
        // Placeholder four-by-four model, replaced in the constructor by the real data source.
        jTable1.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // Auto-resize is off, so the column widths tparams keeps are honoured and the table
        // scrolls horizontally.
        jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Single selection, because every handler works on one selected row.
        jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(jTable1);

        // The progress bar stands vertically beside the table; setPosition2ProgressBar sets its
        // value to how far into the database the page ends.
        jProgressBar1.setOrientation(SwingConstants.VERTICAL);

        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);

        jLabel1.setText(" ");
        jLabel1.setPreferredSize(new Dimension(10, 15));
        jToolBar2.add(jLabel1);

        // A very wide preferred size lets the long HTML status line show without being cut short
        // inside the toolbar.
        jLabelTime.setPreferredSize(new Dimension(2000, 15));
        jToolBar2.add(jLabelTime);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jToolBar1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(jScrollPane1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jProgressBar1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(jToolBar2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Vertical stack: main toolbar fixed at 33 pixels, status toolbar at 25, then the table
        // area, which takes the remaining height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jToolBar1, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jToolBar2, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 388, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jProgressBar1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())))
        );
    }//GEN-END:initComponents

    /**
     * Loads the next page after the buffer's last EC. Example: last EC 3000 and 10000 ECs in the
     * database gives a read of 3001 to 4000.
     */
    private void jButtonRightActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonRightActionPerformed
        tparams.setIgnoreChanges(true);
        long lastEc = sdata.getLastEc();
        // When a full page no longer fits, it jumps to the last page instead. Example: last EC
        // 1000 with 1500 ECs, and 1500 < 2000, so End is called. End resets the ignore flag
        // itself, so returning early here leaves tparams consistent.
        if(db4.getEcCount()<lastEc+ECS_PER_LOAD){
            jButtonEndActionPerformed(null);
            return;
        }else{
            // The selected row's position is stored before loading, so the same record can be
            // selected again after the buffer shifts.
            tmpDbPosition.clear();
            int row = listener.getCurrentRow();
            if(row!=-1){
                if(sdata.getItem4Idx(row, tmpDbItemHolder)){
                    tmpDbPosition.setPosFromItemAndEcHolder(tmpDbItemHolder);
                }
            }
            sdata.startAdding4Direction(true);
            if(filter!=null){
                reader.getSeqDataFiltered4Interval(lastEc+1, lastEc+ECS_PER_LOAD, filter, sdata.getCurrentData4Adding());
            }else{    
                reader.getSeqData4Interval(lastEc+1, lastEc+ECS_PER_LOAD, sdata.getCurrentData4Adding());
            }
            sdata.addingEnd();
            ds.reload();
            // If the remembered record is still in the buffer it is selected; if it was pushed
            // out, nothing is scrolled. With no remembered row, the first row is selected.
            if(tmpDbPosition.isFound()){
                int idx = sdata.getIdx4Position(tmpDbPosition);
                if(idx!=-1){
                    JDTableTools.scrollToAndSetAsActive(jTable1, idx, 0);
                }
            }else{
                JDTableTools.scrollToAndSetAsActive(jTable1, 0, 0);
            }
            // Prints the buffer bounds and size to standard output after each forward page.
            System.out.println("sdata start:"+sdata.getFirstEc());
            System.out.println("sdata end:"+sdata.getLastEc());
            System.out.println("sdata size:"+sdata.getDataSize());
            setPosition2ProgressBar();
        }    
        tparams.setIgnoreChanges(false);
        tparams.apply2Table(jTable1);
    }//GEN-LAST:event_jButtonRightActionPerformed

    /**
     * Loads the page before the buffer's first EC. Example: first EC 2500 gives startEc 1500 and a
     * read of 1500 to 2500, added backwards.
     */
    private void jButtonLeftActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonLeftActionPerformed
        tparams.setIgnoreChanges(true);
        long startEc = sdata.getFirstEc()-ECS_PER_LOAD;
        // When a full page would start before EC 0 it goes to the first page instead. Example:
        // first EC 800 gives -200, so Home is called.
        if(startEc<0){
            jButtonHomeActionPerformed(null);
            return;
        }else{    
            tmpDbPosition.clear();
            int row = listener.getCurrentRow();
            if(row!=-1){
                if(sdata.getItem4Idx(row, tmpDbItemHolder)){
                    tmpDbPosition.setPosFromItemAndEcHolder(tmpDbItemHolder);
                }
            }
            // Adding backwards places the new data in front of the rows already loaded.
            sdata.startAdding4Direction(false);
            if(filter!=null){
                reader.getSeqDataFiltered4Interval(startEc, startEc+ECS_PER_LOAD, filter, sdata.getCurrentData4Adding());
            }else{    
                reader.getSeqData4Interval(startEc, startEc+ECS_PER_LOAD, sdata.getCurrentData4Adding());
            }    
            sdata.addingEnd();
            ds.reload();
            if(tmpDbPosition.isFound()){
                int idx = sdata.getIdx4Position(tmpDbPosition);
                if(idx!=-1){
                    JDTableTools.scrollToAndSetAsActive(jTable1, idx, 0);
                }
            }else{
                JDTableTools.scrollToAndSetAsActive(jTable1, 0, 0);
            }
            System.out.println("sdata start:"+sdata.getFirstEc());
            System.out.println("sdata end:"+sdata.getLastEc());
            System.out.println("sdata size:"+sdata.getDataSize());
            setPosition2ProgressBar();
        }
        tparams.setIgnoreChanges(false);
        tparams.apply2Table(jTable1);
    }//GEN-LAST:event_jButtonLeftActionPerformed

    private void jButtonZoomInActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonZoomInActionPerformed
        tparams.zoomIn(jTable1);
    }//GEN-LAST:event_jButtonZoomInActionPerformed

    private void jButtonZoomOutActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonZoomOutActionPerformed
        tparams.zoomOut(jTable1);
    }//GEN-LAST:event_jButtonZoomOutActionPerformed

    /**
     * Clears the buffer and loads ECs 0 to 1000, with the filter applied when one is set, then
     * selects the first row.
     */
    private void jButtonHomeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonHomeActionPerformed
        tparams.setIgnoreChanges(true);
        sdata.clear();
        long startEc = 0;
        sdata.startAdding4Direction(true);
        if(filter!=null){
            reader.getSeqDataFiltered4Interval(startEc, startEc+ECS_PER_LOAD, filter, sdata.getCurrentData4Adding());
        }else{    
            reader.getSeqData4Interval(startEc, startEc+ECS_PER_LOAD, sdata.getCurrentData4Adding());
        }    
        sdata.addingEnd();
        ds.reload();
        JDTableTools.scrollToAndSetAsActive(jTable1, 0, 0);
        setPosition2ProgressBar();
        tparams.setIgnoreChanges(false);
        tparams.apply2Table(jTable1);
    }//GEN-LAST:event_jButtonHomeActionPerformed

    /**
     * Clears the buffer and loads the final page of the database, then selects its last row.
     */
    private void jButtonEndActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonEndActionPerformed
        tparams.setIgnoreChanges(true);
        sdata.clear();
        // The last page ends with the last EC; ECs count from 1, so the interval ends one past it.
        long startEc = db4.getEcCount()-ECS_PER_LOAD+1;
        sdata.startAdding4Direction(true);
        if(filter!=null){
            reader.getSeqDataFiltered4Interval(startEc, startEc+ECS_PER_LOAD, filter, sdata.getCurrentData4Adding());
        }else{    
            reader.getSeqData4Interval(startEc, startEc+ECS_PER_LOAD, sdata.getCurrentData4Adding());
        }    
        sdata.addingEnd();
        ds.reload();
        // An empty result gives a row count of 0, so the row is forced to 0 rather than -1.
        int lastRow = ds.getRowCount()-1;
        if(lastRow==-1){
            lastRow=0;
        }    
        JDTableTools.scrollToAndSetAsActive(jTable1, lastRow, 0);
        setPosition2ProgressBar();
        tparams.setIgnoreChanges(false);
        tparams.apply2Table(jTable1);
    }//GEN-LAST:event_jButtonEndActionPerformed

    /**
     * Brings the filter panel to front, or adds it at slot 0 if the screen manager did not select
     * it.
     */
    private void jButtonFilterActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonFilterActionPerformed
        if(holder!=null){
            JDDataDecoderObjectFilter fil = holder.getFilter();
            // selectPanel returns false when the panel could not be selected; only then is it
            // added again.
            boolean selected = screenmng.selectPanel(fil);
            if(!selected){
                screenmng.addJDJpanel(0,fil);
            }
        }
    }//GEN-LAST:event_jButtonFilterActionPerformed

    private void jButtonFindActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonFindActionPerformed
        if(holder!=null){
            JDDataDecoderObjectFinder finder = holder.getFinder();
            boolean selected = screenmng.selectPanel(finder);
            if(!selected){
                screenmng.addJDJpanel(0,finder);
            }
        }
    }//GEN-LAST:event_jButtonFindActionPerformed

    /**
     * The listener is told whether to look up time in all views, and every registered view is sent
     * the lock state with this panel as source.
     */
    private void jToggleButtonLockActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jToggleButtonLockActionPerformed
        boolean selected = jToggleButtonLock.isSelected();
        listener.setFindTimeInAllViews(selected);
        setLock2AllViews(selected,this);
    }//GEN-LAST:event_jToggleButtonLockActionPerformed

private void jButtonDbInfoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonDbInfoActionPerformed
    // The info panel is opened at slot 1 when it cannot be selected; the button is hidden when
    // there is no info panel.
    if(holder.getInfo()!=null){
        boolean selected = screenmng.selectPanel(holder.getInfo());
        if(!selected){
            screenmng.addJDJpanel(1,holder.getInfo());
        }
    }
}//GEN-LAST:event_jButtonDbInfoActionPerformed

/**
 * Turning the toggle on sets the current row's EC and time as the mark and starts diffTime there;
 * turning it off clears the mark. Both data source types are handled the same way.
 */
private void jToggleButtonTimeMeasureActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jToggleButtonTimeMeasureActionPerformed
    if(ds instanceof BelraFenSlidingReducedDs){
        int row = jTable1.getSelectedRow();
        BelraFenSlidingReducedDs dsr = (BelraFenSlidingReducedDs)ds;
        if(jToggleButtonTimeMeasure.isSelected()){
            dsr.setEcAsTimeMark(currentEc, currentTime);
            diffTime.setStartTime(currentTime);
        }else{
            dsr.clearTimeMark();
        }
        // The data is reloaded so the mark shows in the table, and the previously selected row is
        // selected again.
        dsr.reloadData();
        JDTableTools.scrollToAndSetAsActive(jTable1, row, 0);
    }else if(ds instanceof BelraFenSlidingDs){
        int row = jTable1.getSelectedRow();
        BelraFenSlidingDs dsr = (BelraFenSlidingDs)ds;
        if(jToggleButtonTimeMeasure.isSelected()){
            dsr.setEcAsTimeMark(currentEc, currentTime);
            diffTime.setStartTime(currentTime);
        }else{
            dsr.clearTimeMark();
        }
        dsr.reloadData();
        JDTableTools.scrollToAndSetAsActive(jTable1, row, 0);
    }
}//GEN-LAST:event_jToggleButtonTimeMeasureActionPerformed

/**
 * Works only with the reduced data source. When on with a row selected, that row's object id is
 * marked and also handed to the finder when one exists.
 */
private void jToggleButtonSelectActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jToggleButtonSelectActionPerformed
    if(ds instanceof BelraFenSlidingReducedDs){
        int row = jTable1.getSelectedRow();
        BelraFenSlidingReducedDs dsr = (BelraFenSlidingReducedDs)ds;
        if(jToggleButtonSelect.isSelected()&&row!=-1){
            long objId = ds.getValueAt(row).getItem().getDitem().getObjId();
            dsr.setObjAsSelected(objId);
            if(holder.getFinder()!=null){
                listener.selectCurrentObjToFinder();
            }
        }else{
            // -1 clears the selected object; this branch also runs when the toggle is on but no
            // row is selected.
            dsr.setObjAsSelected(-1);
        }
        dsr.reloadData();
        JDTableTools.scrollToAndSetAsActive(jTable1, row, 0);
    }
}//GEN-LAST:event_jToggleButtonSelectActionPerformed

private void jButtonCopyActiveLineActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonCopyActiveLineActionPerformed
    int row = jTable1.getSelectedRow();
    try{
        if(row!=-1){
            // Copying reads through the view's data source. Any exception is logged as a warning
            // and nothing is copied.
            JDIItemDataDecoder obj = ds.getValueAt(row);
            // The clipboard text is the full name and value joined by a colon, e.g. name "a.b" and
            // value 7 gives "a.b:7".
            String clipboardContent = ""+obj.getFullName()+":"+obj.getValue();
            StringSelection stringSelection = new StringSelection(clipboardContent);
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            clipboard.setContents(stringSelection, null);
        }
    }catch(Exception e){
        JDLogger.MsgW("copy sel line to clipboad exception:"+e.getMessage());
    }
}//GEN-LAST:event_jButtonCopyActiveLineActionPerformed

    /**
     * Leaves the shared view set, closes the filter, finder and info panels and every decoder held
     * by the holder, then marks the view closed.
     */
    public void close() {
        removeView(this);
        if(holder.getFilter()!=null){
            screenmng.closePanel(holder.getFilter());
        }
        if(holder.getFinder()!=null){
            screenmng.closePanel(holder.getFinder());
        }
        if(holder.getDecoder()!=null){
            holder.getDecoder().closeAll();
        }
        if(holder.getInfo()!=null){
            screenmng.closePanel(holder.getInfo());
        }
        closed = true;

    }

    public void visibilityChange(boolean visible) {
    }

    public void createJDActions(JDActionsTable table) {
    }

    /**
     * Moves the table to a database position. If the position is in the buffer, only the row
     * changes; otherwise a new page is read around it.
     */
    @Override
    public void setPosition(JDDiagDb4Position pos) {
        JDLogger.MsgI("Setting position to table:"+pos.getPositionAsString());
        tparams.setIgnoreChanges(true);
        // Only the first call of a nested chain does work; the ignore flag is set and cleared
        // whatever happens inside.
        if(!inSetPos){
            inSetPos=true;
            // A position that is not found is ignored.
            if(pos.isFound()){
                int rowpos = sdata.getIdx4Position(pos);
                if(rowpos!=-1){
                    JDLogger.MsgI("Position in cache found rowpos:"+rowpos);
                    JDTableTools.scrollToAndSetAsActive(jTable1, rowpos, 0);
                }else{
                    sdata.clear();
                    long startEc = pos.getEc();
                    // start the page one EC before the position when possible
                    if(startEc-1>0){
                       startEc=startEc-1; 
                    }
                    sdata.startAdding4Direction(true);
                    if(filter!=null){
                        reader.getSeqDataFiltered4Interval(startEc, startEc+ECS_PER_LOAD, filter, sdata.getCurrentData4Adding());
                    }else{    
                        reader.getSeqData4Interval(startEc, startEc+ECS_PER_LOAD, sdata.getCurrentData4Adding());
                    }    
                    sdata.addingEnd();
                    ds.reload();
                    // The row is looked up again in the new page; if a filter dropped the record,
                    // the page still loads but no row is selected.
                    rowpos = sdata.getIdx4Position(pos);
                    JDLogger.MsgI("Position in cache not found!!! Getting page from DB rowpos:"+rowpos);
                    if(rowpos!=-1){
                        JDTableTools.scrollToAndSetAsActive(jTable1, rowpos, 0);
                    }
                        setPosition2ProgressBar();
                }
            }
            inSetPos=false;
        }
        tparams.setIgnoreChanges(false);
        tparams.apply2Table(jTable1);
    }
    
    @Override
    public void setFilter(JDDiagDb4Filter fil) {
        filter = fil;
        // The current page is reloaded at once, filtered or, for a null filter, unfiltered.
            tparams.setIgnoreChanges(true);
            int row = listener.getCurrentRow();
            JDDiagDb4ItemAndEcHolder position = new JDDiagDb4ItemAndEcHolder();
            boolean validPosition = sdata.getItem4Idx(row,position);
            long startEc = sdata.getFirstEc();
            if(validPosition){
                long currEc = position.getEc().getEc();
                // If the selected EC lies more than a page past the buffer start, the read starts
                // one page later. Example: first EC 2000 and selected EC 3500 gives 1500 > 1000,
                // so startEc becomes 3000 and 3000 to 4000 is read.
                if(currEc-startEc>ECS_PER_LOAD){
                    startEc+=ECS_PER_LOAD;
                }    
            }
            sdata.clear();
            sdata.startAdding4Direction(true);
            if(filter!=null){
                reader.getSeqDataFiltered4Interval(startEc, startEc+ECS_PER_LOAD, filter, sdata.getCurrentData4Adding());
            }else{    
                reader.getSeqData4Interval(startEc, startEc+ECS_PER_LOAD, sdata.getCurrentData4Adding());
            }    
            sdata.addingEnd();
            ds.reloadData();
            tparams.setIgnoreChanges(false);
            tparams.apply2Table(jTable1);
            setPosition2ProgressBar();
            if(validPosition){
                // The first row with the remembered EC is selected. A row outside the new row
                // count, or -1 when the EC was filtered out, falls back to row 0.
                row = sdata.getFirstRow4Ec(position.getEc().getEc());
                System.out.println("rcount:"+ds.getRowCount());
                if(row>=ds.getRowCount()){
                    row=0;
                }    
                if(row==-1){
                    row=0;
                }    
                JDTableTools.scrollToAndSetAsActive(jTable1, row, 0);
            }else{
                JDTableTools.scrollToAndSetAsActive(jTable1, 0, 0);
            }
    }

    @Override
    public JDDiagDb4Filter getFilter() {
        // May be null when no filter is set; page loads then use the unfiltered read.
        return filter;
    }
    
    /**
     * Set toolbar icons and tooltips
     */
    private void setToolBar() {
        jButtonZoomIn.setIcon(JDIcons_2.createImageIcon("zoomin.png"));
        jButtonZoomIn.setName("zoomin.png");
        jButtonZoomIn.setText("");
        jButtonZoomIn.setToolTipText("Zoom In");
        jButtonZoomOut.setIcon(JDIcons_2.createImageIcon("zoomout.png"));
        jButtonZoomOut.setName("zoomout.png");
        jButtonZoomOut.setText("");
        jButtonZoomOut.setToolTipText("Zoom Out");
        jButtonFilter.setIcon(JDIcons_2.createImageIcon("filter2.png"));
        jButtonFilter.setText("");
        jButtonFilter.setName("filter2.png");
        jButtonFilter.setToolTipText("Filter");
        jButtonFind.setIcon(JDIcons_2.createImageIcon("graphfind.png"));
        jButtonFind.setText("");
        jButtonFind.setName("graphfind.png");
        jButtonFind.setToolTipText("Finder");
        jButtonHome.setIcon(JDIcons_2.createImageIcon("arrowle.png"));
        jButtonHome.setText("");
        jButtonHome.setName("arrowle.png");
        jButtonHome.setToolTipText("First Page");
        jButtonLeft.setIcon(JDIcons_2.createImageIcon("arrowl.png"));
        jButtonLeft.setText("");
        jButtonLeft.setName("arrowl.png");
        jButtonLeft.setToolTipText("Previous");
        jButtonRight.setIcon(JDIcons_2.createImageIcon("arrowr.png"));
        jButtonRight.setText("");
        jButtonRight.setName("arrowr.png");
        jButtonRight.setToolTipText("Next");
        jButtonEnd.setIcon(JDIcons_2.createImageIcon("arrowre.png"));
        jButtonEnd.setText("");
        jButtonEnd.setName("arrowre.png");
        jButtonEnd.setToolTipText("Last Page");
        jToggleButtonLock.setIcon(JDIcons_2.createImageIcon("chain.png"));
        jToggleButtonLock.setText("");
        jToggleButtonLock.setName("chain.png");
        jToggleButtonLock.setToolTipText("Time Lock");
        jToggleButtonTimeMeasure.setIcon(JDIcons_2.createImageIcon("stopky.png"));
        jToggleButtonTimeMeasure.setText("");
        jToggleButtonTimeMeasure.setName("stopky.png");
        jToggleButtonTimeMeasure.setToolTipText("Time Measure");
        jButtonDbInfo.setIcon(JDIcons_2.createImageIcon("info.png"));
        jButtonDbInfo.setText("");
        jButtonDbInfo.setName("info.png");
        jButtonDbInfo.setToolTipText("Db Info");
        jToggleButtonSelect.setIcon(JDIcons_2.createImageIcon("select.png"));
        jToggleButtonSelect.setText("");
        jToggleButtonSelect.setName("select.png");
        jToggleButtonSelect.setToolTipText("Select OBJ");
        jButtonCopyActiveLine.setIcon(JDIcons_2.createImageIcon("copyline.png"));
        jButtonCopyActiveLine.setText("");
        jButtonCopyActiveLine.setName("copyline.png");
        jButtonCopyActiveLine.setToolTipText("Copy Selected Line");
        // When documentation support is enabled, an HTML page is generated from the toolbar; the
        // horizontal flag set here is static, so it applies to every later generation.
        if(JDDocSupport.isEnabled()){
            JDJToolbarDocGen.horizontal=true;
            JDJToolbarDocGen.generateDocFromMenu(jToolBar1, new JDDocOutHtml("toolbarDb4ViewTable.html"));
        }
    }

    /**
     * Shows how far into the database the page ends, as a percentage. Example: last EC 1000 of
     * 4000 gives 1000*100/4000 = 25. An empty database gives 0, which keeps the division from
     * using zero.
     */
    private void setPosition2ProgressBar() {
        long ec = sdata.getLastEc();
        long count=db4.getEcCount();
        long pos = count>0 ? ec*100/count : 0;
        jProgressBar1.setValue((int)pos);
    }
    
    /**
     * Looks up the EC for a time and moves the table there. The external-source flag is set for
     * the whole lookup, and inFindTime stops a nested call from looking up again.
     */
    public void findTime(long timeInMillis) {
        if(!inFindTime){
            setInFindFromExternalSource(true);
            inFindTime=true;
            long newec = find.getEc4TimeInMillis(timeInMillis);
            // -1 means no EC was found for the time, and the view stays where it is.
            if(newec!=-1){
                setPosition(new JDDiagDb4Position(newec));
            }
            inFindTime=false;
            setInFindFromExternalSource(false);
        }
    }

    /**
     * Receiver side of the time lock: it sets the toggle and the listener without calling
     * setLock2AllViews, so the other views are not sent the lock again.
     */
    public void setLock(boolean lock) {
        jToggleButtonLock.setSelected(lock);
        listener.setFindTimeInAllViews(lock);
    }

    /**
     * Reloads the model so that time cells are produced again for the new zone; the status label
     * keeps its text until the next row move.
     */
    public void timeZoneChanged() {
        ds.reload();
    }

    /**
     * Asks the user to confirm. Only YES, which has the value 0, allows closing; closing the
     * dialog or pressing NO keeps the view.
     */
    public boolean canClose() {
        int res = JOptionPane.showConfirmDialog(this, "Close?", "Close?", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
        return res==0;
    }

    @Override
    public boolean isAvailable() {
        return !closed;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButtonCopyActiveLine;
    private JButton jButtonDbInfo;
    private JButton jButtonEnd;
    private JButton jButtonFilter;
    private JButton jButtonFind;
    private JButton jButtonHome;
    private JButton jButtonLeft;
    private JButton jButtonRight;
    private JButton jButtonZoomIn;
    private JButton jButtonZoomOut;
    private JLabel jLabel1;
    private JLabel jLabelTime;
    private JProgressBar jProgressBar1;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    private JToggleButton jToggleButtonLock;
    private JToggleButton jToggleButtonSelect;
    private JToggleButton jToggleButtonTimeMeasure;
    private JToolBar jToolBar1;
    private JToolBar jToolBar2;
    // End of variables declaration//GEN-END:variables
}
