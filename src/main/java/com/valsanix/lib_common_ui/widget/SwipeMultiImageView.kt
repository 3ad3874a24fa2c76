/*
 * Hosts a ViewPager2 that pages through images horizontally. Every constructor inflates the layout
 * and installs an empty SwipeImageAdapter. setList later pushes the images, the click listener and
 * the off-screen limit into that adapter.
 */
package com.valsanix.lib_common_ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valsanix.lib_common_ui.R
import com.valsanix.lib_common_ui.model.ShowImageBean

/**
 * 可以左右滑动的图片查看
 */
class SwipeMultiImageView : FrameLayout {

    /**
     * This listener is read only inside setList, so it must be assigned before setList to reach
     * the adapter.
     */
    var itemClickListener: BaseQuickAdapter.OnItemClickListener? = null
    var viewPager: ViewPager2? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    fun initView(context: Context) {
        viewPager = LayoutInflater.from(context).inflate(
            R.layout.item_swipe_multi_iamge_view,
            this, true
        ).findViewById(R.id.imageViewPage)
        viewPager!!.adapter = SwipeImageAdapter(mutableListOf())
    }

    fun setList(list: List<ShowImageBean>?) {
        list ?: return
        viewPager ?: return
        // Leaves the pager untouched when its adapter is not a SwipeImageAdapter.
        if (viewPager?.adapter !is SwipeImageAdapter) {
            return
        }
        val swipeImageAdapter = viewPager?.adapter as SwipeImageAdapter
        swipeImageAdapter.let {
            it.setOnItemClickListener(itemClickListener)
            it.replaceData(list)
            it.notifyDataSetChanged()
            // Keeps every other page alive off screen; for example, four images give a limit of 3.
            // One image keeps the default, because ViewPager2 rejects a limit of 0.
            if (list.size > 1) {
                viewPager?.offscreenPageLimit = list.size - 1
            }
        }
    }
}
