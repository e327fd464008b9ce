/*
 * Resolves the add-API dialog's three inputs and submit button from an already inflated
 * dialog_add_api root. ApiManagerClickListener inflates the layout and passes that root here.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.diyvod.R;

/** Binding of the add-API dialog (dialog_add_api). */
public final class AddApiBinding {
    public final View root;
    public final EditText nameInput;
    public final EditText urlInput;
    public final EditText textInput;
    public final TextView primaryButton;

    public AddApiBinding(View root) {
        this.root = root;
        this.nameInput = root.findViewById(R.id.editApiName);
        this.urlInput = root.findViewById(R.id.editApiUrl);
        this.textInput = root.findViewById(R.id.editApiText);
        this.primaryButton = root.findViewById(R.id.btnSubmitApi);
    }
}
