/*
 * Listens on a text field in a dialog and, on the keyboard's search action, runs
 * MainActivity.submitSearch with the stored activity, binding and dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.example.diyvod.MainActivity;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
	public final MainActivity activity;
	public final DialogBinding binding;
	public final Dialog dialog;

	public EditorActionHandler(MainActivity activity, DialogBinding binding, Dialog dialog) {
		this.activity = activity;
		this.binding = binding;
		this.dialog = dialog;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		// Only the search action is consumed by returning true; every other action id returns
		// false, so default handling still runs.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			MainActivity.submitSearch( activity, binding, dialog );
			return true;
		} else {
			return false;
		}
	}
}
