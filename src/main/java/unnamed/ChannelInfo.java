package unnamed;

import java.util.List;

/** A play line: its name and its episode URLs ({@link PlayUrl}). */
public final class ChannelInfo {
    public final String name;
    public final List urls;

    public ChannelInfo(String name, List urls) {
        this.name = name;
        this.urls = urls;
    }
}
