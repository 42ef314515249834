package jalveren.megatron;

import java.util.LinkedList;
import java.util.List;

/**
 * typically a list of elements of the same type
 *
 */
public class JDEventPairListHolder {
    
    private JDEventPair first;
    private LinkedList<JDEventPair> others = null; 

    public JDEventPairListHolder(JDEventPair first) {
        this.first = first;
    }
    
    /**
     * On the first add, the first event is copied to the head of the list, so getEvents then holds
     * all events, e.g. [first, other].
     */
    public void addEvent(JDEventPair other) {
        
        if (others == null) {
            others = new LinkedList<>();
            others.add(first);
        }
        
        others.add(other);
    }
    
    public boolean isSingle() {
        return others == null;
    }

    /**
     * get list of events. can be NULL
     * @return the others
     */
    public List<JDEventPair> getEvents() {
        // Null while only one event is held; use getEvent then.
        return others;
    }
    
    /**
     * get only event
     * @return first event
     */
    public JDEventPair getEvent() {
        return first;
    }

}
