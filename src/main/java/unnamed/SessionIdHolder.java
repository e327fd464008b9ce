package unnamed;

import android.media.metrics.LogSessionId;

/** The player's media metrics session id; none until a session is made (API 31+). */
public final class SessionIdHolder {
    public LogSessionId logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
}
