/*
 * One account of the game-server stand-in (see GameServerStub): everything earlier calls stored
 * and later calls read back. Kept in memory only; callers hold the account's lock.
 */
package stubserver;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Account {
    /** The app shows dates in this zone (its check-in dates are formatted there). */
    static final ZoneId ZONE = ZoneId.of("Asia/Tokyo");
    static final int FREE_CHATS_PER_DAY = 10;
    static final int BACKFILLS_PER_MONTH = 3;

    final String transitionId;
    final String userUid;
    final String number;
    final long created = now();
    String password = "";
    String email = "";
    String verifyToken = "";
    String firstName = "";
    String lastName = "";
    String avatar = "";
    int birthMonth;
    int birthDay;
    int guideProgress;
    boolean userCreated;
    boolean loggedInBefore;
    boolean firstPasswordBonus;
    int language = 1;
    int bgVolume = 50, ttsVolume = 50, charVolume = 50;
    boolean collectRemind = true, removeRemind = true;
    String linkNpc = Catalog.HARU;
    String pushToken = "";
    String device = "", version = "";

    final Map<String, Integer> items = new HashMap<>();
    final Map<String, Integer> totals = new HashMap<>();
    String subProduct;
    long subStart, subEnd;
    final Set<String> everSubscribed = new HashSet<>();

    LocalDate today = LocalDate.now(ZONE);
    int chatsUsed;
    LocalDate dailyRewardDay, shareDay;
    final Set<LocalDate> checkins = new HashSet<>();
    final Map<YearMonth, Integer> backfills = new HashMap<>();
    final Set<YearMonth> fullBonus = new HashSet<>();
    final Set<String> usedCodes = new HashSet<>();
    final Map<String, Integer> goodsBought = new HashMap<>();

    final List<Mail> mails = new ArrayList<>();
    final List<Msg> messages = new ArrayList<>();
    final Map<String, Long> collected = new LinkedHashMap<>(); // message uid -> time
    int collectCapacity = 10;
    final Set<String> thoughtsUnlocked = new HashSet<>();      // npc|date
    final Set<LocalDate> chatDays = new HashSet<>();

    final Map<String, Integer> bond = new HashMap<>();
    final Set<String> unreadMark = new HashSet<>();
    final Map<String, String> cardFeedback = new HashMap<>(); // npc -> user card pool uid
    final List<Map<String, Object>> feedbacks = new ArrayList<>();

    final Set<String> sectionsEnded = new HashSet<>();         // "chapter-section"
    final Map<String, Record> records = new HashMap<>();
    final Map<String, Card> cards = new LinkedHashMap<>();     // by card uid
    final Map<String, Integer> poolDraws = new HashMap<>();
    final Set<String> poolRewards = new HashSet<>();
    final Map<String, String> meetNpc = new HashMap<>();

    final Set<String> wearsOwned = new HashSet<>();
    final Map<String, List<String>> wearing = new HashMap<>();
    final Map<String, String> headIcon = new HashMap<>();
    final Map<String, Long> imageGroups = new LinkedHashMap<>(); // group id -> created
    final List<Map<String, Object>> groupPhotos = new ArrayList<>();
    final Set<String> cgs = new HashSet<>();

    final Map<String, Integer> travelProgress = new HashMap<>();
    final Set<String> travelsGuided = new HashSet<>(); // travels whose guide progress reached its last step
    final Map<String, String> travelNpc = new HashMap<>();
    final Set<String> tasksUnlocked = new HashSet<>();
    final Map<String, Task> userTasks = new LinkedHashMap<>();
    final Set<String> travelRewards = new HashSet<>();
    final List<Slot> slots = new ArrayList<>();
    final Set<String> fragmentsRead = new HashSet<>();
    final Set<String> settingsUnlocked = new HashSet<>();
    final Map<String, String> settingRecords = new HashMap<>();  // setting uid -> current record uid
    long sleepNextAllow;

    Account(String transitionId, String userUid, String number) {
        this.transitionId = transitionId;
        this.userUid = userUid;
        this.number = number;
        String[][] start = {{"Coin", "300"}, {"CardDrawCoupon", "10"}, {"GoldCardDrawCoupon", "1"}, {"RenameCard", "1"},
                {"AvatarCard", "1"}, {"BirthdayCard", "1"}, {"TravelKey", "3"}, {"TravelKey2", "1"},
                {"ThoughtItem", "1"}, {"ReviveCard", "1"}};
        for (String[] s : start) add(s[0], Integer.parseInt(s[1]));
        for (String n : Catalog.NPCS) {
            String base = "Wear_" + Catalog.npcName(n) + "_Base_cloth1";
            wearsOwned.add(base);
            wearing.put(n, new ArrayList<>(List.of(base)));
            cgs.add("cg-" + Catalog.npcKey(n) + "-1");
        }
        for (int i = 1; i <= Catalog.ARCHIVE_SLOTS; i++) slots.add(new Slot(i, i <= Catalog.ARCHIVE_SLOTS_FREE));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Resets the daily counters when the day (in ZONE) has changed. */
    void rollDay() {
        LocalDate d = LocalDate.now(ZONE);
        if (!d.equals(today)) {
            today = d;
            chatsUsed = 0;
        }
        if (subProduct != null && subEnd < now()) subProduct = null;
    }

    int count(String productId) {
        return items.getOrDefault(productId, 0);
    }

    void add(String productId, int n) {
        items.merge(productId, n, Integer::sum);
        if (n > 0) totals.merge(productId, n, Integer::sum);
        if (productId.startsWith("Wear_") && n > 0) wearsOwned.add(productId);
    }

    /** Takes n items or refuses with the "too few" code the app checks (10008). */
    void spend(String productId, int n) {
        if (count(productId) < n) {
            throw GameServerStub.refuse("10008", "not enough " + productId + ": have " + count(productId) + ", need " + n);
        }
        items.merge(productId, -n, Integer::sum);
    }

    boolean subscribed() {
        return subProduct != null && subEnd >= now();
    }

    void setSubscription(String productId) {
        subProduct = productId;
        if (productId != null) {
            everSubscribed.add(productId);
            subStart = now();
            subEnd = subStart + 30L * 24 * 3600;
        }
    }

    int chatsLeft() {
        return subscribed() ? Integer.MAX_VALUE : Math.max(0, FREE_CHATS_PER_DAY - chatsUsed);
    }

    int bond(String npc) {
        return bond.getOrDefault(npc, 0);
    }

    int bondLevel(String npc) {
        return 1 + bond(npc) / 10;
    }

    int backfillsLeft(YearMonth m) {
        return BACKFILLS_PER_MONTH - backfills.getOrDefault(m, 0);
    }

    String displayName() {
        String n = (lastName + " " + firstName).trim();
        return n.isEmpty() ? "Traveler" : n;
    }

    static final class Mail {
        final String uid;
        final long id;
        final String subject, content;
        final List<Object[]> bonus = new ArrayList<>(); // {productId, count}
        final long sent = now();
        int status = 2;  // 2 unread, 0 read
        boolean claimed;

        Mail(String uid, long id, String subject, String content) {
            this.uid = uid;
            this.id = id;
            this.subject = subject;
            this.content = content;
        }
    }

    /** A chat line. scope tells the conversation: "npc", "cg:uid", "card:uid", "story:uid", ... */
    static final class Msg {
        final long id;
        final String uid, npc, scope;
        String content;
        final int source; // 1 partner, 2 user
        java.util.Map<String, Object> extra;    // the full reply, for replies that are more than text
        final long time = now();
        final LocalDate day = LocalDate.now(ZONE);

        Msg(long id, String uid, String npc, String scope, String content, int source) {
            this.id = id;
            this.uid = uid;
            this.npc = npc;
            this.scope = scope;
            this.content = content;
            this.source = source;
        }
    }

    static final class Record {
        final String uid, kind, npc, ref; // kind "story" (ref chapter-section) or "card" (ref user card pool uid)
        int storyId = 1;
        int roundsLeft = 3;
        boolean ended;

        Record(String uid, String kind, String npc, String ref) {
            this.uid = uid;
            this.kind = kind;
            this.npc = npc;
            this.ref = ref;
        }
    }

    static final class Card {
        final String cardUid, userCardPoolUid, poolUid;
        final long created = now();
        int count = 1;
        int status = 1; // 1 new, 2 story begun, 3 story finished (as the gallery reads it)
        int curStory = 1;

        Card(String cardUid, String userCardPoolUid, String poolUid) {
            this.cardUid = cardUid;
            this.userCardPoolUid = userCardPoolUid;
            this.poolUid = poolUid;
        }
    }

    static final class Task {
        final String userTaskUid, taskUid, npc;
        int value;
        int status = 1; // 1 running, 2 finished, 3 restarted (replaced)

        Task(String userTaskUid, String taskUid, String npc) {
            this.userTaskUid = userTaskUid;
            this.taskUid = taskUid;
            this.npc = npc;
        }
    }

    /** An archive slot of the archive adventure; archive fields are empty while the slot is free. */
    static final class Slot {
        final int id;
        boolean unlocked;
        String archiveUid, name, npc;
        int carriage, section, ending;
        int health, mind, light, like, paranoia, steps;
        int status; // 1 in progress, 2 dead, 3 finished
        long created, updated;
        final List<String> events = new ArrayList<>(); // unread event message uids
        final List<String> fragments = new ArrayList<>(); // fragment uids found

        Slot(int id, boolean unlocked) {
            this.id = id;
            this.unlocked = unlocked;
        }

        void reset() {
            carriage = 1;
            section = 1;
            ending = 0;
            health = 100;
            mind = 100;
            light = 50;
            like = 0;
            paranoia = 0;
            steps = 0;
            status = 1;
            updated = now();
        }
    }
}
