package unnamed;

/** Makes data sources. */
public interface DataSourceFactory {
}
