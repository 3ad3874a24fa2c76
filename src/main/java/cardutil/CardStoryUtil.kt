package cardutil

import com.valsanix.core.model.live2d.play.CardStoryData
import com.valsanix.core.ui.widget.WidgetScaleUtil

/**
 * Questions the story background asks of a page.
 */
object CardStoryUtil {

    /** The page has a picture (not a video, not nothing) to show as its background. */
    fun canShowBackground(data: CardStoryData): Boolean =
        data.backgroundImage.isNotEmpty() && !WidgetScaleUtil.isVideoUrl(data.backgroundImage)

    /** A copy of the page, kept while the next page replaces it. */
    fun copyOf(data: CardStoryData): CardStoryData = data.copy()
}
