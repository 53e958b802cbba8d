/*
 * Reads the agreement asset on the calling thread and replaces its app-name and mail placeholders,
 * throwing if GeneralTool.Info is null. It then renders the HTML into contentText on the main
 * dispatcher.
 */
package app.legal

import app.collections.GeneralTool
import com.callato.widget.R
import com.callato.general.ui.activity.UserAgreementActivity
import androidx.core.text.HtmlCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserAgreementLoader(
    private val activity: UserAgreementActivity
) {
    fun load(){
        val input = activity.assets.open("html/agreement.html")
        val txt =String(input.use { it.readBytes() })
        // GeneralTool has to be initialised before the placeholders are filled in
        if (GeneralTool.Info == null) throw NullPointerException("Info==null GeneralTool not init")
        val txtName = txt.replace("%AppName%",activity.getString(R.string.app_name))
        if (GeneralTool.Info == null) throw NullPointerException("Info==null GeneralTool not init")
        val html = txtName.replace("%mail%", "support@mail.example")
        CoroutineScope(Dispatchers.Main).launch {
            // No ScrollingMovementMethod is set here, so the view keeps the movement method it
            // already has.
            activity.binding.contentText.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }
}
