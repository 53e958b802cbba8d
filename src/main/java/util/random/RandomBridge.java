package util.random;

import java.util.Random;

/**
 * Random generator backed by a {@link java.util.Random} instance.
 */
public abstract class RandomBridge extends RandomBase {

    public abstract Random impl();

    /**
     * Returns the next pseudo-random int of the backing generator.
     */
    public final int nextInt2() {
        return impl().nextInt();
    }

    /**
     * Returns a value with the given number of random bits (right justified, with leading
     * zeros); zero bits yield 0.
     */
    public final int nextBits(int bits) {
        // Java masks int shift counts, so >>> 32 would return every bit. The -bits >> 31 mask
        // forces 0 when bits is 0.
        return -bits >> 31 & impl().nextInt() >>> (32 - bits);
    }

}
