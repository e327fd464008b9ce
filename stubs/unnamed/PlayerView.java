// Stand-in for media3-ui's PlayerView with its controls' settings menu: holds the player, the resize mode, the controller switch, the settings texts and window; it draws no video.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public final class PlayerView extends FrameLayout {
    public VideoPlayer player;
    public boolean useController = true;
    public final SettingsAdapter settingsAdapter = new SettingsAdapter();
    public final PopupWindow settingsWindow;
    private int resizeMode;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingsWindow = new PopupWindow(context);
    }

    public void setPlayer(VideoPlayer player) {
        this.player = player;
    }

    /** 0 = fit. */
    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    /** The settings rows' current values: 0 speed, 1 audio track. */
    public static final class SettingsAdapter {
        public final String[] settingTexts = new String[2];
    }
}
