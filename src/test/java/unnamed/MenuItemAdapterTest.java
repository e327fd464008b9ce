/*
 * Covers the menu list adapter, the click path from an anchor view into a window callback, and the
 * action-expand delegate. The adapter reads the items, the expanded item and the divider flag from
 * a Request. It skips the expanded item when counting and indexing, and binds each row into a
 * ListMenuItemView. Clicks go through PopupMenuHost, whose menuPrepared flag gates delivery to its
 * Window.Callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuItemAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void adapterHidesTheExpandedItemAndDividesGroups() {
        Request menu = new Request();
        MenuEntry first = new MenuEntry(0, "a");
        MenuEntry expanded = new MenuEntry(0, "b");
        MenuEntry last = new MenuEntry(1, "c");
        menu.items.addAll(List.of(first, expanded, last));
        // Marking b as expanded removes it from the list and shifts positions, so position 1 now
        // holds c.
        menu.expandedItem = expanded;
        menu.groupDividerEnabled = true;
        MenuItemAdapter adapter = new MenuItemAdapter(menu, LayoutInflater.from(activity), true, 0);
        adapter.forceShowIcon = true;

        assertEquals(2, adapter.getCount());
        assertSame(last, adapter.getItem(1));
        ListMenuItemView row0 = (ListMenuItemView) adapter.getView(0, new ListMenuItemView(activity), null);
        ListMenuItemView row1 = (ListMenuItemView) adapter.getView(1, new ListMenuItemView(activity), null);
        assertSame(first, row0.itemData);
        // Row 0 has no divider; row 1 gets one because its group, 1, differs from row 0's group,
        // 0.
        assertFalse(row0.groupDividerEnabled);
        assertSame(last, row1.itemData);
        assertTrue(row1.groupDividerEnabled);
        // forceShowIcon, set after construction, still reaches the bound row.
        assertTrue(row1.forceShowIcon);

        // Hiding c and clearing the expanded item keeps the count at 2, now a and b, so the count
        // follows both visibility and the expanded item.
        last.visible = false;
        menu.expandedItem = null;
        adapter.notifyDataSetChanged();
        assertEquals(2, adapter.getCount());
        // Once nothing is expanded, a fresh adapter finds b at position 1.
        assertSame(expanded, new MenuItemAdapter(menu, LayoutInflater.from(activity), false, 0).getItem(1));
    }

    @Test
    public void clickReachesTheWindowCallbackOncePrepared() {
        List<Object[]> selections = new ArrayList<>();
        Window.Callback callback = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {Window.Callback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onMenuItemSelected")) {
                        selections.add(args);
                    }
                    // Returning true from every boolean method and null from the rest lets the
                    // proxy stand in for any callback method.
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        View anchor = new View(activity);
        PopupMenuHost host = new PopupMenuHost(anchor, "Title");
        host.windowCallback = callback;
        anchor.setOnClickListener(new MenuItemClickListener(host));

        // A click before menuPrepared reaches no callback.
        anchor.performClick();
        assertEquals(0, selections.size());
        host.menuPrepared = true;
        anchor.performClick();
        assertEquals(1, selections.size());
        // The selection arrives with feature id 0 and an enabled item carrying the host's title.
        assertEquals(0, selections.get(0)[0]);
        MenuItem item = (MenuItem) selections.get(0)[1];
        assertEquals("Title", item.getTitle());
        assertTrue(item.isEnabled());
    }

    @Test
    public void expandDelegateWrapsThenDelegates() {
        MenuItemImpl platformItem = new MenuItemImpl();
        MenuItemImpl wrapped = new MenuItemImpl();
        List<MenuItem> seen = new ArrayList<>();
        // The mapping function stands in for wrapping: only platformItem maps to wrapped, and any
        // other item passes through.
        ActionExpandDelegate delegate = new ActionExpandDelegate(item -> item == platformItem ? wrapped : item,
                new MenuItem.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        seen.add(item);
                        return true;
                    }

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        seen.add(item);
                        return false;
                    }
                });
        // The listener's return values, true and false, come back unchanged, and each call saw the
        // wrapped item.
        assertTrue(delegate.onMenuItemActionExpand(platformItem));
        assertFalse(delegate.onMenuItemActionCollapse(platformItem));
        assertEquals(List.of(wrapped, wrapped), seen);
    }
}
