/*
 * Holds a flag for Android 8.1 (API 27) or newer, computed once when the class loads, plus static
 * reflection state.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class SdkCompat {
  public static final boolean SDK_27_OR_NEWER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;

  public static Method method;
  public static boolean isInitialized;
}
