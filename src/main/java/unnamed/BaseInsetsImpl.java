package unnamed;

import android.view.WindowInsets;

import java.util.Objects;

/** Holds the platform insets behind an InsetsCompat (host); equal when the platform insets are. */
public class BaseInsetsImpl {
    public final InsetsCompat host;
    public final WindowInsets insets;

    public BaseInsetsImpl(InsetsCompat host, WindowInsets insets) {
        this.host = host;
        this.insets = insets;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BaseInsetsImpl && Objects.equals(insets, ((BaseInsetsImpl) obj).insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(insets);
    }
}
