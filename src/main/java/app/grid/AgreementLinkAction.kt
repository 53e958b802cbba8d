/*
 * Navigation callback that passes the privacy-policy activity class for variant 0 and the
 * user-agreement class for any other variant; a null onNavigate makes it do nothing.
 */
package app.grid

import com.callato.general.ui.activity.PrivacyPolicyActivity
import com.callato.general.ui.activity.UserAgreementActivity

class AgreementLinkAction(private val onNavigate: ((Class<*>) -> Unit)?, private val variant: Int) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                onNavigate?.invoke(PrivacyPolicyActivity::class.java)
            }
            else -> {
                onNavigate?.invoke(UserAgreementActivity::class.java)
            }
        }
    }
}
