package unnamed;

import android.view.View;
import android.window.SurfaceSyncGroup;

/** Holds a content view, and the surface sync group started for it. */
public final class ContentFrameHolder {
    public final View view;
    public SurfaceSyncGroup syncGroup;

    public ContentFrameHolder(View view) {
        this.view = view;
    }
}
