/*
 * Dismisses a dialog when a view is clicked. The dialog and an integer variant are fixed at
 * construction, and onClick switches on the variant. Every branch, including the default for
 * values outside 0 to 9, dismisses the same dialog and returns, so the variant never changes the
 * outcome.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener
{
    /**
     * Selects the switch branch in onClick; any int is accepted, and values outside 0 to 9 fall to
     * the default.
     */
    public final int variant;
    /**
     * The dialog is kept after dismissal, so later clicks call dismiss on it again.
     */
    public final Dialog dialog;

    public DismissDialogClickListener(final Dialog dialog, final int variant)
    {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view)
    {
        switch (variant)
        {
            case 0:
            {
                dialog.dismiss();
                return;
            }

            case 1:
            {
                dialog.dismiss();
                return;
            }

            case 2:
            {
                dialog.dismiss();
                return;
            }

            case 3:
            {
                dialog.dismiss();
                return;
            }

            case 4:
            {
                dialog.dismiss();
                return;
            }

            case 5:
            {
                dialog.dismiss();
                return;
            }

            case 6:
            {
                dialog.dismiss();
                return;
            }

            case 7:
            {
                dialog.dismiss();
                return;
            }

            case 8:
            {
                dialog.dismiss();
                return;
            }

            case 9:
            {
                dialog.dismiss();
                return;
            }

            default:
            {
                dialog.dismiss();
                return;
            }
        }
    }
}
