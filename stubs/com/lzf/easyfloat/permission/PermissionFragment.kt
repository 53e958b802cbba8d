// Stand-in for EasyFloat's PermissionFragment (com.lzf.easyfloat.permission, not served): added to
// the top activity, it opens the overlay-permission settings and, back from them, creates the
// waiting window or reports that the permission is still missing.
package com.lzf.easyfloat.permission

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.lzf.easyfloat.EasyFloat

@Suppress("DEPRECATION")
class PermissionFragment @JvmOverloads constructor(kind: Int = 0) : android.app.Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This stub always opens the standard settings page and ignores kind; EasyFloat's own
        // permission request picks another page on some phones.
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        startActivityForResult(intent, REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE) return
        val context = activity.applicationContext
        // The settings page may report the new state a little late.
        Handler(Looper.getMainLooper()).postDelayed({
            val waiting = builder
            builder = null
            if (Settings.canDrawOverlays(context)) {
                waiting?.createWindow()
            } else {
                waiting?.reportFailure("No permission exception. You need to turn on overlay permissions.")
            }
            fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
        }, 500)
    }

    companion object {
        private const val REQUEST_CODE = 199

        /** The window waiting for the permission. */
        @JvmStatic
        var builder: EasyFloat.Builder? = null
    }
}
