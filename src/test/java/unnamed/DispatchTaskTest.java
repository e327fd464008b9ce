/*
 * Runs dispatch tasks against a listener and checks that kind 0 reports a picked entry, any other
 * kind tested reports a dropped entry, and each report adds an event code to the listener's
 * registered holder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DispatchTaskTest {
    @Test
    public void kindZeroReportsAPickAndOthersADrop() {
        List<String> calls = new ArrayList<>();
        Listener listener = new Listener() {
            @Override
            public void onEntryPicked(int windowIndex, Entry entry, MediaLoadData data) {
                calls.add("picked " + windowIndex);
                super.onEntryPicked(windowIndex, entry, data);
            }

            @Override
            public void onEntryDropped(int windowIndex, Entry entry, MediaLoadData data) {
                calls.add("dropped " + windowIndex);
                super.onEntryDropped(windowIndex, entry, data);
            }
        };
        // Registering one listener gives the holder whose collected codes are read at the end.
        listener.listeners.addListener("analytics");
        Holder owner = new Holder(new SourceList(listener));
        // The pair's first element, 2, is the window index that both callbacks receive.
        Pair args = new Pair(2, new Entry());

        // Kind 0 calls onEntryPicked and kind 5 calls onEntryDropped, each with the same
        // arguments.
        new DispatchTask(owner, args, new MediaLoadData(), 0).run();
        new DispatchTask(owner, args, new MediaLoadData(), 5).run();

        assertEquals(List.of("picked 2", "dropped 2"), calls);
        ListenerHolder holder = (ListenerHolder) listener.listeners.listeners.iterator().next();
        // The holder's action has collected code 1004 and code 1005, one for each of the two
        // calls.
        assertEquals("{1004, 1005}", holder.action.build().toString());
    }
}
