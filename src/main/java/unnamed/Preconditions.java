package unnamed;

import android.view.View;

/** View-binding lookup: the view with the given id under root, or null. */
public final class Preconditions {
    public static View findRequiredView(View root, int id) {
        return root.findViewById(id);
    }
}
