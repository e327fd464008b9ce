package unnamed;

import android.app.Dialog;
import android.widget.ListView;

/**
 * Lays out a popup dialog: its title and its list. A click on a row tells the params' listener
 * which row; a plain list then closes the dialog, a single-choice one leaves that to the listener.
 */
public final class PopupController {
    public final ListView listView;

    public PopupController(Dialog dialog, PopupDialogParams params) {
        listView = new ListView(params.context);
        listView.setAdapter(params.adapter);
        if (params.isSingleChoice) {
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            if (params.checkedItem > -1) {
                listView.setItemChecked(params.checkedItem, true);
                listView.setSelection(params.checkedItem);
            }
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            params.onClickListener.onClick(dialog, position);
            if (!params.isSingleChoice) {
                dialog.dismiss();
            }
        });
        dialog.setTitle(params.title);
        dialog.setContentView(listView);
    }
}
