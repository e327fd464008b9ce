package unnamed;

import android.content.Intent;

/** An activity result: its code and data. */
public final class PickerResult {
    public final int resultCode;
    public final Intent data;

    public PickerResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
