package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** Activity-result launchers of one activity: request codes by key, launches in flight, and their listeners. */
public final class ResultRegistry {
    public final Activity activity;
    public final LinkedHashMap codeByKey = new LinkedHashMap();
    public final ArrayList pendingKeys = new ArrayList();
    private final LinkedHashMap listenerByKey = new LinkedHashMap();

    public ResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public ResultLauncher register(String key, ResultContract contract, ResultListener listener) {
        codeByKey.put(key, 0x10000 + codeByKey.size());
        listenerByKey.put(key, listener);
        return new ResultLauncher(this, key, contract);
    }

    public void dispatchLaunch(int requestCode, ResultContract contract, Intent intent) {
        activity.startActivityForResult(intent, requestCode);
    }

    /** Hands a result to the launcher that asked for it; false when no launch with that code is pending. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        for (Object key : codeByKey.keySet()) {
            if (((Integer) codeByKey.get(key)) == requestCode && pendingKeys.remove(key)) {
                ((ResultListener) listenerByKey.get(key)).onActivityResult(new PickerResult(resultCode, data));
                return true;
            }
        }
        return false;
    }
}
