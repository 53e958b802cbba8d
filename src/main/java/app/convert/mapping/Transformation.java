package app.convert.mapping;

import options.DateFormatter;

import resource.BottomPaddingLambda;

/**
 * Maps a resource to its replacement, which may be the input itself.
 */
public interface Transformation {
    BottomPaddingLambda transform(BottomPaddingLambda resource, DateFormatter context);
}
