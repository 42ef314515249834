/*
 * Base panel type for views that show one item's data under a description, optionally tied to a
 * record position and a setter that can move to it, plus a path used for saving.
 */
package belrafen;

import JDGuiFrameworkBase.JDJPanel;

import jalveren.JDDiagDb4Position;
import jalveren.JDIDiagDb4SetPosition;

import bratatix.JDIDataForRender;

public abstract class JDDataRenderer extends JDJPanel {
    abstract public void render (JDIDataForRender tp, String pelementDescription);
    abstract public void render (JDIDataForRender tp, String pelementDescription, 
            JDDiagDb4Position pos,JDIDiagDb4SetPosition posSetter);
     abstract public void setPathForSave(String pathForSave);
}
