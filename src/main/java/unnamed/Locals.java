package unnamed;

/** The app's composition locals. */
public class Locals {
    /** Key of the current PaletteColors. */
    public static final Object palette = new Object();
}
