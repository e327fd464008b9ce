/*
 * Declares what a spinner's popup must offer: its adapter, prompt and title, its offsets,
 * background and animation, and calls to show, dismiss and ask whether it is showing.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

/** How a spinner shows its choices: as a drop-down or as a dialog. */
public interface PopupPresenter {
    void setAdapter(ListAdapter adapter);

    void setPromptText(CharSequence hintText);

    CharSequence getTitle();

    void setHorizontalOffset(int horizontalOffset);

    int getHorizontalOffset();

    void setVerticalOffset(int verticalOffset);

    int getVerticalOffset();

    void dismiss();

    /**
     * Show takes the text direction and alignment to lay out its content.
     */
    void show(int textDirection, int textAlignment);

    boolean isShowing();

    void setBackgroundDrawable(Drawable background);

    Drawable getBackground();

    void setAnimationStyle(int animationStyle);
}
