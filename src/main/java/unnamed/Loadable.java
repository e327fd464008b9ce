package unnamed;

/** Something a loader can load. */
public interface Loadable {
}
