package unnamed;

import java.util.List;

/** One video of the grid, with its play lines ({@link ChannelInfo}). */
public final class Episode {
    public final String title;
    public final String category;
    public final String posterUrl;
    public final List playUrls;

    public Episode(String title, String category, String posterUrl, List playUrls) {
        this.title = title;
        this.category = category;
        this.posterUrl = posterUrl;
        this.playUrls = playUrls;
    }
}
