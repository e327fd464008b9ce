/*
 * Looks up the forced-update dialog's message text, update button container, progress bar and
 * button label once from the inflated root, so callers reach these views through fields instead of
 * repeated lookups.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.diyvod.R;

/** Binding of the forced-update dialog (dialog_force_update). */
public final class UpdateDialogViews {
    public final View root;
    public final TextView messageView;
    public final FrameLayout buttonLayout;
    public final ProgressBar progressBar;
    public final TextView buttonText;

    public UpdateDialogViews(View root) {
        // findViewById returns null for an id missing from the layout, and nothing here checks for
        // that.
        this.root = root;
        this.messageView = root.findViewById(R.id.tvUpdateMessage);
        this.buttonLayout = root.findViewById(R.id.btnUpdate);
        this.progressBar = root.findViewById(R.id.updateProgress);
        this.buttonText = root.findViewById(R.id.tvUpdateButton);
    }
}
