/*
 * Swing panel that shows an image in a label inside a scroll pane. The picture comes either from
 * the PNG bytes of a JDByteArrayImagePng or from what JDGraphwizDotData builds from its DOT text.
 * Both render forms end in the four-argument one, which records the description, position and
 * setter and then picks the source by type. Saving is not offered, so setPathForSave ignores its
 * argument.
 */
package cydara;

import JDGuiFrameworkBase.JDActionsTable;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import jdbase.JDLogger;

import jalveren.JDDiagDb4Position;
import jalveren.JDIDiagDb4SetPosition;

import belrafen.JDDataRenderer;

import bratatix.JDIDataForRender;

/**
 * rendering image data
 */
public class JDImageDataRenderer extends JDDataRenderer {

    private JDIDiagDb4SetPosition posSetter;
    private JDDiagDb4Position pos;

    /**
     * Creates new form
     */
    public JDImageDataRenderer() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jLabel1 = new javax.swing.JLabel();

        setName("Image"); // NOI18N

        // The label must be opaque for this background colour to be painted.
        jLabel1.setBackground(new java.awt.Color(110, 139, 61));
        jLabel1.setOpaque(true);
        jScrollPane1.setViewportView(jLabel1);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 294, Short.MAX_VALUE)
                                .addContainerGap()));
    }// </editor-fold>

    public void close() {
    }

    /**
     * Only reports the change on standard output.
     */
    public void visibilityChange(boolean visible) {
        if (visible) {
            System.out.println("visible");
        } else {
            System.out.println("not visible");
        }
    }

    public void createJDActions(JDActionsTable table) {
    }

    /**
     * set image to image label
     * @param image image as byte array
     */
    private void setImage(final byte[] image) {
        // The new icon replaces whatever image the label showed before.
        Icon img = new ImageIcon(image);
        jLabel1.setIcon(img);
    }

    /**
     * render image
     *
     * @param data data to render
     * @param dataTxtDesc optional description
     */
    @Override
    public void render(final JDIDataForRender data, final String dataTxtDesc) {
        // Passes null for position and setter, so both stored fields are cleared.
        render(data, dataTxtDesc, null, null);
    }

    @Override
    public void render(final JDIDataForRender data, final String dataTxtDesc, 
        final JDDiagDb4Position pos, final JDIDiagDb4SetPosition posSetter) {
        // The name is set before the type check, so it changes even for data this panel cannot
        // draw.
        setName(dataTxtDesc);
        this.posSetter = posSetter;
        this.pos = pos;
        // Null data clears the picture but keeps the new name and the cleared or updated position
        // fields.
        if (data == null) {
            jLabel1.setIcon(null);
            return;
        }
        // Types other than these two leave the previous image on screen.
        if (data instanceof JDByteArrayImagePng) {
            JDByteArrayImagePng p = (JDByteArrayImagePng) data;
            setImage( p.getNode());
        } else if (data instanceof JDGraphwizDotData) {
            JDGraphwizDotData gw = (JDGraphwizDotData) data;
            // getImage runs the Graphviz conversion again on every render.
            byte[] img=gw.getImage();
            if(img!=null){
                setImage( img );
            } else {
                // On a failed conversion the previous image stays and only an error is logged.
                JDLogger.MsgE("graphwiz error");
            }
        }
    }

    /**
     * Nothing is saved from this panel, so the path is ignored.
     */
    @Override
    public void setPathForSave(String pathForSave) {
    }

    
    // <editor-fold defaultstate="collapsed" desc="Variables definition">               
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    // </editor-fold>                
}
