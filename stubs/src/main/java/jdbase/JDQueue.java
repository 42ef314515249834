/* Small replacement for the maker's library jdbase: a FIFO queue type. */
package jdbase;

public class JDQueue<T> extends java.util.ArrayDeque<T> {
}
