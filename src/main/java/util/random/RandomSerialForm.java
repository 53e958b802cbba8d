package util.random;

import java.io.Serializable;

/**
 * This class has no state, so a serialized DefaultRandom writes only this marker.
 */
public final class RandomSerialForm implements java.io.Serializable {

    public static final RandomSerialForm instance = new RandomSerialForm();

    /**
     * Resolves to the shared default random instance after deserialization.
     */
    private Object readResolve() {
        // Every deserialized copy collapses into the single shared instance.
        return RandomBase.defaultRandom;
    }

    private static final long serialVersionUID = 0L;
}
