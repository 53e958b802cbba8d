package util.random;

import java.io.Serializable;

/**
 * Every call delegates to RandomBase.implementation, which is chosen once when the class loads, so
 * this object holds no state.
 */
public final class DefaultRandom extends RandomBase implements java.io.Serializable {

    /**
     * Serializes as the shared serial form.
     */
    private Object writeReplace() {
        return RandomSerialForm.instance;
    }

    @Override
    public int nextBits(int bits) {
        return RandomBase.implementation.nextBits(bits);
    }

    @Override
    public int nextInt2() {
        return RandomBase.implementation.nextInt2();
    }

    @Override
    public int nextRange(int from, int until) {
        return RandomBase.implementation.nextRange(from, until);
    }
}
