package unnamed;

/** An ad card: its image, the page it opens and its countdown. */
public final class CardItem {
    public final int countdownSeconds;
    public final String imageUrl;
    public final String targetUrl;

    public CardItem(int countdownSeconds, String imageUrl, String targetUrl) {
        this.countdownSeconds = countdownSeconds;
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
    }
}
