/*
 * Handles two kinds of clicks selected by action. In the force-update case, the URL is checked,
 * the button is locked, cached main config is cleared, and the URL is opened in an external
 * viewer. If the launch fails, the button is restored; if it succeeds, a delayed follow-up is
 * posted. In the other case, the clicked track is applied as an override on the player and the
 * settings window closes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.diyvod.MainActivity;
import com.example.diyvod.R;

/**
 * Action 0 expects MainActivity, URL String, UpdateDialogViews and Dialog. Any other action
 * expects TrackMenuHandler, Player, TrackGroupData and TrackOption.
 */
public final class UpdateClickListener implements android.view.View.OnClickListener
{
    public final int action;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public UpdateClickListener(Object obj, Object obj1, Object obj2, Object obj3, int i)
    {
        action = i;
        first = obj;
        second = obj1;
        third = obj2;
        fourth = obj3;
    }

    @Override
    public final void onClick(View view)
    {
        switch (action)
        {
        case 0: // '\0'
        {
            MainActivity mainactivity = (MainActivity)first;
            String url = (String)second;
            UpdateDialogViews views = (UpdateDialogViews)third;
            TextView textview1 = views.messageView;
            Dialog dialog = (Dialog)fourth;
            // An invalid URL only changes the message; the button stays enabled and the dialog
            // stays open.
            if (!MainActivity.isValidUrl(url))
            {
                textview1.setText(mainactivity.getString(R.string.force_update_invalid_url));
            } else
            {
                FrameLayout framelayout = views.buttonLayout;
                ProgressBar progressbar = views.progressBar;
                TextView textview = views.buttonText;
                // The button is disabled and dimmed before launching to block repeated taps while
                // the viewer opens.
                framelayout.setEnabled(false);
                framelayout.setClickable(false);
                framelayout.setAlpha(0.82F);
                textview.setText(mainactivity.getString(R.string.force_update_preparing));
                progressbar.setVisibility(View.VISIBLE);
                ConfigStore repository = mainactivity.appConfigRepository;
                if (repository == null)
                {
                    Checks.throwUninitializedProperty("appConfigRepository");
                    throw null;
                }
                // commit removes the cached main_config and its date synchronously, before the
                // viewer is launched. These keys stay removed even if the launch fails.
                repository.prefs.edit().remove("main_config").remove("main_config_date").commit();
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                intent.addCategory("android.intent.category.BROWSABLE");
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context, not from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Object result;
                try
                {
                    mainactivity.getApplicationContext().startActivity(intent);
                    result = Done.INSTANCE;
                }
                catch (Throwable e)
                {
                    result = new Failure(e);
                }
                if (!(result instanceof Failure))
                {
                    // On success an ActionRunnable is posted on the main looper after 450 ms,
                    // carrying the activity, the dialog and code 20.
                    new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(mainactivity, dialog, 20), 450L);
                }
                // On failure the button changes made above are undone and the invalid-URL message
                // is shown.
                if (Result.exceptionOf(result) != null)
                {
                    progressbar.setVisibility(View.GONE);
                    textview.setText(mainactivity.getString(R.string.force_update_button));
                    framelayout.setAlpha(1.0F);
                    framelayout.setEnabled(true);
                    framelayout.setClickable(true);
                    textview1.setText(mainactivity.getString(R.string.force_update_invalid_url));
                }
            }
            return;
        }

        default:
        {
            TrackMenuHandler menuHandler = (TrackMenuHandler)first;
            VideoPlayer videoPlayer = (VideoPlayer)second;
            TrackGroupData groupData = (TrackGroupData)third;
            TrackOption option = (TrackOption)fourth;
            // If command 29 is not available, the click does nothing and the settings window stays
            // open.
            if (videoPlayer.isCommandAvailable(29))
            {
                TrackParameters parameters = videoPlayer.getTrackParameters();
                // The builder starts from the current parameters, so other settings are kept. It
                // adds an override for this group that selects only option.trackIndex, and it
                // re-enables the group's track type in case that type was turned off.
                TrackParametersBuilder builder = new TrackParametersBuilder(parameters);
                builder.addOverride(new TrackOverride(groupData, Checks.singletonList(option.trackIndex)));
                builder.setTypeDisabled(option.group.trackGroup.type, false);
                videoPlayer.setTrackParameters(builder.build());
                String label = option.label;
                // Only mode 0 updates settingTexts[1] to the chosen label; other modes skip the
                // text and still dismiss the window.
                switch (menuHandler.mode)
                {
                case 0: // '\0'
                    menuHandler.playerControls.settingsAdapter.settingTexts[1] = label;
                    break;

                default:
                    break;
                }
                menuHandler.playerControls.settingsWindow.dismiss();
            }
            return;
        }
        }
    }
}
