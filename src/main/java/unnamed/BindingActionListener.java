/*
 * Only kind 1 reacts to clicks, by emptying the binding's input; a listener of any other kind
 * ignores every click.
 */
package unnamed;

import android.view.View;

/** Kind 1: clears the add-subscription input. */
public final class BindingActionListener implements View.OnClickListener {
    public final int kind;
    public final PopupBinding binding;

    public BindingActionListener(int kind, PopupBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            binding.input.setText("");
        }
    }
}
