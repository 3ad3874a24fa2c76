package com.valsanix.lib_utils.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

/**
 * Utility for opening URLs in the default system browser.
 */
class BrowserHelper {

    companion object {
        /**
         * Open a URL in the default system browser.
         * Falls back to any installed browser if the preferred one is absent.
         *
         * @param context Android context
         * @param url The URL to open (may be plain text without scheme; "https://" is prepended if needed)
         * @param preferChrome If true, prefer Chrome; otherwise use the system default browser
         */
        fun openUrl(context: Context, url: String, preferChrome: Boolean = false) {
            val resolvedUrl = if (!url.startsWith("http://") && !url.startsWith("https://")) {
                "https://$url"
            } else {
                url
            }
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(resolvedUrl))
                if (preferChrome) {
                    intent.setPackage("com.android.chrome")
                }
                // Verify a handler exists before launching
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    // Preferred browser not available — retry without package restriction
                    intent.setPackage(null)
                    // This second launch is not checked first, so with no browser at all
                    // startActivity throws ActivityNotFoundException. A non-Activity context
                    // without FLAG_ACTIVITY_NEW_TASK also throws.
                    context.startActivity(intent)
                }
            } catch (e: Throwable) {
                // Every failure, including those above, is only logged; the caller gets no result
                // or signal.
                Log.e("BrowserHelper", "Failed to open URL: $url", e)
            }
        }
    }
}
