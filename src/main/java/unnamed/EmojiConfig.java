package unnamed;

import android.content.Context;

/** What the background emoji font load needs: the context to find the font provider from. */
public final class EmojiConfig {
    public final Context context;

    public EmojiConfig(Context context) {
        this.context = context;
    }
}
