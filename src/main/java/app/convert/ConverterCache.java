package app.convert;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import adapters.TypeAdapter;
import adapters.TypeAdapterRegistry;
import app.convert.mapping.GifToBytesTransformation;

public final class ConverterCache {
    // Registry with a single adapter from Object to Object
    public static final TypeAdapterRegistry defaultRegistry;
    /**
     * Both start empty, and lastValue holds null until it is set.
     */
    public final ArrayMap cache = new ArrayMap();
    public final AtomicReference lastValue = new AtomicReference();

    static {
        // Object.class fills every type slot, and the single adapter gets an empty list argument.
        Class<Object> type = Object.class;
        defaultRegistry = new TypeAdapterRegistry(type, type, type, Collections.singletonList(new TypeAdapter(type, type, type, Collections.emptyList(), new GifToBytesTransformation(0), null)), null);
    }
}
