/*
 * Holds two public strings, first and second, with no behaviour of its own.
 */
package app.model.pair;

public class StringPair {
    public String first;
    public String second;
}
