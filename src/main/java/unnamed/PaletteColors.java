package unnamed;

/** The app's colours (Compose colour values: ARGB in the high 32 bits). */
public class PaletteColors {
    public long smallButtonContent;
    public long smallButtonContainer;
    public long accent;
    public long wideButtonColor;
    public long cardColor;
    public long textPrimary;
    public long textSecondary;
    public long textTertiary;
    public long firstRowEndColor;
    public long secondRowStartColor;
    public long secondRowEndColor;
    public long groupBuyColor;
    public long errorContainer;
    public long errorTitleColor;
    public long errorBodyColor;
    public long background;
    public float disabledAlpha;

    /** The colour value of an ARGB int such as 0xFF4D6BFE. */
    public static long color(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }
}
