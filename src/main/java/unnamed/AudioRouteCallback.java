/*
 * Forwards Android audio device changes to its AudioRouteMonitor. An added device only triggers
 * refresh, while a removal first clears the monitor's routedDevice when that device is in the
 * removed array.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

public final class AudioRouteCallback extends AudioDeviceCallback {
    public final AudioRouteMonitor owner;

    public AudioRouteCallback(AudioRouteMonitor monitor) {
        this.owner = monitor;
    }

    @Override // android.media.AudioDeviceCallback
    public final void onAudioDevicesAdded(AudioDeviceInfo[] audioDeviceInfoArr) {
        this.owner.refresh();
    }

    @Override // android.media.AudioDeviceCallback
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] audioDeviceInfoArr) {
        AudioRouteMonitor monitor = this.owner;
        // Forget the routed device if it was among the removed ones.
        if (MathUtils.contains(audioDeviceInfoArr, monitor.routedDevice)) {
            monitor.routedDevice = null;
        }
        // Refresh runs after routedDevice is cleared, so it never sees a removed device as the
        // current route.
        monitor.refresh();
    }
}
