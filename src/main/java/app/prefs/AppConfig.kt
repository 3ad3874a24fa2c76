/*
 * Gathers app-wide constants in one singleton object. Most members are fixed strings used by name
 * elsewhere, so the exact text of each string matters more than the Kotlin name. A few members are
 * `var`, shared by every reader in the process, and can be reassigned at runtime. The object also
 * holds a feature flag and a millisecond timeout.
 */
package app.prefs

object AppConfig {
    val placeholder = ""

    val coinCount: String = "coinCount"
    val coinRemain: String = "coinRemain"
    val travelKeyCount: String = "travel_key_count" //通行密钥数量
    val travelKeyRemain: String = "travel_key_remain"
    /**
     * The stored string is spelled differently from the property name, and any lookup depends on
     * that exact spelling.
     */
    val npcAvatar: String = "npcAvatr"
    val collection: String = "collection"
    val removeCollection: String = "removeCollection"
    val recordRemainder: String = "recordRemainder"
    val thoughtRemainder: String = "thoughtRemainder"
    /**
     * Without this annotation, Kotlin would name the Java getter of an `is`-prefixed property
     * `isSubscribe()`. This forces `getIsSubscribe()` instead.
     */
    @get:JvmName("getIsSubscribe")
    val isSubscribe: String = "isSubscribe"
    /**
     * Holds the same string as `level` below, so both names refer to one key.
     */
    val levelKey: String = "level"
    val traveled: String = "traveled"
    /**
     * Differs from `transitionId` ("transitionId"), so the two names refer to separate keys.
     */
    val transitionIdKey: String = "transition_id"
    val newGuideProgress: String = "new_guide_progress"
    val canUpdateBirthday: String = "can_update_birthday"
    val privacyShoppingKey: String = "shopping_privacy"
    val bgVolume: String = "bg_volume"
    val ttsVolume: String = "tts_volume"
    val charSoundVolume: String = "char_sound_volume"
    val hasPassword: String = "has_password"
    val privateTerm: String = "private_term"
    val txType: String = "tx_type"
    val webUrl: String = "web_url"
    val coin: String = "coin"
    val bindEmail: String = "bind_email"
    /**
     * Starts empty and is mutable. Being in an object, it is shared process-wide.
     */
    var pendingAccount: String = ""
    var pendingEmail: String = ""
    var userAvatar: String = ""
    /**
     * Declared `var`, so reassigning it changes the string for every caller.
     */
    var userUid: String = "user_uid"
    var firstVoidPlay: String = "FIRST_VOID_PLAY"
    val languageType: String = "language_type"
    val firstStoryPlayEnd: String = "isFirstStoryPlayEnd"
    val transitionId: String = "transitionId"
    val password: String = "password" //密码
    val firstStart: String = "isFirstStart" //首次启动
    val cancelNotificationPermission: String = "cancelNotificationPermission"
    val cardCount: String = "cardCount"
    val cardRemain: String = "cardRemain"
    val goldCardDrawRemainingCount: String = "gold_card_draw_remaining_count"
    val windLetterStamp1RemainingCount: String = "wind_letter_stamp1_remaining_count"
    val windLetterStamp2RemainingCount: String = "wind_letter_stamp2_remaining_count"
    val windLetterStamp3RemainingCount: String = "wind_letter_stamp3_remaining_count"
    val endTimestamp: String = "end_timestamp"
    /**
     * Not the same string as `isSubscribe` ("isSubscribe").
     */
    val subscribeStatus: String = "is_subscribe"
    val productId: String = "product_id"
    val level: String = "level"
    val reviveCardTotalCount: String = "revive_card_total_count"
    val reviveCardRemainingCount: String = "revive_card_remaining_count"
    val enabled = true
    /**
     * 2000 ms, which is two seconds.
     */
    val timeoutMillis = 2000L

    /**
     * True only in the Baidu channel build, whose web pages show a timed loading dialog; this
     * build is not that channel.
     */
    val isBaidu = false
    var cachedKey: String =  "YOUR_KEY"
}
