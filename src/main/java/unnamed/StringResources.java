package unnamed;

/** Colours of the 已绑定 / 未绑定 tags. */
public class StringResources {
    /**
     * 0xFF2E7D32 gives 0xFF2E7D3200000000 under PaletteColors.color.
     */
    public static final long boundColor = PaletteColors.color(0xFF2E7D32L);
    public static final long unboundColor = PaletteColors.color(0xFF9E9E9EL);
}
