package unnamed;

/** The data of one load of a media period, passed along with its events. */
public final class MediaLoadData {
}
