/*
 * Base for loadable units that bundle a request, its track type, format, reason and extra data,
 * and a microsecond time range, with a data source wrapped around the given factory. At
 * construction, each instance takes its ID from the shared IdSource counter through
 * getAndIncrement.
 */
package unnamed;

public abstract class LoadTask implements Loadable {
    public final DataSourceWrapper dataSource;
    public final LoadRequest request;
    public final int trackType;
    public final TrackFormat trackFormat;
    public final int reason;
    public final Object data;
    public final long startTimeUs;
    public final long endTimeUs;
    public final long loadTaskId;

    public LoadTask(DataSourceFactory dataSourceFactory, LoadRequest request, int trackType, TrackFormat trackFormat, int reason, Object data, long startTimeUs, long endTimeUs, String tag) {

        this.dataSource = new DataSourceWrapper(dataSourceFactory);
        this.request = request;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
        this.reason = reason;
        this.data = data;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.loadTaskId = IdSource.counter.getAndIncrement();
    }
}
