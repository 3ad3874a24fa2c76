/*
 * Chat list item that wraps IntroduceData and passes null as ChatItem's first constructor
 * argument.
 */
package app.model

class IntroduceItem(
    introduceData: IntroduceData
): ChatItem(
    null, introduceData
) {

    override fun getItemType(): Int {
        return 2
    }

}
