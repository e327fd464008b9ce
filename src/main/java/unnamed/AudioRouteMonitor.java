package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

/**
 * Follows the audio output route: the device audio is routed to (null for the default route) and
 * the output devices connected as of the last {@link #refresh}.
 */
public final class AudioRouteMonitor {
    public final AudioManager audioManager;
    public AudioDeviceInfo routedDevice;
    public AudioDeviceInfo[] outputDevices = new AudioDeviceInfo[0];

    public AudioRouteMonitor(Context context) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void refresh() {
        outputDevices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
    }
}
