// Stand-in for media3-ui's PlayerView with its controls' settings menu: holds the player, the resize mode, the controller switch, the settings texts and window; it draws no video.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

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
        TextView audio = new TextView(context);
        audio.setText("音轨");
        audio.setPadding(16, 8, 16, 8);
        audio.setOnClickListener(v -> showAudioTracks());
        addView(audio, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** The audio track menu: one row a track; a tap chooses it (UpdateClickListener's track branch). */
    public void showAudioTracks() {
        if (player == null || player.audioGroup == null) {
            return;
        }
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        TrackGroupInfo group = new TrackGroupInfo(player.audioGroup);
        for (int i = 0; i < player.audioLabels.size(); i++) {
            TextView row = new TextView(getContext());
            row.setText(player.audioLabels.get(i));
            row.setOnClickListener(new UpdateClickListener(new TrackMenuHandler(this, 0), player, player.audioGroup,
                    new TrackOption(group, i, player.audioLabels.get(i)), 1));
            rows.addView(row);
        }
        settingsWindow.setContentView(rows);
        settingsWindow.showAsDropDown(this);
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
