package unnamed;

import android.content.Context;
import android.widget.Spinner;

/** A spinner whose choices a PopupPresenter shows. */
public final class PopupAnchor extends Spinner {
    public PopupAnchor(Context context) {
        super(context);
    }
}
