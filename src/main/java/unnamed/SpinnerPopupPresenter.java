/*
 * Shows a spinner's choices as a single-choice dialog. setAdapter and setPromptText store the
 * state that show reads. show builds a dialog listing the adapter's rows with the spinner's
 * current position checked, and keeps it in popupDialog. A row click updates the spinner's
 * selection, fires its item-click listener if one is set, and dismisses. Offset, background and
 * animation setters are ignored, and their getters return null or 0.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

public final class SpinnerPopupPresenter implements DialogInterface.OnClickListener, PopupPresenter
{
    public final PopupAnchor spinner;
    public PopupAdapter adapter;
    /**
     * Set by show and cleared by dismiss; isShowing and dismiss read it.
     */
    public PopupDialog popupDialog;
    /**
     * When this is null, show builds the dialog without a title.
     */
    public CharSequence title;

    public SpinnerPopupPresenter(final PopupAnchor spinner)
    {
        this.spinner = spinner;
    }

    /**
     * The cast needs a PopupAdapter; any other ListAdapter throws ClassCastException, while null
     * is stored as is.
     */
    @Override
    public final void setAdapter(final ListAdapter adapter) { this.adapter = (PopupAdapter) adapter; }

    @Override
    public final void setPromptText(final CharSequence hintText) { title = hintText; }

    @Override
    public final CharSequence getTitle() { return title; }

    @Override
    public final void setHorizontalOffset(final int horizontalOffset) { }

    @Override
    public final void setVerticalOffset(final int verticalOffset) { }

    @Override
    public final void dismiss()
    {
        final PopupDialog popupDialog = this.popupDialog;

        if (popupDialog != null)
        {
            popupDialog.dismiss();
            // Clearing the reference makes a repeated dismiss a no-op and makes isShowing report
            // false.
            this.popupDialog = null;
        }
    }

    @Override
    public final void show(final int direction, final int alignment)
    {
        final PopupAdapter adapter = this.adapter;

        // With no adapter, show does nothing, so setAdapter must be called first.
        if (adapter == null)
        {
            return;
        }

        final PopupDialogBuilder builder = new PopupDialogBuilder(spinner.getPopupContext());
        final CharSequence promptText = title;

        if (promptText != null)
        {
            builder.setTitle(promptText);
        }

        final PopupAnchor anchor = spinner;
        final int selectedItemPosition = anchor.getSelectedItemPosition();
        // Single-choice list with the spinner's current item checked
        final PopupDialogParams params = builder.params;
        params.adapter = adapter;
        params.onClickListener = this;
        // The current spinner position is passed as the checked row, so the dialog opens with it
        // marked.
        params.checkedItem = selectedItemPosition;
        params.isSingleChoice = true;
        final PopupDialog popupDialog = builder.create();
        // The reference is stored before showing so that dismiss and isShowing can reach this
        // dialog.
        this.popupDialog = popupDialog;
        // Direction and alignment are applied to the dialog controller's list view, not to the
        // dialog window.
        final View listView = popupDialog.controller.listView;
        listView.setTextDirection(direction);
        listView.setTextAlignment(alignment);
        popupDialog.show();
    }

    @Override
    public final boolean isShowing()
    {
        final Dialog popupDialog = this.popupDialog;

        if (popupDialog != null)
        {
            return popupDialog.isShowing();
        }

        return false;
    }

    /**
     * Background and animation are not supported by this dialog form, so the setters discard their
     * arguments.
     */
    @Override
    public final void setBackgroundDrawable(final Drawable bg) { }

    @Override
    public final Drawable getBackground() { return null; }

    @Override
    public final int getHorizontalOffset() { return 0; }

    @Override
    public final int getVerticalOffset() { return 0; }

    @Override
    public final void setAnimationStyle(final int animationStyle) { }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which)
    {
        // which is the clicked row's position. Tapping the third row, for example, selects 2 and
        // passes adapter.getItemId(2).
        spinner.setSelection(which);

        if (spinner.getOnItemClickListener() != null)
        {
            spinner.performItemClick(null, which, adapter.getItemId(which));
        }

        dismiss();
    }
}
