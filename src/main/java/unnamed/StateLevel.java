package unnamed;

/** The states of a lifecycle, lowest first. */
public enum StateLevel {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
