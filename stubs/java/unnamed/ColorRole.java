// Stands in for material3's ColorSchemeKeyTokens.
package unnamed;

public enum ColorRole {
    Surface, OnSurface, SurfaceContainerHighest, OnPrimary, OnPrimaryContainer, Primary, Outline
}
