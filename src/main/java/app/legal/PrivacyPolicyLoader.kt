/*
 * Loads the bundled privacy-policy HTML asset, fills its app-name and mail placeholders, and shows
 * it rendered and scrollable in the activity's contentText view. Reading and replacing run on the
 * calling thread; only the view update goes to the main dispatcher. A null GeneralTool.Info makes
 * load throw before any view change.
 */
package app.legal

import app.collections.GeneralTool
import com.callato.widget.R
import com.callato.general.ui.activity.PrivacyPolicyActivity
import android.text.method.ScrollingMovementMethod
import androidx.core.text.HtmlCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrivacyPolicyLoader(
    private val activity: PrivacyPolicyActivity
) {
    fun load(){
        val input = activity.assets.open("html/privacy.html")
        // use closes the stream even if reading fails, and the bytes are decoded as UTF-8.
        val txt =String(input.use { it.readBytes() })
        // GeneralTool has to be initialised before the placeholders are filled in
        if (GeneralTool.Info == null) throw NullPointerException("Info==null GeneralTool not init")
        val txtName = txt.replace ("%AppName%",activity.getString(R.string.app_name))
        if (GeneralTool.Info == null) throw NullPointerException("Info==null GeneralTool not init")
        val html = txtName.replace("%mail%", "support@mail.example")
        CoroutineScope(Dispatchers.Main).launch {
            activity.binding.contentText.movementMethod = ScrollingMovementMethod.getInstance()
            activity.binding.contentText.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }
}
