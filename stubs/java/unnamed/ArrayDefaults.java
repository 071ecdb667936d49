// Stands in for an animation default float array.
package unnamed;

public class ArrayDefaults {
    public static final float[] floats = new float[0];
}
