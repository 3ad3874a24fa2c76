/*
 * Fixed content of the game-server stand-in (see GameServerStub): partner characters, products,
 * shop goods, story chapters, cards and card pools, travel content. Small made-up data that the
 * replies are built from; the ids of the three partners and of their outfits are the ones the
 * app's Live2D code looks for.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {
    private Catalog() {
    }

    static final String HARU = "qvMkn0c2tGyEH6H9fFE6u";
    static final String RYO = "xI3Dqv2OnZtsO3i4jOcK4";
    static final String RYUTO = "SPsUI1PcmEvebhPoxGiBl";
    static final String[] NPCS = {HARU, RYO, RYUTO};

    static String npcName(String npc) {
        return RYO.equals(npc) ? "Ryo" : RYUTO.equals(npc) ? "Ryuto" : "Haru";
    }

    static String npcKey(String npc) {
        return npcName(npc).toLowerCase();
    }

    static String npcOrDefault(String npc) {
        for (String n : NPCS) if (n.equals(npc)) return n;
        return HARU;
    }

    /** Product ids with the number the replies carry as product_type. */
    static final Map<String, Integer> PRODUCTS = new LinkedHashMap<>();

    static {
        String[] ids = {"Coin", "CardDrawCoupon", "GoldCardDrawCoupon", "RenameCard", "AvatarCard", "BirthdayCard",
                "WindLetterStamp1", "WindLetterStamp2", "WindLetterStamp3", "TravelKey", "TravelKey2", "TravelKey3",
                "VinylRecord", "ThoughtItem", "ReviveCard"};
        for (int i = 0; i < ids.length; i++) PRODUCTS.put(ids[i], i + 1);
    }

    static int productType(String productId) {
        return PRODUCTS.getOrDefault(productId, 0);
    }

    /** A bonus entry in the shape shared by the check-in, reward and mail-bonus models. */
    static Map<String, Object> bonus(String productId, int count) {
        return GameServerStub.o("count", count, "priority", 0, "product_id", productId,
                "product_type", productType(productId), "type", productId, "used", 0,
                "valid_seconds_after_received", 0, "valid_seconds_before_received", 0);
    }

    // ---- shop goods: {goods_id, target product, count, category, price product, price} ----

    static final Object[][] GOODS = {
            {"g-card", "CardDrawCoupon", 1, 1, "Coin", 150},
            {"g-gold", "GoldCardDrawCoupon", 1, 1, "Coin", 300},
            {"g-rename", "RenameCard", 1, 1, "Coin", 100},
            {"g-avatar", "AvatarCard", 1, 1, "Coin", 100},
            {"g-birthday", "BirthdayCard", 1, 1, "Coin", 100},
            {"g-thought", "ThoughtItem", 1, 1, "Coin", 50},
            {"g-vinyl", "VinylRecord", 1, 1, "Coin", 50},
            {"g-key", "TravelKey", 1, 1, "Coin", 80},
            {"g-key2", "TravelKey2", 1, 1, "Coin", 80},
            {"g-key3", "TravelKey3", 1, 1, "Coin", 80},
            {"g-revive", "ReviveCard", 1, 1, "Coin", 60},
            {"g-wear-haru", "Wear_Haru_UR_cloth1", 1, 2, "WindLetterStamp1", 5},
            {"g-wear-ryo", "Wear_Ryo_UR_cloth1", 1, 2, "WindLetterStamp2", 5},
            {"g-wear-ryuto", "Wear_Ryuto_UR_cloth1", 1, 2, "WindLetterStamp3", 5},
    };
    static final int GOODS_LIMIT = 99;

    static Object[] goods(String goodsId) {
        for (Object[] g : GOODS) if (g[0].equals(goodsId)) return g;
        return null;
    }

    static String wearNpc(String productId) {
        for (String n : NPCS) if (productId.contains("_" + npcName(n) + "_")) return n;
        return null;
    }

    // ---- coin packs and subscriptions ----

    static final Object[][] COIN_PACKS = {
            {"coin.pack.60", 60, 0, 120}, {"coin.pack.300", 300, 30, 610}, {"coin.pack.980", 980, 150, 1980},
    };
    static final String[][] SUBSCRIPTIONS = {
            {"bodhitree.month.normal", "normal", "980"}, {"bodhitree.month.vip", "vip", "1980"},
            {"bodhitree.month.svip", "svip", "2980"},
    };

    static int subscriptionLevel(String productId) {
        for (int i = 0; i < SUBSCRIPTIONS.length; i++) if (SUBSCRIPTIONS[i][0].equals(productId)) return i + 1;
        return 0;
    }

    // ---- story: chapters 1..3, sections 1..3, pages per section ----

    static final int CHAPTERS = 3;
    static final int SECTIONS = 3;
    static final int PAGES = 6;

    static String sectionNpc(int chapter, int section) {
        return NPCS[(chapter + section) % NPCS.length];
    }

    static Map<String, Object> storyPage(GameServerStub s, String npc, String scene, int id, int last) {
        boolean chat = id == last;
        return GameServerStub.o("background_image", s.asset("bg-" + scene + ".png"), "background_music", "",
                "background_sound", "", "character_sound", "",
                "ai_chat_data", chat ? GameServerStub.o("message_count", 3, "outline", "Talk with " + npcName(npc),
                        "prologue", "What do you think happens next?", "tts", "", "keywords", GameServerStub.l("next"),
                        "task", "Say what you think", "task_finish_text", "Thank you for telling me.") : null,
                "choices", id == 2 ? GameServerStub.l(GameServerStub.o("choice_text", "Go on", "id", 3),
                        GameServerStub.o("choice_text", "Wait", "id", 3)) : GameServerStub.l(),
                "contain_ai_chat", chat, "contain_choices", id == 2, "id", id, "is_music_loop", false,
                "is_sound_loop", false,
                "live2d", GameServerStub.o("contain_live2d", true, "emotion_num", id % 4, "live2d_model", npcKey(npc),
                        "action_name", "", "cloth_name", "cloth_default", "open_mouth", id % 2 == 1),
                "next_id", id < last ? id + 1 : 0, "text", npcName(npc) + ": " + scene + ", line " + id + ".",
                "text_people", npcName(npc), "text_type", "dialogue", "action_name", "", "image_width_ratio", 0,
                "animate_type", 0, "alpha_image_url", "", "pip_image", "", "pip_slide_type", 0,
                "fade_out_color", 0, "fade_out_duration", 0);
    }

    // ---- cards: four rarities per partner; two pools ----

    static final String[] RARITIES = {"r", "sr", "ssr", "ur"};

    static List<String> cardUids() {
        List<String> all = new ArrayList<>();
        for (String n : NPCS) for (String r : RARITIES) all.add("card-" + npcKey(n) + "-" + r);
        return all;
    }

    static String cardNpc(String cardUid) {
        for (String n : NPCS) if (cardUid.startsWith("card-" + npcKey(n) + "-")) return n;
        return HARU;
    }

    static String cardRarity(String cardUid) {
        return cardUid.substring(cardUid.lastIndexOf('-') + 1);
    }

    static int cardIndex(String cardUid) {
        return cardUids().indexOf(cardUid) + 1;
    }

    /** {uid, name, consumed product, weights r/sr/ssr/ur, type: 0 everyday, 1 limited} */
    static final Object[][] POOLS = {
            {"pool-normal", "Everyday Pool", "CardDrawCoupon", new int[]{60, 30, 9, 1}, 0},
            {"pool-gold", "Golden Pool", "GoldCardDrawCoupon", new int[]{0, 50, 40, 10}, 1},
    };

    static Object[] pool(String uid) {
        for (Object[] p : POOLS) if (p[0].equals(uid)) return p;
        return POOLS[0];
    }

    /** Pool draw milestones: {uid suffix, draws needed, product, count}. */
    static final Object[][] POOL_REWARDS = {{"10", 10, "CardDrawCoupon", 1}, {"30", 30, "GoldCardDrawCoupon", 1}};

    // ---- travel ----

    static final String TRAVEL_TASKS = "travel-tasks";    // type 0: tasks per character
    static final String TRAVEL_ARCHIVE = "travel-archive"; // type 1: archive adventure
    static final int TASK_MAX = 100;
    static final int TASK_STEP = 25;
    static final int CARRIAGES = 3;
    static final int ARCHIVE_SLOTS = 5;
    static final int ARCHIVE_SLOTS_FREE = 2;

    static List<String> characterUids(String npc) {
        List<String> l = new ArrayList<>();
        for (int c = 1; c <= 2; c++) l.add("char-" + npcKey(npc) + "-" + c);
        return l;
    }

    static List<String> taskUids(String characterUid) {
        List<String> l = new ArrayList<>();
        for (int t = 1; t <= 2; t++) l.add("task-" + characterUid.substring(5) + "-" + t);
        return l;
    }

    static String taskCharacter(String taskUid) {
        String rest = taskUid.startsWith("task-") ? taskUid.substring(5) : taskUid;
        int dash = rest.lastIndexOf('-');
        return "char-" + (dash > 0 ? rest.substring(0, dash) : rest);
    }

    static String characterNpc(String characterUid) {
        for (String n : NPCS) if (characterUid.startsWith("char-" + npcKey(n) + "-")) return n;
        return HARU;
    }

    /** Travel rewards per partner: {uid suffix, finished tasks needed, product, count}. */
    static final Object[][] TRAVEL_REWARDS = {{"1", 1, "Coin", 50}, {"2", 2, "WindLetterStamp1", 3}, {"4", 4, "GoldCardDrawCoupon", 1}};

    /** Remaster scenarios per partner: {uid suffix, title, price in coins}. */
    static final Object[][] SETTINGS = {{"1", "Rainy station", 0}, {"2", "Night market", 100}, {"3", "Old library", 200}};
}
