/*
 * Routes of the game-server stand-in (see GameServerStub): partner chats (daily, CG, card story,
 * main story, remaster), their histories, suggested and corrected replies, voice lines (TTS) and
 * their collection, the daily chat quota and voice transcription. Replies are made from the
 * message sent (echo-based text); chat replies come as "data: {json}" lines, as the app parses.
 */
package stubserver;

import static stubserver.GameServerStub.l;
import static stubserver.GameServerStub.o;
import static stubserver.GameServerStub.refuse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class RoutesChat {
    private RoutesChat() {
    }

    private static final String[] FORMS = {
            "\"%s\"... I like hearing that from you.",
            "You said \"%s\". Tell me more?",
            "Hmm, \"%s\". I will remember that.",
            "\"%s\" - that made me smile.",
    };

    /** A reply made from the message sent; variant picks another wording for the same message. */
    static String reply(String npc, String content, int variant) {
        String said = content.trim().replaceAll("\\s+", " ");
        if (said.length() > 60) said = said.substring(0, 60) + "...";
        if (said.isEmpty()) return Catalog.npcName(npc) + " is listening.";
        if (said.endsWith("?") || said.endsWith("？")) {
            return "You asked \"" + said + "\" Let me think... I believe the answer is yes.";
        }
        return String.format(FORMS[Math.floorMod(said.hashCode() + variant, FORMS.length)], said);
    }

    static void register(GameServerStub s) {
        // ---- daily chat with the partner ----
        s.on("POST", "/api/v1/chat", r -> {
            String npc = Catalog.npcOrDefault(r.s("npc_uid"));
            return turn(s, r.acct(), npc, npc, r.s("content"), true, null);
        });
        s.on("POST", "/api/v1/chat/continue", r -> {
            String npc = Catalog.npcOrDefault(r.s("npc_uid"));
            return turn(s, r.acct(), npc, npc, null, true, null);
        });
        s.on("POST", "/api/v1/rechat", r -> rechat(s, r.acct(), r.s("message_uid")));
        s.on("POST", "/api/v1/chat/cg", r -> turn(s, r.acct(), Catalog.npcOrDefault(r.s("npc_uid")), cg(r), r.s("content"), true, null));
        s.on("POST", "/api/v1/chat/cg/continue", r -> turn(s, r.acct(), Catalog.npcOrDefault(r.s("npc_uid")), cg(r), null, true, null));
        s.on("POST", "/api/v1/rechat/cg", r -> rechat(s, r.acct(), r.s("message_uid")));
        s.on("POST", "/api/v1/chat/card", r -> {
            if (r.s("card_uid").isEmpty()) { // the prologue's chat: no card, the story being played
                Account.Record rec = playing(r.acct(), "story", null);
                return turn(s, r.acct(), rec.npc, rec.uid, r.s("content"), false, round(rec, "storyline_task_finish_mark"));
            }
            Account.Card c = RoutesStory.owned(r.acct(), r.s("card_uid"));
            Account.Record rec = playing(r.acct(), "card", c.userCardPoolUid);
            return turn(s, r.acct(), Catalog.cardNpc(c.cardUid), c.cardUid, r.s("content"), false, round(rec, "card_story_finish_mark"));
        });
        s.on("POST", "/api/v2/chat/task", r -> {
            Account.Record rec = RoutesStory.record(r.acct(), r.s("storyline_record_uid"));
            return turn(s, r.acct(), rec.npc, rec.uid, r.s("content"), false, round(rec, "storyline_task_finish_mark"));
        });
        s.on("POST", "/api/v1/chat/travel3", r -> travel3(s, r, r.s("content")));
        s.on("POST", "/api/v1/chat/travel3/continue", r -> travel3(s, r, null));
        s.on("POST", "/api/v1/rechat/travel3", r -> rechat(s, r.acct(), r.s("message_uid")));

        // ---- histories ----
        s.on("GET", "/api/v1/message/chatHistory", r -> history(s, r.acct(), Catalog.npcOrDefault(r.q("npc_uid")), r.qi("page_size", 20), r.qi("last_id", 0), false));
        s.on("GET", "/api/v1/userCGs/chatHistory", r -> history(s, r.acct(), r.q("user_cg_uid"), r.qi("page_size", 20),
                r.qi("last_id", 0), false));
        s.on("GET", "/api/v1/userTravelTasks/chatHistory", r -> history(s, r.acct(), r.q("user_task_uid"), r.qi("page_size", 20),
                r.qi("last_id", 0), true));
        s.on("GET", "/api/v1/userTravelSettings/chatHistory", r -> history(s, r.acct(), r.q("record_uid"), r.qi("page_size", 20),
                r.qi("last_id", 0), true));

        // ---- replies: action, suggestion, correction ----
        s.on("GET", "/api/v1/message/action/{messageUID}", r -> {
            Account.Msg m = message(r.acct(), r.p("messageUID"));
            return o("action", Math.floorMod(m.content.hashCode(), 4) + 1);
        });
        s.on("GET", "/api/v1/message/suggestedReply/{messageUid}", r -> {
            Account.Msg m = message(r.acct(), r.p("messageUid"));
            Account.Msg asked = m.source == 2 ? m : previousUserLine(r.acct(), m);
            String word = topic(asked == null ? m.content : asked.content);
            String suggestion = "Tell me more about \"" + word + "\".";
            return o("data", suggestion, "key_words", word, "reply", suggestion);
        });
        s.on("POST", "/api/v1/message/updateReply", r -> {
            Account a = r.acct();
            Account.Msg m = message(a, r.s("message_uid"));
            String text = r.s("content");
            if (text.trim().isEmpty()) throw refuse("20005", "the corrected message is empty");
            Account.Msg asked = m.source == 2 ? m : previousUserLine(a, m);
            if (asked != null) asked.content = text;
            Account.Msg answer = m.source == 1 ? m : null;
            String newReply = reply(m.npc, text, 0);
            if (answer != null) answer.content = newReply;
            return o("data", newReply, "key_words", topic(text), "reply", newReply);
        });

        // ---- voice lines ----
        s.on("POST", "/api/v1/tts", r -> {
            Account.Msg m = message(r.acct(), r.s("message_uid"));
            return o("code", 0, "has_collected", r.acct().collected.containsKey(m.uid), "voice_url", s.asset("tts-" + m.uid + ".wav"));
        });
        s.on("POST", "/api/v1/tts/collect", r -> {
            Account a = r.acct();
            Account.Msg m = message(a, r.s("message_uid"));
            if (r.i("status") == 0) {
                if (!a.collected.containsKey(m.uid) && a.collected.size() >= a.collectCapacity) {
                    Map<String, Object> full = collection(s, a, "", 0, 1000);
                    full.put("err", "50003");
                    full.put("message", "the collection is full");
                    return full;
                }
                a.collected.putIfAbsent(m.uid, Account.now());
            } else {
                a.collected.remove(m.uid);
            }
            return collection(s, a, "", 0, 1000);
        });
        s.on("GET", "/api/v1/tts/list", r -> collection(s, r.acct(), r.q("npc_uid"), r.qi("last_id", 0), r.qi("page_size", 20)));
        s.on("POST", "/api/v1/tts/report", r -> {
            Account a = r.acct();
            if (r.body.has("disable_collect_tts_remind")) a.collectRemind = !r.b("disable_collect_tts_remind");
            if (r.body.has("disable_remove_tts_remind")) a.removeRemind = !r.b("disable_remove_tts_remind");
            Account.Msg last = null; // the request names no message: the partner's latest line, the one on screen
            for (Account.Msg m : a.messages) if (m.source == 1) last = m;
            return last == null ? o("has_collected", false, "voice_url", "")
                    : o("has_collected", a.collected.containsKey(last.uid), "voice_url", s.asset("tts-" + last.uid + ".wav"));
        });
        s.on("POST", "/api/v1/tts/redeem", r -> {
            Account a = r.acct();
            int n = Math.max(1, r.i("consume_count"));
            a.spend("VinylRecord", n);
            a.collectCapacity += 10 * n;
            return o("url", "", "content", String.valueOf(a.collectCapacity));
        });

        // ---- quota, transcription ----
        s.on("GET", "/api/v1/userQuotas", r -> o("available_chat_count", Math.min(Account.FREE_CHATS_PER_DAY, r.acct().chatsLeft()),
                "total_chat_count", Account.FREE_CHATS_PER_DAY));
        s.on("POST", "/api/v1/audio/transcription", r -> {
            byte[] data = r.filePart();
            if (data.length == 0) throw refuse("20006", "no audio in the upload");
            String name = s.uid("voice") + ".m4a";
            s.files.put(name, data);
            // No speech recognition here: the text tells what was heard, so the app sends it as a chat line.
            return o("url", s.baseUrl() + "files/" + name, "content", "A voice message of " + data.length + " bytes");
        });
    }

    // ---- helpers ----

    private static String cg(GameServerStub.Req r) {
        String cg = r.s("user_cg_uid");
        if (!r.acct().cgs.contains(cg)) throw refuse("50004", "no such CG");
        return cg;
    }

    /** The longest word of a line (at most 12 characters): what the line is about. */
    static String topic(String text) {
        String best = "";
        for (String w : text.replaceAll("[\\p{Punct}\\s\u3000-\u303f\uff01-\uff0f]+", " ").trim().split(" ")) {
            if (w.length() > best.length()) best = w;
        }
        return best.length() > 12 ? best.substring(0, 12) : best;
    }

    static Account.Msg message(Account a, String uid) {
        for (Account.Msg m : a.messages) if (m.uid.equals(uid)) return m;
        throw refuse("20007", "no such message");
    }

    private static Account.Msg previousUserLine(Account a, Account.Msg reply) {
        Account.Msg last = null;
        for (Account.Msg m : a.messages) {
            if (m == reply) return last;
            if (m.source == 2 && m.scope.equals(reply.scope)) last = m;
        }
        return last;
    }

    static Account.Msg add(GameServerStub s, Account a, String npc, String scope, String content, int source) {
        Account.Msg m = new Account.Msg(s.ids.incrementAndGet(), s.uid("msg"), npc, scope, content, source);
        a.messages.add(m);
        return m;
    }

    /** Uses one chat of today's quota (subscribers have no limit). */
    static void useQuota(Account a) {
        if (a.subscribed()) return;
        if (a.chatsLeft() <= 0) throw refuse("20008", "no chats left today");
        a.chatsUsed++;
    }

    /**
     * One chat turn: stores the user's line (none for "continue"), answers it, raises the bond
     * and returns the reply stream. extra events go after the answer.
     */
    static GameServerStub.Raw turn(GameServerStub s, Account a, String npc, String scope, String content, boolean quota,
                                   List<Map<String, Object>> extra) {
        if (quota) useQuota(a);
        String text;
        if (content == null) {
            Account.Msg last = null;
            for (Account.Msg m : a.messages) if (m.scope.equals(scope) && m.source == 2) last = m;
            text = last == null ? Catalog.npcName(npc) + " smiles and waits for you to speak."
                    : "About \"" + topic(last.content) + "\" - I was thinking about it some more.";
        } else {
            if (content.trim().isEmpty()) throw refuse("20005", "the message is empty");
            add(s, a, npc, scope, content, 2);
            text = reply(npc, content, 0);
        }
        Account.Msg answer = add(s, a, npc, scope, text, 1);
        a.bond.merge(npc, 1, Integer::sum);
        List<Map<String, Object>> events = new ArrayList<>(answerEvents(answer));
        events.add(o("content", "{\"add_bond_value\": 1}", "type", "bond_info", "reply_message_id", answer.uid));
        if (extra != null) for (Map<String, Object> e : extra) {
            e.put("reply_message_id", answer.uid);
            events.add(e);
        }
        return GameServerStub.stream(events);
    }

    private static List<Map<String, Object>> answerEvents(Account.Msg answer) {
        List<Map<String, Object>> events = new ArrayList<>();
        String text = answer.content;
        int cut = text.length() / 2;
        for (String part : new String[]{text.substring(0, cut), text.substring(cut)}) {
            if (!part.isEmpty()) events.add(o("content", part, "type", "answer", "reply_message_id", answer.uid));
        }
        return events;
    }

    /** Says the reply to an earlier line again, in other words. */
    private static GameServerStub.Raw rechat(GameServerStub s, Account a, String uid) {
        Account.Msg m = message(a, uid);
        if (m.source != 1) throw refuse("20007", "only a partner's reply can be said again");
        Account.Msg asked = previousUserLine(a, m);
        int variant = a.messages.size() % 3 + 1;
        m.content = asked == null ? Catalog.npcName(m.npc) + " says it once more, softly." : reply(m.npc, asked.content, variant);
        return GameServerStub.stream(answerEvents(m));
    }

    private static GameServerStub.Raw travel3(GameServerStub s, GameServerStub.Req r, String content) {
        Account a = r.acct();
        String record = r.s("user_setting_record_uid");
        String npc = null;
        for (Map.Entry<String, String> e : a.settingRecords.entrySet()) {
            if (e.getValue().equals(record) && ((Integer) RoutesTravel.setting(e.getKey())[2] == 0 || a.settingsUnlocked.contains(e.getKey()))) {
                npc = RoutesTravel.settingNpc(e.getKey());
            }
        }
        if (npc == null) throw refuse("60003", "no such scenario record, or its scenario is locked");
        return turn(s, a, npc, record, content, true, null);
    }

    /** A page of one conversation, newest first; last_id is the cursor for the next older page. */
    static Map<String, Object> history(GameServerStub s, Account a, String scope, int pageSize, long lastId, boolean travelShape) {
        if (scope.equals(Catalog.npcOrDefault(scope)) && a.messages.stream().noneMatch(m -> m.scope.equals(scope))) {
            a.messages.add(new Account.Msg(s.ids.incrementAndGet(), "greet-" + Catalog.npcKey(scope), scope, scope,
                    "Welcome back, " + a.displayName() + ".", 1));
        }
        List<Account.Msg> all = new ArrayList<>();
        for (Account.Msg m : a.messages) if (m.scope.equals(scope)) all.add(0, m);
        List<Object> page = new ArrayList<>();
        long cursor = lastId;
        for (Account.Msg m : all) {
            if (page.size() >= Math.max(1, pageSize)) break;
            if (lastId > 0 && m.id >= lastId) continue;
            page.add(o("content", m.content, "create_time", m.time, "id", m.id, "message_id", m.uid, "send_source", m.source,
                    "tts_url", "", "isSelect", false));
            cursor = m.id;
        }
        if (page.isEmpty() && lastId > 0) cursor = -200;
        Map<String, Object> out = o("last_id", cursor, "total", all.size(), "messages", page);
        if (travelShape) out.put("first_page", lastId <= 0);
        return out;
    }

    private static Map<String, Object> collection(GameServerStub s, Account a, String npc, long lastId, int pageSize) {
        List<Object> list = new ArrayList<>();
        int index = 0;
        for (Map.Entry<String, Long> e : a.collected.entrySet()) {
            index++;
            Account.Msg m = message(a, e.getKey());
            if ((!npc.isEmpty() && !npc.equals(m.npc)) || index <= lastId || list.size() >= Math.max(1, pageSize)) continue;
            list.add(o("id", index, "message_uid", m.uid, "content", m.content, "tts", s.asset("tts-" + m.uid + ".wav"),
                    "create_timestamp", e.getValue(), "isPlay", false));
        }
        return o("total", a.collectCapacity, "used", a.collected.size(), "list", list);
    }

    /** The newest play record of this kind (and card, when given) not ended yet. */
    private static Account.Record playing(Account a, String kind, String ref) {
        Account.Record best = null;
        for (Account.Record rec : a.records.values()) {
            if (!rec.kind.equals(kind) || rec.ended || (ref != null && !ref.equals(rec.ref))) continue;
            if (best == null || id(rec.uid) > id(best.uid)) best = rec;
        }
        if (best == null) throw refuse("20003", "no story is being played");
        return best;
    }

    private static long id(String uid) {
        return Long.parseLong(uid.substring(uid.lastIndexOf('-') + 1));
    }

    /**
     * Uses one chat round of a story; after the last one the reply ends the story's chat with the
     * marker the app reads for it (its task done), so the story goes on.
     */
    private static List<Map<String, Object>> round(Account.Record rec, String endMark) {
        if (rec.roundsLeft <= 0) throw refuse("20004", "no chat rounds left in this story");
        rec.roundsLeft--;
        return rec.roundsLeft > 0 ? null : new ArrayList<>(List.of(o("content", "", "type", endMark)));
    }
}
