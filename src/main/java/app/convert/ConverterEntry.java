package app.convert;

import converters.Converter;

/**
 * Pairs a type with its converter; findConverter also matches subclasses of type.
 */
public final class ConverterEntry {
    public final Converter converter;
    public final Class type;

    public ConverterEntry(Class cls, Converter converter) {
        this.type = cls;
        this.converter = converter;
    }
}
