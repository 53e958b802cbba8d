/*
 * Gates every subclass start behind a one-time consent dialog. onCreate posts a check of the
 * stored flag. The dialog builds its own view: a message plus two tappable link lines. Both answer
 * buttons feed one shared action, which receives true or false.
 */
package com.callato.general.base

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import app.grid.AgreementLinkAction
import app.grid.MultiActionLambda
import com.callato.widget.AppGlobals
import com.callato.widget.R

/**
 * The launcher's base: on the first start it asks for consent to the user agreement and the privacy
 * policy (both open from links in the dialog). Agreeing is stored as "privacy" and runs
 * [onPrivacyAgreed], declining finishes; once agreed, later starts go straight to [onPrivacyAgreed].
 */
abstract class BaseOpenActivity : ComponentActivity() {

    /**
     * Subclasses start their real flow here. It runs from a posted task, so always after onCreate
     * has returned.
     */
    abstract fun onPrivacyAgreed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Posted, so that the subclass's content is composed first.
        window.decorView.post {
            // A null store, null prefs or a missing key all count as not agreed, because the ==
            // true check turns null into false.
            if (AppGlobals.prefsStore?.prefs?.getBoolean("privacy", false) == true) onPrivacyAgreed() else askConsent()
        }
    }

    private fun askConsent() {
        // Each link starts whatever activity class AgreementLinkAction passes in.
        val open: (Class<*>) -> Unit = { startActivity(Intent(this, it)) }
        // Padding is in pixels: 60 left and right, 30 on top, none at the bottom.
        val body = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(60, 30, 60, 0) }
        body.addView(TextView(this).apply { setText(R.string.privacy_dialog_message) })
        // Pairs each link text with the variant AgreementLinkAction gets: 1 for the user
        // agreement, 0 for the privacy policy.
        for ((text, variant) in listOf(R.string.user_agreement_g to 1, R.string.privacy_g to 0)) {
            body.addView(TextView(this).apply {
                setText(text)
                setPadding(0, 30, 0, 0)
                setOnClickListener { AgreementLinkAction(open, variant)() }
            })
        }
        // One action object serves both buttons; the Boolean tells it which one was pressed.
        val answer = MultiActionLambda(this, 9)
        // Not cancelable, so back or a tap outside can't dismiss it. Only the two buttons close
        // it.
        AlertDialog.Builder(this)
            .setTitle(R.string.privacy_dialog_title)
            .setView(body)
            .setCancelable(false)
            .setPositiveButton(R.string.agree) { _, _ -> answer(true) }
            .setNegativeButton(R.string.disagree) { _, _ -> answer(false) }
            .show()
    }
}
