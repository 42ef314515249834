/* Small replacement for the maker's library JDGuiFrameworkBase: panels that follow one another in time. */
package JDGuiFrameworkBase;

import java.util.ArrayList;
import java.util.List;

public abstract class JDJPanelTimeFindable extends JDJPanel {
    private static final List<JDJPanelTimeFindable> views = new ArrayList<>();
    private boolean inFindFromExternalSource;

    public abstract void findTime(long timeInMillis);

    public abstract void setLock(boolean lock);

    public abstract void timeZoneChanged();

    public void addView(JDJPanelTimeFindable v) {
        synchronized (views) {
            views.add(v);
        }
    }

    public void removeView(JDJPanelTimeFindable v) {
        synchronized (views) {
            views.remove(v);
        }
    }

    private static List<JDJPanelTimeFindable> others(JDJPanelTimeFindable source) {
        synchronized (views) {
            List<JDJPanelTimeFindable> res = new ArrayList<>(views);
            res.remove(source);
            return res;
        }
    }

    public void setLock2AllViews(boolean lock, JDJPanelTimeFindable source) {
        for (JDJPanelTimeFindable v : others(source)) {
            v.setLock(lock);
        }
    }

    public static void findInAllViews(long timeInMillis, JDJPanelTimeFindable source) {
        for (JDJPanelTimeFindable v : others(source)) {
            v.findTime(timeInMillis);
        }
    }

    public void setInFindFromExternalSource(boolean b) {
        inFindFromExternalSource = b;
    }

    public boolean isInFindFromExternalSource() {
        return inFindFromExternalSource;
    }
}
