/*
 * String constants that name the activity and fragment parameter entries.
 */
package app.preview

class BundleKeys {
    companion object {
        const val activityParamsKey = "KEY_ACTIVITY_PARAMS"
        const val fragmentParamsKey = "KEY_FRAGMENT_PARAMS"
    }
}
