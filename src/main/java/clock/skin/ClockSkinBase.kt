package clock.skin

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.util.ViewUtils
import com.callato.widget.model.clock.ClockModel
import com.callato.widget.ui.activity.CityActivity

abstract class ClockSkinBase(val skinName: String) {
    companion object {
        fun startCityActivity(context: Context) {
            context.startActivity(Intent(context, CityActivity::class.java))
        }
    }

    /** The id stored as "clockUid" when the skin is picked: its [skinName]. */
    val uid: String get() = skinName

    /** Opens the city screen; the skins' actions call it on the skin. */
    fun startCityActivity(context: Context) = Companion.startCityActivity(context)

    /** [Content] under the name the main screen calls it by. */
    @Composable
    fun content() = Content()

    @Composable
    fun Content(model: ClockModel = viewModel()) {
        // The orientation is read from the hosting view's context, so the variant follows that
        // view's configuration.
        val localContext = LocalView.current.context
        // Only portrait and landscape are handled. Any other orientation value composes nothing
        // for Content or Preview.
        when (ViewUtils.getOrientation(localContext)) {
            // Variant one is always the portrait layout and variant two the landscape layout, in
            // both Content and Preview.
            Configuration.ORIENTATION_PORTRAIT -> contentVariantOne(model)
            Configuration.ORIENTATION_LANDSCAPE -> contentVariantTwo(model)
        }
    }

    @Composable
    fun Preview(model: ClockModel = viewModel()) {
        val localContext = LocalView.current.context
        when (ViewUtils.getOrientation(localContext)) {
            Configuration.ORIENTATION_PORTRAIT -> previewVariantOne(model)
            Configuration.ORIENTATION_LANDSCAPE -> previewVariantTwo(model)
        }
    }

    @Composable
    abstract fun contentVariantTwo(model: ClockModel)

    @Composable
    abstract fun previewVariantTwo(model: ClockModel)

    @Composable
    abstract fun contentVariantOne(model: ClockModel)

    @Composable
    abstract fun previewVariantOne(model: ClockModel)

    // Skins 1, 3 and 7 (and the composable lambdas of skins 1 and 2) call the four variants by
    // these names: UIPortrait = contentVariantOne, UILandscape = contentVariantTwo, and their
    // previews.
    @Composable
    open fun UIPortrait(model: ClockModel) = contentVariantOne(model)

    @Composable
    open fun UILandscape(model: ClockModel) = contentVariantTwo(model)

    @Composable
    open fun UIPortraitPreview(model: ClockModel) = previewVariantOne(model)

    @Composable
    open fun UILandscapePreview(model: ClockModel) = previewVariantTwo(model)
}
