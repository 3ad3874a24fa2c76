/*
 * The two extra properties are only second names for part and partConfigWithOpacity, so equality
 * and copy go by the three constructor values alone.
 */
package scene

import com.valsanix.player.model.Live2dModel

/**
 * What the Live2D view shows: the model, the background behind it (none keeps the current one)
 * and the part values applied to the model.
 */
data class ChatMessageFilter(
    val model: Live2dModel,
    val part: BackgroundImage?,
    val partConfigWithOpacity: Map<String, Float>
) {
    val background: BackgroundImage? get() = part

    val parameters: Map<String, Float> get() = partConfigWithOpacity
}
