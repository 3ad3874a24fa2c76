/*
 * Holds the string keys that screens use for intent extras and saved preferences; AppInitializer
 * passes LANGUAGE_TYPE to SPUtil.get. The private constructor stops outside code from creating
 * instances, and INSTANCE is the one object.
 */
package com.valsanix.core.util;

import org.jetbrains.annotations.NotNull;

public final class IntentKeys {

    private IntentKeys() {
    }
    /**
     * The receiving side looks values up by these exact strings. A constant can be renamed freely,
     * but changing its string breaks every reader. Note that the spelling style varies between
     * keys.
     */
    @NotNull public static final String CHAPTER_ID = "chapter_id";
    @NotNull public static final String SECTION_ID = "section_id";
    @NotNull public static final String LANGUAGE_TYPE = "language_type";

    // ── Card ──
    @NotNull public static final String CARD_TYPE = "cardType";

    @NotNull public static final String CARD_STATUS = "cardStatus";
    @NotNull public static final String CARD_UID = "cardUid";
    @NotNull public static final String CARD_POOL_UID = "cardPoolUid";

    @NotNull public static final String CUR_CARD_STORY_DI = "cur_card_story_di";
    @NotNull public static final String NPC_UID = "npcUid";
    @NotNull public static final String NPC_AVATAR = "npcAvatar";

    @NotNull public static final String ROUTE = "route";

    @NotNull public static final String IS_NOVICE_PROGRESS = "isNoviceProgress";
    @NotNull public static final String USE_UR_MODEL = "useUrModel";

    // ── Bond ──
    @NotNull public static final String BOND_LEVEL = "bondLevel";

    @NotNull public static final String USE_SPEED_UP = "use_speed_up";
    @NotNull public static final String SPEED_UP_COIN_COST = "speed_up_coin_cost";
    @NotNull public static final String IS_FROM_MAP_PAGE = "is_from_map_page";
    @NotNull public static final String LATEST_TRAVEL_NAME = "latestTravel_name";

    /**
     * The string fields are compile-time constants, so they are already set when this instance is
     * created.
     */
    @NotNull public static final IntentKeys INSTANCE = new IntentKeys();

}
