/*
 * Insets implementation that passes its host and WindowInsets straight to BaseInsetsImpl and adds
 * nothing.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsImpl extends BaseInsetsImpl {
    public WindowInsetsImpl(InsetsCompat host, WindowInsets insets) {
       super(host,insets);
    }
}
