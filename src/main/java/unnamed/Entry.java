package unnamed;

/** Identifies one queued media period. */
public class Entry {
}
