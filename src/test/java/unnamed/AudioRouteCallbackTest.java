/*
 * Checks that the route callback, on device removal, refreshes the monitor's output list from the
 * audio manager and clears the routed device only when that device is among those removed.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class AudioRouteCallbackTest {
    @Test
    public void removingTheRoutedDeviceClearsItAndRefreshes() {
        Context context = RuntimeEnvironment.getApplication();
        AudioDeviceInfo speaker = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build();
        AudioDeviceInfo headset = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build();
        // The shadow audio manager reports only the speaker, so after any refresh the monitor's
        // list should hold exactly that one device.
        shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setOutputDevices(List.of(speaker));
        AudioRouteMonitor monitor = new AudioRouteMonitor(context);
        // The routed device is set directly to one the audio manager does not list, so the test
        // can tell whether removing some other device leaves it in place.
        monitor.routedDevice = headset;
        AudioRouteCallback callback = new AudioRouteCallback(monitor);

        callback.onAudioDevicesRemoved(new AudioDeviceInfo[] {speaker});
        // Removing a device other than the routed one keeps the route, while outputDevices still
        // matches what the audio manager reports.
        assertSame(headset, monitor.routedDevice);
        assertArrayEquals(new AudioDeviceInfo[] {speaker}, monitor.outputDevices);

        // Once the removed array contains the routed device itself, routedDevice becomes null.
        callback.onAudioDevicesRemoved(new AudioDeviceInfo[] {headset});
        assertNull(monitor.routedDevice);
    }
}
