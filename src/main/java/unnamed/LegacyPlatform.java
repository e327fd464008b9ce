package unnamed;

import java.util.Random;

/** Random numbers from one java.util.Random per thread, for platforms whose own is not used. */
public final class LegacyPlatform implements PlatformApi {
    public final ThreadLocal<Random> random = new ThreadLocal<Random>() {
        @Override
        protected Random initialValue() {
            return new Random();
        }
    };

    @Override
    public int nextInt(int bound) {
        return random.get().nextInt(bound);
    }
}
