/*
 * Handles the chat list's pull-to-load-older event by setting the adapter's fetching flag and then
 * asking the view model for earlier chat history.
 */
package com.valsanix.feature.activity.remaster

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valsanix.feature.adapter.remaster.RemasterChatAdapter

class LoadMoreUpFetchListener(
    private val adapter: RemasterChatAdapter,
    private val activity: RemasterChatActivity
) : BaseQuickAdapter.UpFetchListener {
    override fun onUpFetch() {
        Log.e(
            "xxxxx7", "requst before, isUpFetchEnable is "
                    + adapter.isUpFetchEnable() + ", isUpFetching is " + adapter.isUpFetching()
        )
        // Nothing in this listener clears the flag, so every later upfetch returns here until it
        // is set back to false.
        if (adapter.isUpFetching()) {
            return
        }
        adapter.setUpFetching(true)
        activity.viewModel.loadChatHistory(true)
    }
}
