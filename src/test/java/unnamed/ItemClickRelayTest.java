/*
 * Drives ItemClickRelay in its two shown modes, and the drop-down helpers, directly against a live
 * Robolectric Activity whose content view hosts the anchors. Each test builds an adapter of three
 * rows (a, b and c) and attaches the shared recorder listener. It then fires a click or task by
 * hand and checks selection, text, recorded click strings and whether the popup window still
 * shows. Popup state lives in the popups' own public fields, which the tests set before calling
 * show, so the order of setup steps matters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class ItemClickRelayTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> clicks = new ArrayList<>();
    /**
     * Each click becomes one string of parent, view, position and id joined by spaces, so
     * assertions compare whole calls, null arguments included, as text.
     */
    private final AdapterView.OnItemClickListener recorder =
            (parent, view, position, id) -> clicks.add(parent + " " + view + " " + position + " " + id);

    private ArrayAdapter<String> adapter() {
        return new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>(List.of("a", "b", "c")));
    }

    @Test
    public void listPopupRowClickSelectsFiresAndDismisses() {
        ListView spinner = new ListView(activity);
        spinner.setAdapter(adapter());
        spinner.setOnItemClickListener(recorder);
        activity.setContentView(spinner);
        ListPopup popup = new ListPopup(activity, spinner);
        popup.adapter = adapter();
        popup.show();

        // Mode 0 on a ListPopup: clicking row 2 must select row 2 on the anchor list and forward
        // the click with the anchor as parent while keeping the null view. It must also close the
        // window.
        new ItemClickRelay(0, popup).onItemClick(null, null, 2, 2);

        assertEquals(2, spinner.getSelectedItemPosition());
        assertEquals(List.of(spinner + " null 2 2"), clicks);
        assertFalse(popup.window.isShowing());
    }

    @Test
    public void autoCompleteSelectionSetsTextAndReportsTheRow() {
        AutoCompleteView view = new AutoCompleteView(activity);
        view.setAdapter(adapter());
        view.setOnItemClickListener(recorder);
        TextView row = new TextView(activity);

        // Mode 1 on the auto-complete view copies the clicked row's text into the field (position
        // 1 gives b) and reports the click with a null parent.
        new ItemClickRelay(1, view).onItemClick(null, row, 1, 1);
        assertEquals("b", view.getText().toString());
        assertEquals("null " + row + " 1 1", clicks.get(0));

        // Position -1 clears the text, and the id reaches the listener as Long.MIN_VALUE rather
        // than the 0 passed in, so the relay substitutes the id when there is no row.
        new ItemClickRelay(1, view).onItemClick(null, null, -1, 0);
        assertEquals("", view.getText().toString());
        assertEquals("null null -1 " + Long.MIN_VALUE, clicks.get(1));
    }

    @Test
    public void dropDownTasksAndDataObserver() {
        FrameLayout anchor = new FrameLayout(activity);
        activity.setContentView(anchor);
        DropDownPopup popup = new DropDownPopup(activity);
        popup.anchor = anchor;
        popup.adapter = adapter();
        PopupDataSetObserver observer = new PopupDataSetObserver(popup);

        // Before show the popup has no list, and a data change must not build one.
        observer.onChanged();
        assertNull(popup.list);
        popup.show();
        observer.onChanged();
        assertTrue(popup.window.isShowing());

        // Task 0 hides the list selection and leaves the list in touch mode.
        new DeferredViewTask(popup, 0).run();
        assertTrue(popup.list.listSelectionHidden);
        assertTrue(popup.list.isInTouchMode());

        ShadowLooper.idleMainLooper();
        ((ArrayAdapter<String>) popup.adapter).add("d");
        popup.maxItems = 2;
        // With four rows and a limit of 2, task 1 leaves input method mode 0; raising the limit to
        // 3 gives mode 2, so the chosen mode depends on how the row count compares with maxItems.
        new DeferredViewTask(popup, 1).run();
        assertEquals(0, popup.window.getInputMethodMode());
        popup.maxItems = 3;
        new DeferredViewTask(popup, 1).run();
        assertEquals(2, popup.window.getInputMethodMode());

        // Unlike onChanged, invalidation closes the window and drops the list.
        observer.onInvalidated();
        assertFalse(popup.window.isShowing());
        assertNull(popup.list);
    }

    @Test
    public void spinnerDialogClickSelectsFiresAndDismisses() {
        PopupAnchor spinner = new PopupAnchor(activity);
        spinner.setAdapter(adapter());
        SpinnerPopupPresenter presenter = new SpinnerPopupPresenter(spinner);
        presenter.show(0, 0);
        // With no adapter set on the presenter, the first show opens nothing.
        assertFalse(presenter.isShowing());

        // The listener is installed by reflection because the test cannot call this method
        // directly.
        ReflectionHelpers.callInstanceMethod(spinner, "setOnItemClickListenerInt",
                ClassParameter.from(AdapterView.OnItemClickListener.class, recorder));
        presenter.setAdapter(new PopupAdapter(adapter()));
        presenter.setPromptText("Pick");
        presenter.show(0, 0);
        assertTrue(presenter.isShowing());
        ListView list = (ListView) presenter.popupDialog.controller.listView;
        // The dialog list opens with the spinner's current selection, row 0, already checked.
        assertEquals(0, list.getCheckedItemPosition());

        // After the click and a looper idle, the spinner must select row 1 and the recorder must
        // see the spinner as parent. The dialog must also be both closed and cleared.
        list.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, spinner.getSelectedItemPosition());
        assertEquals(List.of(spinner + " null 1 1"), clicks);
        assertFalse(presenter.isShowing());
        assertNull(presenter.popupDialog);
    }
}
