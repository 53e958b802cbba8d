/*
 * Reads a system property through reflection, and turns an empty value or any reflective failure
 * into null.
 */
package sysprop

/** Reads an Android system property (android.os.SystemProperties is hidden API); null when unset or unreadable. */
fun getSystemProperty(key: String): String? = runCatching {
    Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as String
}.getOrNull()?.ifEmpty { null }
