/*
 * Models the payload of an account response. It extends ValsanixBaseResponse and carries a single
 * Data object that holds one subscription record and one set of item counters. Data nests
 * Subscribe and Account as data classes, so both get value equality, copy and toString.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
class AccountResponse(
    val data: Data
) : ValsanixBaseResponse() {
    /**
     * data, subscribe and account are declared non-null, but how a missing key is treated depends
     * on the deserializer.
     */
    data class Data(
        val subscribe: Subscribe,
        val account: Account
    ) {
        /**
         * all_subscribes is the only nullable field, so callers must handle both null and an empty
         * list. The timestamps are Long values, but nothing here states their unit.
         */
        data class Subscribe(
            val is_subscribe: Boolean,
            val product_id: String,
            val product_name: String,
            val group_id: Int,
            val level: Int,
            val start_timestamp: Long,
            val end_timestamp: Long,
            val tx_type: String,
            val web_url: String,
            val all_subscribes: List<SubscribeItem>?
        )

        /**
         * Most counters come in remaining and total pairs. gold_card_draw_remaining_count has no
         * total partner, and disable_gold_card_draw is the only Boolean. Nothing here checks that
         * a remaining count stays at or below its total.
         */
        data class Account(
            val coin_remaining_count: Int,
            val coin_total_count: Int,
            val avatar_card_remaining_count: Int,
            val avatar_card_total_count: Int,
            val birthday_card_remaining_count: Int,
            val birthday_card_total_count: Int,
            val rename_card_remaining_count: Int,
            val rename_card_total_count: Int,
            val card_draw_remaining_count: Int,
            val card_draw_total_count: Int,
            val disable_gold_card_draw: Boolean,
            val gold_card_remaining_count: Int,
            val gold_card_total_count: Int,
            val gold_card_draw_remaining_count: Int,
            val backfill_checkin_remaining_count: Int,
            val backfill_checkin_total_count: Int,
            val wind_letter_stamp1_remaining_count: Int,
            val wind_letter_stamp1_total_count: Int,
            val wind_letter_stamp2_remaining_count: Int,
            val wind_letter_stamp2_total_count: Int,
            val wind_letter_stamp3_remaining_count: Int,
            val wind_letter_stamp3_total_count: Int,
            val travel_key_remaining_count: Int,
            val travel_key_total_count: Int,
            val travel_key2_remaining_count: Int,
            val travel_key2_total_count: Int,
            val travel_key3_remaining_count: Int,
            val travel_key3_total_count: Int,
            val vinyl_record_remaining_count: Int,
            val vinyl_record_total_count: Int,
            val thought_item_remaining_count: Int,
            val thought_item_total_count: Int,
            val revive_card_remaining_count: Int,
            val revive_card_total_count: Int,
        )
    }
}
