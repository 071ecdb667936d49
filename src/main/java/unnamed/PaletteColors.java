package unnamed;

/** The app's colours (Compose colour values: ARGB in the high 32 bits). */
public class PaletteColors {
    public long smallButtonContent = color(0xFF4D6BFEL);
    public long smallButtonContainer = color(0xFFE8EDFFL);
    public long accent = color(0xFF4D6BFEL);
    public long wideButtonColor = color(0xFF607D8BL);
    public long cardColor = color(0xFFFFFFFFL);
    public long textPrimary = color(0xFF1A1C1EL);
    public long textSecondary = color(0xFF5F6368L);
    public long textTertiary = color(0xFF9AA0A6L);
    public long firstRowEndColor = color(0xFF26A69AL);
    public long secondRowStartColor = color(0xFFFF9800L);
    public long secondRowEndColor = color(0xFF7E57C2L);
    public long groupBuyColor = color(0xFFE53935L);
    public long errorContainer = color(0xFFFDECEAL);
    public long errorTitleColor = color(0xFFB3261EL);
    public long errorBodyColor = color(0xFF601410L);
    public long background = color(0xFFF5F7FBL);
    public float disabledAlpha = 0.4F;

    /** The colour value of an ARGB int such as 0xFF4D6BFE. */
    public static long color(long argb) {
        // The mask keeps only the low 32 bits, so a sign-extended argument gives the same result.
        // Example: 0xFF4D6BFE becomes 0xFF4D6BFE00000000.
        return (argb & 0xFFFFFFFFL) << 32;
    }
}
