/*
 * Exposes a ConstraintLayout scope's helpers hash through one static reader, which the
 * helpersHashCode extension calls.
 */
package clock.skin;

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;

/**
 * The lowered layouts (ClockContent, CalendarContentLambda, ClockPreviewLayout) compare the
 * ConstraintLayout scope's helpers hash before and after declaring their constraints, as the
 * inline ConstraintLayout does; Kotlin source can't read that published-internal value, Java can.
 */
final class HelpersHash {
    /**
     * The class only holds the static reader, so it is never instantiated.
     */
    private HelpersHash() {
    }

    /**
     * Returns the value unchanged. Callers compare two reads, so only equality between them
     * matters.
     */
    static int of(ConstraintLayoutBaseScope scope) {
        return scope.getHelpersHashCode();
    }
}
