/*
 * Sets the text view to the versionName in the package manager's record of this app.
 */
package style

import android.content.Context
import android.widget.TextView

/**
 * Fills the settings screen's build info line with the installed version name.
 */
object ViewStyler {
    fun apply(context: Context, view: TextView) {
        view.text = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}
