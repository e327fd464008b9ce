/*
 * Callback pair that receives a Request with a MenuItem, on completion or on selection.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {

    void onRequestComplete(Request relatedRequest, MenuItem result);

    void onMenuItemSelected(Request request, MenuItem menuItem);
}
