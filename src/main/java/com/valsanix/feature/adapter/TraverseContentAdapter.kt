/*
 * Shows one text line per string in items. In each line, the first "[key_image]" marker is drawn
 * as keyDrawable, scaled to 52 by 52 pixels, through an ImageSpan. Callers must assign keyDrawable
 * before any row is bound, because insertKeyImage dereferences it with !!.
 */
package com.valsanix.feature.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsanix.feature.R

class TraverseContentAdapter(val contetxt: Context, val items: List<String?>?) :
    RecyclerView.Adapter<ContentViewHolder?>() {
    // 添加自定义方法以获取 items 集合
    val data: List<String?>?
        get() = items

    var keyDrawable: Drawable? = null
    fun insertKeyImage(text: String?): SpannableString {
        // A null text becomes an empty span, and its indexOf is null, so no image is placed.
        val spannableString = SpannableString(text ?: "") // 创建 SpannableString

        // The same drawable object is shared by every span, and its bounds are set again on each
        // call.
        keyDrawable!!.setBounds(0, 0, 52, 52)
        val keyImageSpan = ImageSpan(keyDrawable!!, DynamicDrawableSpan.ALIGN_BASELINE) // 创建 ImageSpan 对象

        // Only the first marker is matched; for "Get [key_image] now" the start is 4 and the end
        // is 15.
        val startIndex = text?.indexOf("[key_image]") // 查找第一次出现的位置

        if (startIndex != null && startIndex >= 0) { // 如果找到了替换标记
            val endIndex = startIndex + "[key_image]".length // 计算结束索引

            // The span covers the marker's 11 characters, so they render as the image while the
            // underlying text still contains them.
            spannableString.setSpan(keyImageSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    var label: String? = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        // 加载item布局
        val view = LayoutInflater.from(contetxt)
            .inflate(R.layout.recycler_item_traverse_content_activity, parent, false)
        return ContentViewHolder(view)
    }


    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        // 设置数据到view
        val text = items?.get(position)

        //匹配出[key_image]图像
        holder!!.itemView.findViewById<TextView>(R.id.tv_content).setText(insertKeyImage(text))
    }

    override fun getItemCount(): Int {
        // 返回数据项数量
        return if (items == null) 0 else items.size
    }
}
