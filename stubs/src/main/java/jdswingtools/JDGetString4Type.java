/* Small replacement for the maker's library jdswingtools: names an object for a table. */
package jdswingtools;

public interface JDGetString4Type<T> {
    String getString(T t);
}
