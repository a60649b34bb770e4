/*
 * Exposes one public static int array of seven fixed values; the final class adds no behaviour.
 */
package ui.checkable;

public final class AttributeIds {
    // Attribute resource ids
    public static final int[] attrIds = new int[]{
            2130903088,
            2130903113,
            2130903133,
            2130903134,
            2130903209,
            2130903930,
            2130903931};
}
