package util.random;

import platformrandom.PlatformRandom;

import sdk.SdkVersion;

/**
 * Base class for the random number generators.
 */
public abstract class RandomBase {
    public static final DefaultRandom defaultRandom = new DefaultRandom();
    public static final RandomBridge implementation;

    static {
        Integer sdkVersion = SdkVersion.sdkInt;
        // A null sdkInt selects PlatformRandom. Only a known level below 34 uses FallbackRandom.
        if (sdkVersion != null && sdkVersion.intValue() < 34) {
            implementation = new FallbackRandom();
        } else {
            implementation = new PlatformRandom();
        }
    }

    public int nextRange(int from, int until) {
        if (until <= from) {
            StringBuilder message = new StringBuilder();
            message.append("Random range is empty: [");
            message.append(from);
            message.append(", ");
            message.append(until);
            message.append(").");
            throw new IllegalArgumentException(message.toString());
        }
        int n = until - from;

        // n goes negative when the span exceeds Integer.MAX_VALUE. MIN_VALUE is exactly 2^31, for
        // example from -2^31 to 0.
        if (n > 0 || n == Integer.MIN_VALUE) {
            if ((-n & n) == n) {
                return from + this.nextBits(31 - Integer.numberOfLeadingZeros(n));
            } else {
                while (true) {
                    int v = this.nextInt2() >>> 1;
                    int bits = v % n;
                    // A negative sum means v fell in the last, partial block of n. Redrawing
                    // avoids bias.
                    if ((v - bits + (n - 1)) >= 0) {
                        return from + bits;
                    }

                }
            }
        } else {
            // For a span wider than int, whole ints are drawn until one lands in [from, until).
            while (true) {
                int rnd = this.nextInt2();
                if (from <= rnd && rnd < until) {
                    return rnd;
                }
            }
        }
    }

    public abstract int nextBits(int bits);

    public abstract int nextInt2();

}
