/*
 * Turns a list of image items into pages for a swiping viewer. Each page loads its image through
 * ImageLoader and labels itself with a one-based position out of the total count.
 */
package com.valsanix.lib_common_ui.widget

import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.valsanix.lib_common_ui.R
import com.valsanix.lib_common_ui.model.ShowImageBean

class SwipeImageAdapter(
    list: List<MultiItemEntity>?
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(
    list
) {
    private var currentPosition = 0

    init {
        addItemType(IMAGE_ITEM_TYPE, R.layout.item_image)
    }

    override fun convert(holder: BaseViewHolder?, item: MultiItemEntity?) {
        holder ?: return
        when (holder.itemViewType) {
            // Every item of this view type is cast to ShowImageBean. The position comes from
            // indexOf, so equal duplicates all get the first match's number. 0 is used only when
            // data is null.
            IMAGE_ITEM_TYPE -> bindImageItem(holder, item as ShowImageBean, data?.indexOf(item) ?: 0)
        }
    }
    fun getImageCount(): Int {
        return data?.size ?: 0;
    }

    fun setCurrentPosition(position: Int) {
        this.currentPosition = position
    }

    private fun bindImageItem(holder: BaseViewHolder, imageItemData: ShowImageBean, position: Int) {
        holder.getView<ImageView>(R.id.imageView)?.let {
            ImageLoader.getInstance().loadShowImage(it, imageItemData)
        }
        // For example, the third of five items shows 3/5.
        holder.getView<TextView>(R.id.textViewPageNumber)?.text = "${position + 1}/${getImageCount()}"
    }

    companion object {
        const val IMAGE_ITEM_TYPE = 1
    }
}
