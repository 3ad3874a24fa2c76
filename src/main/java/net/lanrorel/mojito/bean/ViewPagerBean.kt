/*
 * Immutable value for one pager page, with a URL, an optional target URL, a position and display
 * options.
 */
package net.lanrorel.mojito.bean

data class ViewPagerBean(
    val url: String,
    val targetUrl: String? = null,
    val position: Int,
    val showImmediately: Boolean,
    val viewParams: ViewParams? = null
)
