package unnamed;

/** A loader that loads in sequence. */
public interface SequenceableLoader {
}
