/*
 * Holds a record and no intro; its fixed type lets the adapter pick its layout.
 */
package app.model

/** A line the user sent: view type 0. */
class SendItem(record: ChatRecordData?) : ChatItem(record, null) {
    override fun getItemType(): Int {
        return 0
    }
}
