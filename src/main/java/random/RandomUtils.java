/*
 * Static helper for random ints from the calling thread's ThreadLocalRandom. nextInt throws
 * IllegalArgumentException unless startInclusive is below endExclusive.
 */
package random;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Random numbers for the watch hands.
 */
public final class RandomUtils {
  private RandomUtils() {
  }

  /**
   * Returns a uniformly distributed int from startInclusive up to, but not including,
   * endExclusive.
   */
  public static int nextInt(int startInclusive, int endExclusive) {
    return ThreadLocalRandom.current().nextInt(startInclusive, endExclusive);
  }
}
