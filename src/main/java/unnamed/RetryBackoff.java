/*
 * Retry-delay state holding fixed minimum and maximum delays, a current delay that starts at the
 * minimum, and an attempt count that starts at zero. It also keeps a random source and a
 * multiplier that defaults to 5.
 */
package unnamed;

import java.util.Random;

public final class RetryBackoff {
    public final Random random;
    public final long maxDelay, minDelay;
    public long current, attempts;
    public long multiplier;

    public RetryBackoff(long minDelay, long maxDelay) {
        this.multiplier = 5L;
        this.random = new Random();
        this.minDelay = minDelay;
        this.maxDelay = maxDelay;
        this.current = minDelay;
        this.attempts = 0L;
    }

    public final synchronized void setMultiplier(int n) {
        // Zero or negative multipliers are rejected.
        Preconditions.checkArgument(n > 0);
        this.multiplier = n;
    }
}
