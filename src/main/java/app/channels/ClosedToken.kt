package app.channels

/**
 * A null cause marks a close without an error.
 */
internal class ClosedToken(@JvmField val cause: Throwable?) : FailedResult() {

    override fun equals(other: Any?): Boolean = other is ClosedToken && cause == other.cause

    /**
     * A null cause hashes to 0 through Any?.hashCode(), which keeps this consistent with equals
     * for null causes.
     */
    override fun hashCode(): Int {
        return cause.hashCode()
    }

    override fun toString() = "Closed($cause)"
}
