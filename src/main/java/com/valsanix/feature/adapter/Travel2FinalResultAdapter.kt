/*
 * Shows each ending entry as a row whose title and content text come straight from the item.
 */
package com.valsanix.feature.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valsanix.core.model.network.travel.Travel2SectionListResponse

class Travel2FinalResultAdapter(
    var layoutResId: Int,
    listData: MutableList<Travel2SectionListResponse.EndingOver>
) :
    BaseQuickAdapter<Travel2SectionListResponse.EndingOver, FinalResultViewHolder>(layoutResId, listData) {
    var endingList: MutableList<Travel2SectionListResponse.EndingOver>
    public override fun convert(holder: FinalResultViewHolder?, item: Travel2SectionListResponse.EndingOver?) {
        // item!! throws a NullPointerException if a null item is passed in.
        holder?.title?.text = item!!.title
        holder?.content?.text = item!!.content
    }

    init {
        // Keeps the constructor's list itself, not a copy.
        this.endingList = listData
    }
}
