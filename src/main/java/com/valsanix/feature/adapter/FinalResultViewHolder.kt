/*
 * Keeps the title and content text views of a result row for Travel2FinalResultAdapter to fill.
 */
package com.valsanix.feature.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.valsanix.feature.R

class FinalResultViewHolder(finalView: View) : BaseViewHolder(finalView) {
    var title: TextView
    var content:TextView
    var rootView: View

    init {
        title = finalView.findViewById(R.id.tv_title)
        rootView = finalView
        // Reads rootView, so it must stay after the rootView assignment above.
        content = rootView.findViewById(R.id.tv_content)
    }
}
