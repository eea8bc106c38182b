package xiw.time.xuex;

/**
 * Holds one array of resource attribute ids, kept in the order listed.
 */
public final class Styleable {

    // Attribute ids of a styleable, as assigned by the resource compiler
    public static final int[] attrs = new int[]{
            16842976,
            16843049,
            16843685,
            2130903295
    };

}
