/*
 * Drives MainActivity's playback screen from player events. On an error it hides system UI and
 * cancels the hide timer. It then shows a message saying the video address is invalid and to try
 * another line, resets the player and hides the controls. A change in playing state re-shows or
 * hides the controls. A change in video size sets isPortrait and, when autoRotate is on, requests
 * the matching orientation.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.view.View;

import com.example.diyvod.MainActivity;

public final class PlayerEventListener implements PlayerEvents {
    public final MainActivity activity;

    public PlayerEventListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onPlayerError(PlaybackError error) {
        // getClass() only makes a null error fail with a NullPointerException.
        error.getClass();
        MainActivity mainActivity = this.activity;
        mainActivity.hideSystemUi();
        mainActivity.cancelHideTimer();
        mainActivity.showMessage(1500L, "影片地址失效,请选择其他线路尝试。");
        mainActivity.resetPlayer();
        mainActivity.setControlsVisible(false);
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        MainActivity mainActivity = this.activity;
        mainActivity.hideSystemUi();
        mainActivity.cancelHideTimer();
        if (isPlaying) {
            // When auto-hide is armed it is disarmed here once. The controls are shown, and any
            // pending hide task is replaced with one posted 3000 ms later.
            if (mainActivity.controlsAutoHide) {
                mainActivity.controlsAutoHide = false;
                Handler handler = mainActivity.handler;
                HideControlsTask hideTask = mainActivity.hideRunnable;
                handler.removeCallbacks(hideTask);
                ActivityBinding activityBinding = mainActivity.binding;
                if (activityBinding == null) {
                    Checks.throwUninitializedProperty("binding");
                    throw null;
                }
                activityBinding.controls.setVisibility(View.VISIBLE);
                handler.postDelayed(hideTask, 3000L);
            }
            // Runs on every switch to playing, whether or not the re-show above took place.
            mainActivity.toggleControls();
            return;
        }
        mainActivity.setControlsVisible(false);
    }

    @Override
    public final void onVideoSizeChanged(VideoSizeInfo videoSize) {
        videoSize.getClass();
        int i = videoSize.width;
        // Sizes with a width or height of zero or less are ignored.
        if (i > 0) {
            int i2 = videoSize.height;
            if (i2 <= 0) {
                return;
            }
            // Aspect ratio below 1 means the video is taller than wide.
            float f = i2 > 0 ? (i * videoSize.pixelWidthHeightRatio) / i2 : 1.0f;
            MainActivity mainActivity = this.activity;
            mainActivity.isPortrait = f < 1.0f;
            ActivityBinding activityBinding = mainActivity.binding;
            if (activityBinding == null) {
                Checks.throwUninitializedProperty("binding");
                throw null;
            }
            activityBinding.playerView.setResizeMode(0);
            // The orientation is requested only when autoRotate is on, and it follows isPortrait.
            if (mainActivity.autoRotate) {
                mainActivity.setRequestedOrientation(mainActivity.isPortrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                ActivityBinding activityBinding2 = mainActivity.binding;
                if (activityBinding2 == null) {
                    Checks.throwUninitializedProperty("binding");
                    throw null;
                }
                activityBinding2.playerView.setResizeMode(0);
            }
        }
    }
}
