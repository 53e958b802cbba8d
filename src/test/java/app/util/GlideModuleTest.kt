/*
 * Checks loadGlideModule by class name. A class implementing GlideModule is created, any other
 * class fails with a RuntimeException, and a name that cannot be found fails with
 * IllegalArgumentException.
 */
package app.util

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import org.junit.Assert.assertTrue
import org.junit.Test

class GlideModuleTest {
    /**
     * An empty module with a public no-argument constructor, which is all that creating it by name
     * needs.
     */
    class Module : GlideModule {
        override fun applyOptions(context: Context, builder: GlideBuilder) {}
        override fun registerComponents(context: Context, glide: Glide, registry: Registry) {}
    }

    @Test
    fun aModuleClassLoadsAndAnyOtherClassIsRefused() {
        assertTrue(loadGlideModule(Module::class.java.name) is Module)
        assertTrue(runCatching { loadGlideModule(String::class.java.name) }.exceptionOrNull() is RuntimeException)
        assertTrue(runCatching { loadGlideModule("no.such.Module") }.exceptionOrNull() is IllegalArgumentException)
    }
}
