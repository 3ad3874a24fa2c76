/*
 * Routes of the game-server stand-in (see GameServerStub): story chapters, sections and pages,
 * story records, cards, card pools and draws, card stories, group photos, CGs, partner link,
 * outfits and head icons, sleep stories, notes (memorandum and calendar).
 */
package stubserver;

import static stubserver.GameServerStub.l;
import static stubserver.GameServerStub.o;
import static stubserver.GameServerStub.refuse;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class RoutesStory {
    private RoutesStory() {
    }

    static void register(GameServerStub s) {
        // ---- main story ----
        GameServerStub.Handler chapters = r -> {
            List<Object> list = new ArrayList<>();
            for (int c = 1; c <= Catalog.CHAPTERS; c++) {
                list.add(o("background_image", s.asset("chapter-" + c + ".png"), "id", c, "is_lock", !chapterOpen(r.acct(), c),
                        "name", "Chapter " + c, "next_chapter_id", c < Catalog.CHAPTERS ? c + 1 : -1,
                        "pre_chapter_id", c > 1 ? c - 1 : -1, "title_image", s.asset("chapter-title-" + c + ".png"),
                        "uid", "chapter-" + c));
            }
            return o("list", list, "total", list.size());
        };
        s.on("GET", "/api/v1/storylines/chapter", chapters);
        s.on("GET", "/api/v1/storylines/section/{chapterId}", r -> {
            int c = chapter(r.p("chapterId"));
            List<Object> list = new ArrayList<>();
            for (int sec = 1; sec <= Catalog.SECTIONS; sec++) {
                list.add(o("contain_ai_chat", true, "id", sec, "is_lock", !sectionOpen(r.acct(), c, sec),
                        "name", "Section " + c + "-" + sec, "npc_uid", Catalog.sectionNpc(c, sec), "uid", "section-" + c + "-" + sec));
            }
            return o("list", list, "total", list.size());
        });
        s.on("GET", "/api/v1/storylines/story/{chapterID}/{sectionID}/{storyID}", r -> {
            int c = chapter(r.p("chapterID")), sec = number(r.p("sectionID"));
            if (sec < 1 || sec > Catalog.SECTIONS) throw refuse("20001", "no such section");
            if (!sectionOpen(r.acct(), c, sec)) throw refuse("20002", "this section is still locked");
            List<Object> list = new ArrayList<>();
            for (int id = Math.max(1, number(r.p("storyID"))); id <= Catalog.PAGES; id++) {
                list.add(Catalog.storyPage(s, Catalog.sectionNpc(c, sec), "Scene " + c + "-" + sec, id, Catalog.PAGES));
            }
            return o("list", list, "total", Catalog.PAGES);
        });
        s.on("POST", "/api/v1/storylineRecords", r -> {
            int c = r.i("chapter_id"), sec = r.i("section_id");
            if (c < 1 || c > Catalog.CHAPTERS || sec < 1 || sec > Catalog.SECTIONS) throw refuse("20001", "no such section");
            if (!sectionOpen(r.acct(), c, sec)) throw refuse("20002", "this section is still locked");
            Account.Record rec = new Account.Record(s.uid("rec"), "story", Catalog.sectionNpc(c, sec), c + "-" + sec);
            r.acct().records.put(rec.uid, rec);
            return o("record_uid", rec.uid, "start_story_id", rec.storyId);
        });
        s.on("PUT", "/api/v1/storylineRecords/reportProgress", r -> {
            record(r.acct(), r.s("record_uid")).storyId = Math.max(1, r.i("story_id"));
            return o();
        });
        s.on("PUT", "/api/v1/storylineRecords/reportEnd", r -> {
            Account a = r.acct();
            Account.Record rec = record(a, r.s("record_uid"));
            int add = rec.ended ? 0 : 5;
            rec.ended = true;
            a.sectionsEnded.add(rec.ref);
            a.bond.merge(rec.npc, add, Integer::sum);
            return o("add_bond_value", add, "bond_value", a.bond(rec.npc), "npc_uid", rec.npc,
                    "avatar", s.asset("avatar-" + Catalog.npcKey(rec.npc) + ".png"), "avatar_name", Catalog.npcName(rec.npc));
        });
        s.on("GET", "/api/v1/storylineRecords/{recordUid}", r -> {
            Account.Record rec = record(r.acct(), r.p("recordUid"));
            return o("spare_chat_rounds", rec.roundsLeft, "total_chat_rounds", 3, "can_receive", rec.ended, "show_state", rec.ended ? 1 : 0);
        });
        s.on("GET", "/api/v1/storylines/memory/{recordUid}", r -> memory(r.acct(), r.p("recordUid")));
        s.on("GET", "/api/v1/userDynamics", r -> {
            for (int c = 1; c <= Catalog.CHAPTERS; c++) {
                for (int sec = 1; sec <= Catalog.SECTIONS; sec++) {
                    if (!r.acct().sectionsEnded.contains(c + "-" + sec)) return o("cur_chapter_id", c, "cur_section_id", sec);
                }
            }
            return o("cur_chapter_id", Catalog.CHAPTERS, "cur_section_id", Catalog.SECTIONS);
        });

        // ---- card pools, draws, cards ----
        s.on("GET", "/api/v1/cardPools", r -> {
            List<Object> list = new ArrayList<>();
            for (Object[] p : Catalog.POOLS) list.add(pool(s, r.acct(), p, list.size() + 1));
            return o("list", list);
        });
        s.on("GET", "/api/v2/cards/list", r -> {
            Object[] p = Catalog.pool(r.q("card_pool_uid"));
            List<Object> list = new ArrayList<>();
            for (String uid : poolCards(p)) {
                Account.Card c = r.acct().cards.get(uid);
                list.add(o("card_image", s.asset(uid + ".png"), "card_name", cardName(uid), "card_type", Catalog.cardRarity(uid),
                        "card_uid", uid, "card_video", "", "item_id", Catalog.cardIndex(uid), "npc_name",
                        Catalog.npcName(Catalog.cardNpc(uid)), "npc_uid", Catalog.cardNpc(uid), "owned", c == null ? 0 : 1,
                        "version", r.qi("card_version", 3)));
            }
            return o("list", list);
        });
        s.on("POST", "/api/v2/userCards", r -> {
            Account a = r.acct();
            Object[] p = Catalog.pool(r.s("card_pool_uid"));
            int count = Math.max(1, Math.min(10, r.i("count")));
            a.spend((String) p[2], count);
            Random rnd = new Random(a.userUid.hashCode() * 31L + a.poolDraws.getOrDefault((String) p[0], 0));
            List<String> cards = poolCards(p);
            int[] weights = (int[]) p[3];
            List<Object> drawn = new ArrayList<>();
            Map<String, Integer> bondAdd = new LinkedHashMap<>();
            for (int i = 0; i < count; i++) {
                int roll = rnd.nextInt(100), rarity = 0;
                while (rarity < 3 && roll >= weights[rarity]) roll -= weights[rarity++];
                List<String> ofRarity = new ArrayList<>();
                for (String c : cards) if (Catalog.cardRarity(c).equals(Catalog.RARITIES[rarity])) ofRarity.add(c);
                String meet = a.meetNpc.get(p[0]);
                String uid = ofRarity.get(rnd.nextInt(ofRarity.size()));
                if (meet != null && rarity >= 2 && rnd.nextBoolean()) uid = "card-" + Catalog.npcKey(meet) + "-" + Catalog.RARITIES[rarity];
                Account.Card owned = a.cards.get(uid);
                boolean isNew = owned == null;
                if (isNew) a.cards.put(uid, owned = new Account.Card(uid, s.uid("ucp"), (String) p[0]));
                else owned.count++;
                String npc = Catalog.cardNpc(uid);
                if (rarity == 3) a.add("Wear_" + Catalog.npcName(npc) + "_UR_cloth1", 1);
                bondAdd.merge(npc, 2, Integer::sum);
                a.bond.merge(npc, 2, Integer::sum);
                drawn.add(o("id", Catalog.cardIndex(uid), "image", s.asset(uid + ".png"), "is_meet_ssr", rarity == 2,
                        "is_meet_ur", rarity == 3, "is_new", isNew, "name", cardName(uid), "npc_uid", npc, "times", owned.count,
                        "type", Catalog.RARITIES[rarity], "uid", uid, "video", ""));
            }
            a.poolDraws.merge((String) p[0], count, Integer::sum);
            List<Object> bonds = new ArrayList<>();
            for (Map.Entry<String, Integer> e : bondAdd.entrySet()) {
                bonds.add(o("add_bond_value", e.getValue(), "avatar", s.asset("avatar-" + Catalog.npcKey(e.getKey()) + ".png"),
                        "avatar_name", Catalog.npcName(e.getKey()), "bond_value", a.bond(e.getKey()),
                        "bond_level", a.bondLevel(e.getKey()), "npc_uid", e.getKey()));
            }
            return o("link_bond_list", bonds, "list", drawn, "cur_unix_time", Account.now(), "from_register", false);
        });
        s.on("POST", "/api/v1/reward/drawCard", r -> {
            Account a = r.acct();
            String uid = r.s("reward_uid");
            for (Object[] p : Catalog.POOLS) {
                for (Object[] m : Catalog.POOL_REWARDS) {
                    if (!uid.equals(p[0] + "-r" + m[0])) continue;
                    if (a.poolDraws.getOrDefault((String) p[0], 0) < (Integer) m[1]) throw refuse("50002", "not enough draws yet");
                    if (!a.poolRewards.add(uid)) throw refuse("50001", "already received");
                    a.add((String) m[2], (Integer) m[3]);
                    return o();
                }
            }
            throw refuse("50004", "no such reward");
        });
        s.on("POST", "/api/v2/userCards/meet", r -> {
            r.acct().meetNpc.put(Catalog.pool(r.s("card_pool_uid"))[0].toString(), Catalog.npcOrDefault(r.s("npc_uid")));
            return o();
        });
        s.on("GET", "/api/v1/cards/{cardUid}", r -> {
            String uid = r.p("cardUid");
            if (!Catalog.cardUids().contains(uid)) throw refuse("50004", "no such card");
            return cardModel(s, r.acct(), uid);
        });
        s.on("GET", "/api/v1/userCardPools", r -> {
            List<Object> list = new ArrayList<>();
            for (Account.Card c : r.acct().cards.values()) {
                String npc = r.q("npc_uid"), type = r.q("card_type");
                if (!npc.isEmpty() && !npc.equals(Catalog.cardNpc(c.cardUid))) continue;
                if (!type.isEmpty() && !type.equalsIgnoreCase(Catalog.cardRarity(c.cardUid))) continue;
                list.add(cardModel(s, r.acct(), c.cardUid));
            }
            // Rarest first: the gallery's "by rarity" order is the server's (its "by time" one sorts locally).
            list.sort(java.util.Comparator.comparingInt(m -> -java.util.Arrays.asList(Catalog.RARITIES).indexOf(((Map<?, ?>) m).get("card_type"))));
            return o("list", list);
        });
        s.on("GET", "/api/v2/userCardPools/{card_pool_uid}", r -> o("data", cardModel(s, r.acct(), owned(r.acct(), r.p("card_pool_uid")).cardUid)));
        s.on("GET", "/api/v1/cardStorys/{cardUID}/{id}", r -> {
            Account.Card c = owned(r.acct(), r.p("cardUID"));
            String npc = Catalog.cardNpc(c.cardUid);
            List<Object> list = new ArrayList<>();
            for (int id = Math.max(1, number(r.p("id"))); id <= Catalog.PAGES; id++) {
                list.add(Catalog.storyPage(s, npc, cardName(c.cardUid), id, Catalog.PAGES));
            }
            return o("list", list, "total", Catalog.PAGES);
        });
        s.on("PUT", "/api/v1/userCardPools/reportStart", r -> {
            Account.Card c = owned(r.acct(), r.s("user_card_pool_uid"));
            Account.Record rec = new Account.Record(s.uid("rec"), "card", Catalog.cardNpc(c.cardUid), c.userCardPoolUid);
            if (c.status == 1) c.status = 2;
            r.acct().records.put(rec.uid, rec);
            return o("record_uid", rec.uid, "start_story_id", c.curStory);
        });
        s.on("PUT", "/api/v1/userCardPools/reportProgress", r -> {
            owned(r.acct(), r.s("user_card_pool_uid")).curStory = Math.max(1, r.i("card_story_id"));
            return o();
        });
        s.on("PUT", "/api/v1/userCardPools/reportEnd", r -> {
            Account a = r.acct();
            Account.Card c = owned(a, r.s("user_card_pool_uid"));
            String npc = Catalog.cardNpc(c.cardUid);
            if (c.status != 3) a.bond.merge(npc, 3, Integer::sum);
            if (c.status != 3) a.groupPhotos.add(0, groupPhoto(s, c)); // the story's group photo goes to the album
            c.status = 3;
            a.cardFeedback.put(npc, c.userCardPoolUid);
            a.unreadMark.add(npc);
            return o();
        });
        s.on("PUT", "/api/v1/userLinkNPCs/feedback/card", r -> {
            r.acct().cardFeedback.values().remove(r.s("user_card_pool_uid"));
            return o();
        });

        // ---- group photos, CGs ----
        s.on("GET", "/api/v2/userGroupPhotos/{card_pool_uid}", r -> {
            Account.Card c = owned(r.acct(), r.p("card_pool_uid"));
            String img = s.asset("photo-" + c.userCardPoolUid + ".png");
            return o("data", o("show_update_button", false, "image", img, "new_image", img, "card_uid", c.cardUid,
                    "uid", "photo-" + c.userCardPoolUid, "new_uid", "photo-" + c.userCardPoolUid,
                    "npc_uid", Catalog.cardNpc(c.cardUid), "update_type", 0));
        });
        s.on("GET", "/api/v1/userGroupPhotos", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> p : r.acct().groupPhotos) {
                if (r.q("npc_uid").isEmpty() || r.q("npc_uid").equals(p.get("npc_uid"))) list.add(p);
            }
            return o("list", list);
        });
        s.on("POST", "/api/v1/userGroupPhotos/save", r -> {
            Account a = r.acct();
            String task = r.s("photo_gen_task_uid");
            if (task.isEmpty()) throw refuse("130003", "no photo given");
            String uid = s.uid("photo"), img = s.asset("gen-" + task + ".png");
            a.groupPhotos.add(0, o("card_pool_uid", "", "card_story_version", r.i("model_version"), "card_uid", "",
                    "create_time", String.valueOf(Account.now()), "image", img, "new_image", img, "new_uid", uid,
                    "npc_uid", a.linkNpc, "show_update_button", false, "source", 1, "status", "1", "uid", uid, "update_type", 0));
            return o("list", l());
        });
        s.on("GET", "/api/v1/userGroupPhotos/memory", r -> memory(r.acct(), r.q("card_uid")));
        s.on("GET", "/api/v1/userCGs", r -> {
            List<Object> list = new ArrayList<>();
            for (String npc : Catalog.NPCS) {
                String cg = "cg-" + Catalog.npcKey(npc) + "-1";
                if (!r.acct().cgs.contains(cg) || (!r.q("npc_uid").isEmpty() && !r.q("npc_uid").equals(npc))) continue;
                list.add(o("npc_name", Catalog.npcName(npc), "user_cg_name", "Memories with " + Catalog.npcName(npc),
                        "cg_image", s.asset(cg + ".png"), "npc_uid", npc, "group_uid", cg));
            }
            return o("list", list);
        });
        s.on("GET", "/api/v1/userCGs/group/{groupID}", r -> {
            String cg = r.p("groupID");
            if (!r.acct().cgs.contains(cg)) throw refuse("50004", "no such CG");
            int left = Math.min(Account.FREE_CHATS_PER_DAY, r.acct().chatsLeft());
            return o("can_chat", left > 0, "travel_return", false, "total_chat_rounds", Account.FREE_CHATS_PER_DAY,
                    "available_chat_rounds", left, "identity_introduction", "A day remembered together.",
                    "user_cg_uid", cg, "list", l(o("cg_image", s.asset(cg + ".png"), "status", 1)));
        });
        s.on("POST", "/api/v1/userCGs/reportStartChat", r -> o("voice_url", s.asset("voice-" + r.s("user_cg_uid") + ".wav")));

        // ---- partner link, map ----
        s.on("GET", "/api/v1/userLinkNPCs/{npcUID}", r -> {
            Account a = r.acct();
            String npc = Catalog.npcOrDefault(r.p("npcUID"));
            String ucp = a.cardFeedback.get(npc);
            Object feedback = null;
            if (ucp != null) {
                feedback = o("content", "I keep thinking about the story we shared.", "emotion_num", 1,
                        "tts_url", s.asset("voice-feedback.wav"), "user_card_pool_uid", ucp);
            }
            return o("bond_level", a.bondLevel(npc), "avatar_image_url", headIconUrl(s, a, npc),
                    "unread_message_mark", a.unreadMark.contains(npc), "card_feedback", feedback);
        });
        s.on("PUT", "/api/v1/userLinkNPCs/mark", r -> {
            r.acct().unreadMark.remove(Catalog.npcOrDefault(r.s("npc_uid")));
            return o("voice_url", s.asset("voice-mark.wav"));
        });
        s.on("GET", "/api/v1/userLinkMaps/markedList", r -> {
            List<Object> nodes = new ArrayList<>(r.acct().sectionsEnded);
            Map<String, Object> models = o();
            for (String n : Catalog.NPCS) models.put(n, r.acct().wearsOwned.contains("Wear_" + Catalog.npcName(n) + "_UR_cloth1"));
            return o("map_node_uid_list", nodes, "new_model_map", models);
        });

        // ---- outfits and head icons ----
        s.on("GET", "/api/v1/wears", r -> {
            List<Object> list = new ArrayList<>();
            for (String npc : Catalog.NPCS) {
                if (!r.q("npc_uid").isEmpty() && !r.q("npc_uid").equals(npc)) continue;
                List<Object> items = new ArrayList<>();
                for (String kind : new String[]{"Base", "UR"}) {
                    String pid = "Wear_" + Catalog.npcName(npc) + "_" + kind + "_cloth1";
                    Object[] g = goodsFor(pid);
                    items.add(o("product_id", pid, "goods_id", g == null ? "" : g[0], "product_name", kind + " outfit",
                            "image_url", s.asset(pid + ".png"), "owned", r.acct().wearsOwned.contains(pid),
                            "is_common", kind.equals("Base"), "end_show_time", 0, "part", "cloth", "depend_part", "",
                            "link_part", "", "obtain_source", g == null ? "default" : "shop", "sort", items.size() + 1,
                            "is_time_limited", false, "ur_model_visible", kind.equals("UR"),
                            "exchange_info_list", g == null ? l() : l(o("count", g[5], "product_id", g[4]))));
                }
                list.add(o("npc_uid", npc, "list", items));
            }
            return o("list", list);
        });
        s.on("PUT", "/api/v1/userNPCWears", r -> {
            Account a = r.acct();
            String npc = Catalog.npcOrDefault(r.s("npc_uid"));
            List<String> want = r.strings("in_use_product_id_list");
            List<Object> failed = new ArrayList<>();
            for (String pid : want) {
                if (a.wearsOwned.contains(pid)) continue;
                Object[] g = goodsFor(pid);
                failed.add(o("exchange_info_list", g == null ? l() : l(o("count", g[5], "image", s.asset(g[4] + ".png"),
                                "product_id", g[4])), "goods_id", g == null ? "" : g[0], "image_url", s.asset(pid + ".png"),
                        "is_common", false, "is_expired", false, "obtain_source", "shop", "product_id", pid, "product_name", pid));
            }
            if (failed.isEmpty()) a.wearing.put(npc, new ArrayList<>(want));
            return o("failed_list", failed, "success", failed.isEmpty());
        });
        s.on("GET", "/api/v1/userNPCWears", r -> {
            List<Object> list = new ArrayList<>();
            for (String npc : Catalog.NPCS) {
                if (r.q("npc_uid").isEmpty() || r.q("npc_uid").equals(npc)) {
                    list.add(o("npc_uid", npc, "wearing_product_list", r.acct().wearing.get(npc)));
                }
            }
            return o("list", list);
        });
        s.on("GET", "/api/v1/npcAvatars", r -> {
            Account a = r.acct();
            List<Object> list = new ArrayList<>();
            for (String npc : Catalog.NPCS) {
                if (!r.q("npc_uid").isEmpty() && !r.q("npc_uid").equals(npc)) continue;
                List<Object> icons = new ArrayList<>();
                for (int i = 1; i <= 3; i++) {
                    String pid = "icon-" + Catalog.npcKey(npc) + "-" + i;
                    boolean selected = pid.equals(a.headIcon.getOrDefault(npc, "icon-" + Catalog.npcKey(npc) + "-1"));
                    icons.add(o("uid", pid, "product_id", pid, "image_url", s.asset(pid + ".png"),
                            "lock", a.bondLevel(npc) >= i ? "false" : "true", "status", selected ? "1" : "0", "priority", String.valueOf(i),
                            "is_free", i == 1, "bond_level", String.valueOf(i), "exchange_info_list", l(), "isSelect", selected));
                }
                list.add(o("npc_uid", npc, "list", icons));
            }
            return o("list", list);
        });
        s.on("PUT", "/api/v1/npcAvatars", r -> {
            Account a = r.acct();
            String npc = Catalog.npcOrDefault(r.s("npc_uid")), pid = r.s("product_id");
            int level = pid.startsWith("icon-" + Catalog.npcKey(npc) + "-") ? number(pid.substring(pid.lastIndexOf('-') + 1)) : 0;
            if (level < 1 || level > 3) throw refuse("50004", "no such head icon");
            if (a.bondLevel(npc) < level) throw refuse("50005", "bond level " + level + " is needed");
            a.headIcon.put(npc, pid);
            return o();
        });

        // ---- sleep ----
        s.on("POST", "/api/v1/helpSleep/status", r -> {
            String npc = Catalog.npcOrDefault(r.s("npc_uid"));
            List<Object> list = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                list.add(o("bond_level", i, "priority", i, "cover_img", s.asset("sleep-" + i + ".png"),
                        "show", r.acct().bondLevel(npc) >= i, "uid", "sleep-" + Catalog.npcKey(npc) + "-" + i,
                        "title", "Night story " + i));
            }
            return o("fix_story_list", list, "next_allow_utc", r.acct().sleepNextAllow, "speed_up_coin_cost", 50);
        });
        s.on("POST", "/api/v1/helpSleep/suggestStory", r -> {
            Account a = r.acct();
            if (Account.now() < a.sleepNextAllow) {
                if (r.i("use_speed_up") == 0) throw refuse("70001", "the next story is not ready yet");
                a.spend("Coin", 50);
            }
            a.sleepNextAllow = Account.now() + 8 * 3600;
            return sleepStory(s, a, "A story chosen for tonight");
        });
        s.on("POST", "/api/v1/helpSleep/fixedStory", r -> {
            Account a = r.acct();
            String uid = r.s("story_uid");
            int level = number(uid.substring(uid.lastIndexOf('-') + 1));
            if (level < 1 || level > 3) throw refuse("70002", "no such story");
            if (a.bondLevel(Catalog.npcOrDefault(r.s("npc_uid"))) < level) throw refuse("70003", "bond level " + level + " is needed");
            return sleepStory(s, a, "Night story " + level);
        });

        // ---- notes ----
        s.on("GET", "/api/v1/notes", r -> {
            String npc = Catalog.npcOrDefault(r.q("npc_uid"));
            YearMonth m = YearMonth.of(Math.max(2000, r.qi("year", 2024)), Math.max(1, Math.min(12, r.qi("month", 1))));
            Map<String, Object> data = o();
            m = m.minusMonths(2); // the asked month and the two before it, oldest first: CalendarActivity fills its i-th group with the i-th
            for (int i = 0; i < 3; i++, m = m.plusMonths(1)) {
                Map<String, Object> days = o();
                for (int d = 1; d <= m.lengthOfMonth(); d++) days.put(String.valueOf(d), !userLines(r.acct(), npc, m.atDay(d)).isEmpty());
                data.put(m.toString(), days);
            }
            return new GameServerStub.Raw(GameServerStub.GSON.toJson(o("data", data)).getBytes(StandardCharsets.UTF_8),
                    "application/json; charset=utf-8");
        });
        s.on("GET", "/api/v1/note/daily", r -> {
            LocalDate day;
            try {
                day = LocalDate.of(r.qi("year", 0), r.qi("month", 0), r.qi("day", 0));
            } catch (RuntimeException e) {
                throw refuse("70004", "no such date");
            }
            return note(r.acct(), Catalog.npcOrDefault(r.q("npc_uid")), day);
        });
        s.on("GET", "/api/v1/note/latest", r -> {
            String npc = Catalog.npcOrDefault(r.q("npc_uid"));
            LocalDate day = r.acct().today;
            for (Account.Msg m : r.acct().messages) if (m.npc.equals(npc) && m.source == 2) day = m.day;
            return note(r.acct(), npc, day);
        });
        s.on("POST", "/api/v1/note/thought/unlock", r -> {
            Account a = r.acct();
            String npc = Catalog.npcOrDefault(r.s("npc_uid"));
            LocalDate day;
            try {
                day = LocalDate.of(r.i("year"), r.i("month"), r.i("day"));
            } catch (RuntimeException e) {
                throw refuse("70004", "no such date");
            }
            if (userLines(a, npc, day).isEmpty()) throw refuse("70005", "there is no note for that day");
            if (!a.thoughtsUnlocked.contains(npc + "|" + day) && !a.subscribed()) a.spend("ThoughtItem", 1);
            a.thoughtsUnlocked.add(npc + "|" + day);
            return o("data", thought(a, npc, day));
        });
    }

    // ---- helpers ----

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static int chapter(String s) {
        int c = number(s);
        if (c < 1 || c > Catalog.CHAPTERS) throw refuse("20001", "no such chapter");
        return c;
    }

    static boolean chapterOpen(Account a, int c) {
        if (c == 1) return true;
        for (int sec = 1; sec <= Catalog.SECTIONS; sec++) if (!a.sectionsEnded.contains((c - 1) + "-" + sec)) return false;
        return true;
    }

    static boolean sectionOpen(Account a, int c, int sec) {
        return chapterOpen(a, c) && (sec == 1 || a.sectionsEnded.contains(c + "-" + (sec - 1)));
    }

    static Account.Record record(Account a, String uid) {
        Account.Record rec = a.records.get(uid);
        if (rec == null) throw refuse("20003", "no such story record");
        return rec;
    }

    private static String cardName(String uid) {
        return Catalog.npcName(Catalog.cardNpc(uid)) + " " + Catalog.cardRarity(uid).toUpperCase();
    }

    private static List<String> poolCards(Object[] p) {
        List<String> list = new ArrayList<>();
        int[] w = (int[]) p[3];
        for (String c : Catalog.cardUids()) {
            for (int i = 0; i < 4; i++) if (w[i] > 0 && Catalog.cardRarity(c).equals(Catalog.RARITIES[i])) list.add(c);
        }
        return list;
    }

    /** An owned card by its card uid or by its user card pool uid. */
    static Account.Card owned(Account a, String id) {
        for (Account.Card c : a.cards.values()) if (c.cardUid.equals(id) || c.userCardPoolUid.equals(id)) return c;
        throw refuse("50004", "no such card in the collection");
    }

    private static Map<String, Object> cardModel(GameServerStub s, Account a, String uid) {
        Account.Card c = a.cards.get(uid);
        String npc = Catalog.cardNpc(uid), img = s.asset(uid + ".png");
        return o("card_name", cardName(uid), "npc_uid", npc, "npc_name", Catalog.npcName(npc),
                "card_type", Catalog.cardRarity(uid), "card_image", img, "card_video", "",
                "card_pool_uid", c == null ? "" : c.userCardPoolUid, "card_uid", uid, "status", c == null ? 0 : c.status,
                "cur_story_id", c == null ? 1 : c.curStory, "create_unix_time", c == null ? 0 : c.created, "image", img,
                "type", Catalog.cardRarity(uid), "video", "", "text", "A moment with " + Catalog.npcName(npc) + ".");
    }

    private static Map<String, Object> pool(GameServerStub s, Account a, Object[] p, int id) {
        String uid = (String) p[0];
        int draws = a.poolDraws.getOrDefault(uid, 0);
        List<Object> rewards = new ArrayList<>();
        for (Object[] m : Catalog.POOL_REWARDS) {
            String ruid = uid + "-r" + m[0];
            rewards.add(o("bonus", l(Catalog.bonus((String) m[2], (Integer) m[3])), "draw_limit", m[1],
                    "receive_status", a.poolRewards.contains(ruid) ? 3 : draws >= (Integer) m[1] ? 2 : 1, "uid", ruid));
        }
        Map<String, Object> images = o(), names = o();
        for (String n : Catalog.NPCS) {
            images.put(n, s.asset("meet-" + Catalog.npcKey(n) + ".png"));
            names.put(n, Catalog.npcName(n));
        }
        boolean metSsr = false;
        for (Account.Card c : a.cards.values()) metSsr |= c.poolUid.equals(uid) && !Catalog.cardRarity(c.cardUid).matches("r|sr");
        long now = Account.now();
        return o("background_image", s.asset(uid + "-bg.png"), "consume_product_id", p[2], "cover_image", s.asset(uid + ".png"),
                "description", l(o("all_text", "Draw cards of your partners.", "color_text_list", l(), "min_size_text_list", l(),
                        "title", (String) p[1])),
                "draw_card_detail_image", s.asset(uid + "-detail.png"), "draw_count_total", draws,
                "end_timestamp", (int) (now + 90L * 24 * 3600), "id", id, "line_image", s.asset(uid + "-line.png"),
                "meet_count_color_type", 0,
                "meet_detail", o("has_meet_ssr", metSsr, "meet_npc_uid", a.meetNpc.getOrDefault(uid, ""),
                        "ssr_remain_count", Math.max(0, 10 - draws % 10), "wish_value", draws % 10),
                "meet_image", s.asset(uid + "-meet.png"), "meet_npc_image", images, "meet_npc_image_name", names,
                "name", p[1], "name_image", s.asset(uid + "-name.png"), "reward_list", rewards, "show_meet_detail", true,
                "start_timestamp", (int) (now - 24 * 3600), "status", 1, "type", p[4], "uid", uid,
                "description_title", p[1], "isSelect", false);
    }

    private static Object[] goodsFor(String productId) {
        for (Object[] g : Catalog.GOODS) if (g[1].equals(productId)) return g;
        return null;
    }

    private static String headIconUrl(GameServerStub s, Account a, String npc) {
        return s.asset(a.headIcon.getOrDefault(npc, "icon-" + Catalog.npcKey(npc) + "-1") + ".png");
    }

    private static Map<String, Object> sleepStory(GameServerStub s, Account a, String title) {
        return o("next_allow_utc", a.sleepNextAllow, "story_audio", s.asset("sleep-story.wav"),
                "story_subtitle", "Close your eyes, " + a.displayName() + ". The night is quiet.", "story_title", title);
    }

    /** Messages of one conversation (a record, card, CG, task or archive uid), in the memory-model shape. */
    static Map<String, Object> memory(Account a, String scope) {
        List<Object> list = new ArrayList<>();
        for (Account.Msg m : a.messages) {
            if (!m.scope.equals(scope)) continue;
            list.add(o("type", m.source, "text", m.content, "message_uid", m.uid, "tts_url", "", "send_source", m.source,
                    "content", m.content, "message_id", m.uid));
        }
        return o("list", list);
    }

    static List<String> userLines(Account a, String npc, LocalDate day) {
        List<String> lines = new ArrayList<>();
        for (Account.Msg m : a.messages) if (m.source == 2 && m.npc.equals(npc) && m.day.equals(day)) lines.add(m.content);
        return lines;
    }

    private static String thought(Account a, String npc, LocalDate day) {
        List<String> lines = userLines(a, npc, day);
        return lines.isEmpty() ? "" : Catalog.npcName(npc) + " kept thinking about what you said: \"" + lines.get(lines.size() - 1) + "\"";
    }

    private static Map<String, Object> note(Account a, String npc, LocalDate day) {
        List<String> lines = userLines(a, npc, day);
        boolean unlocked = a.thoughtsUnlocked.contains(npc + "|" + day);
        String first = lines.isEmpty() ? "" : lines.get(0);
        List<Object> anniversary = new ArrayList<>();
        if (a.birthMonth == day.getMonthValue() && a.birthDay == day.getDayOfMonth()) {
            anniversary.add(o("date", day.toString(), "content", "Birthday of " + a.displayName()));
        }
        return o("year", day.getYear(), "month", day.getMonthValue(), "day", day.getDayOfMonth(),
                "experience", lines.isEmpty() ? "" : "We talked " + lines.size() + " time(s). It began with \"" + first + "\".",
                "preference", lines.isEmpty() ? "" : "You seem to care about \"" + RoutesChat.topic(first) + "\".",
                "expected", lines.isEmpty() ? "" : "I hope we talk again tomorrow.",
                "thought", unlocked ? thought(a, npc, day) : "", "wish", lines.isEmpty() ? "" : "To hear more from you.",
                "unlock_thought", unlocked, "anniversary", anniversary);
    }

    /** A card's group photo, as the album (GET /api/v1/userGroupPhotos) lists it once the card's story is finished. */
    private static Map<String, Object> groupPhoto(GameServerStub s, Account.Card c) {
        String uid = "photo-" + c.userCardPoolUid, img = s.asset(uid + ".png");
        return o("card_pool_uid", c.userCardPoolUid, "card_story_version", 3, "card_uid", c.cardUid, "create_time", String.valueOf(Account.now()),
                "image", img, "new_image", img, "new_uid", uid, "npc_uid", Catalog.cardNpc(c.cardUid), "show_update_button", false,
                "source", 0, "status", "1", "uid", uid, "update_type", 0);
    }
}
