package app.convert;

import converters.ConverterFactory;

/**
 * Pairs a source and target class with the factory for that conversion.
 */
public final class ConverterBinding {
    public final Class from;
    public final ConverterFactory mapper;
    public final Class to;

    public ConverterBinding(Class cls, Class cls2, ConverterFactory converterFactory) {
        this.from = cls;
        this.to = cls2;
        this.mapper = converterFactory;
    }
}
