/*
 * Shows a full-width dialog pinned to the top of the screen, with a title and body text. The
 * constructor stores both strings before building the view at once, because initView reads them.
 * dismissIfNeeded closes the dialog only while its host activity is still alive.
 */
package com.valsanix.lib_common_ui.widget

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.valsanix.lib_common_ui.R

class PermissionTipDialog : Dialog {
    val activity: Activity
    val title: String?
    val content: String?

    constructor(mActivity: Activity, title: String?, content: String?) : super(mActivity, R.style.activity_share_dialog) {
        activity = mActivity
        this.title = title
        this.content = content
        initView()
    }

    /**
     * Does nothing unless the dialog is showing and the given activity is non-null and neither
     * finishing nor destroyed.
     */
    fun dismissIfNeeded(activity: Activity?) {
        if (isShowing) {
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                dismiss()
            }
        }
    }

    fun initView() {
        // This local view hides the content property, so the text fields below read this.content
        // explicitly.
        val content = LayoutInflater.from(context).inflate(R.layout.dialog_permission_tip, null)
        setContentView(content)
        val dialogWindow = window
        if (dialogWindow != null) {
            val layoutParams = dialogWindow.getAttributes()
            layoutParams.gravity = Gravity.TOP
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            dialogWindow.setAttributes(layoutParams)

            content.findViewById<TextView>(R.id.dialogPermissionTipTvContent)!!.setText(this.content)
            content.findViewById<TextView>(R.id.dialogPermissionTipTvTitle)!!.setText(this.title)
        }
    }
}
