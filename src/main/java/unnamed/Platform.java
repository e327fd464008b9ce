/*
 * Picks the platform implementation once, at class initialisation: LegacyPlatform only when a
 * known SDK level is below UPSIDE_DOWN_CAKE, and ModernPlatform otherwise, including for null.
 */
package unnamed;

import android.os.Build;

public abstract class Platform {
    public static final PlatformApi implementation;

    static {
        Integer num = VersionInfo.sdkInt;
        boolean z = true;
        if (num == null || num.intValue() >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            z = false;
        }
        implementation = z ? new LegacyPlatform() : new ModernPlatform();
    }

    public Platform() {}

    public Platform(int i) {}
}
