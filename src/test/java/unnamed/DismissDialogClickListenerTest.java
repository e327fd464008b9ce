/*
 * Shows that each close-button listener dismisses only the dialog it was built with, even while
 * another dialog is showing.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DismissDialogClickListenerTest {
    @Test
    public void closeButtonDismissesItsOwnDialogOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog first = new Dialog(activity);
        Dialog second = new Dialog(activity);
        Button firstClose = new Button(activity);
        Button secondClose = new Button(activity);
        firstClose.setOnClickListener(new DismissDialogClickListener(first, 0));
        // The second listener gets a different int argument, 7 instead of 0, yet it behaves the
        // same way for its own dialog.
        secondClose.setOnClickListener(new DismissDialogClickListener(second, 7));
        first.setContentView(firstClose);
        second.setContentView(secondClose);
        first.show();
        second.show();

        // Clicking the first button closes the first dialog and leaves the second open until its
        // own button is clicked.
        firstClose.performClick();

        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        secondClose.performClick();
        assertFalse(second.isShowing());
    }
}
