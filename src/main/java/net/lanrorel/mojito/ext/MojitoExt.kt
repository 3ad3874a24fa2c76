/*
 * Extension shortcuts that start a Mojito viewer from a View or a RecyclerView. Each fills in the
 * source first, then applies the caller's builder.
 */
package net.lanrorel.mojito.ext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mojito.Mojito
import net.lanrorel.mojito.MojitoBuilder

fun View.startMojito(url: String, builder: (MojitoBuilder.() -> Unit) = {}) {
    Mojito.start(context) {
        setUrl(url)
        setView(this@startMojito)
        // Runs after `setUrl` and `setView`, so the caller's lambda executes once those are set.
        builder()
    }
}


fun RecyclerView.startMojitoRecycler(itemId: Int, builder: (MojitoBuilder.() -> Unit) = {}) {
    Mojito.start(context) {
        setRecyclerView(this@startMojitoRecycler, itemId)
        builder()
    }
}
