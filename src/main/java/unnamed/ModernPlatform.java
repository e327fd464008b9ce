package unnamed;

import java.util.concurrent.ThreadLocalRandom;

/** Random numbers from the platform's thread-local generator. */
public final class ModernPlatform implements PlatformApi {
    @Override
    public int nextInt(int bound) {
        return ThreadLocalRandom.current().nextInt(bound);
    }
}
