/*
 * Static one-call wrappers over platform font fallback, window insets and SurfaceControl APIs,
 * with no shared state. A FontFamily.Builder is made from a single Font, a
 * Typeface.CustomFallbackBuilder is started from a FontFamily and then given custom and system
 * fallbacks, and a WindowInsets.Builder, empty or copied from existing insets, takes stable and
 * system window insets.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.view.SurfaceControl;
import android.view.WindowInsets;

public abstract class PlatformInsetsFontHelper {
    public static void addCustomFallback(Typeface.CustomFallbackBuilder customFallbackBuilder, FontFamily fontFamily) {
        customFallbackBuilder.addCustomFallback(fontFamily);
    }

    public static FontFamily.Builder fontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    public static FontFamily.Builder fontFamilyBuilderOf(Font font) {
        // Does the same as fontFamilyBuilder: each call constructs a new builder from the one
        // given font.
        return new FontFamily.Builder(font);
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newWindowInsetsBuilderFrom(WindowInsets windowInsets) {
        // Starts from the given insets, so values not set afterwards keep those of windowInsets.
        return new WindowInsets.Builder(windowInsets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setSystemFallback(Typeface.CustomFallbackBuilder customFallbackBuilder, String str) {
        // The string names a system font family that the platform uses after the custom fallbacks.
        customFallbackBuilder.setSystemFallback(str);
    }

    /**
     * Empty body; calling it has no effect.
     */
    public static void nothing() {
    }

    public static void setSystemInsets(WindowInsets.Builder builder, Insets insets) {
        // Wraps setSystemWindowInsets, the builder's setter for system window insets.
        builder.setSystemWindowInsets(insets);
    }

    public static Typeface.CustomFallbackBuilder newCustomFallbackBuilder(FontFamily fontFamily) {
        return new Typeface.CustomFallbackBuilder(fontFamily);
    }

    /**
     * Also empty; calling it has no effect.
     */
    public static void noop() {
    }

    public static SurfaceControl.Transaction newSurfaceTransaction() {
        // Returns a new, empty transaction, which can be handed to
        // MediaMetricsHelper.applyTransactionOnDraw.
        return new SurfaceControl.Transaction();
    }
}
