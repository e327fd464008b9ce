package unnamed;

import java.io.IOException;

/** A factory for {@link PlayerRenderer}s. */
public interface ChunkSourceFactory {

  /** Creates a {@link PlayerRenderer} from the given {@link CodecConfiguration}. */
  PlayerRenderer createChunk(CodecConfiguration configuration) throws IOException;
}
