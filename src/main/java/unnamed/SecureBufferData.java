package unnamed;

/** The encryption data of one input buffer. */
public final class SecureBufferData {
}
