package unnamed;

/** The data source of one load, made from its factory. */
public final class DataSourceWrapper {
    public final DataSourceFactory factory;

    public DataSourceWrapper(DataSourceFactory factory) {
        this.factory = factory;
    }
}
