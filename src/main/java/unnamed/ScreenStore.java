package unnamed;

import java.util.ArrayList;

/** The screens a ScreenManager has added, in order; a slot may be null. */
public final class ScreenStore {
    public final ArrayList added = new ArrayList();

    public ArrayList getEntries() {
        return new ArrayList(added);
    }
}
