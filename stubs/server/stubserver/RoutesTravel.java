/*
 * Routes of the game-server stand-in (see GameServerStub): travel events and their info, travel
 * tasks per character (type 0), the archive adventure (type 1: save slots, sections, chat, events,
 * memory fragments, revive and restart), travel rewards, and the remaster scenarios. The partners'
 * intro films are served under /films/; GameServerStub.setLatestTravel picks the travel announced.
 */
package stubserver;

import static stubserver.GameServerStub.l;
import static stubserver.GameServerStub.o;
import static stubserver.GameServerStub.refuse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registers handlers on GameServerStub that read and change the calling Account's travel state and
 * answer with maps built by o and l, turning bad requests into refuse errors. Task routes share
 * the account's userTasks and tasksUnlocked, and the helpers near the end derive task and reward
 * states from them. Archive routes locate a save slot by its archive uid, so a save must be made
 * through archive before chat, section, event or fragment calls can find it. A room's door opens
 * only after three chat turns in it while the slot's status is 1.
 */
final class RoutesTravel {
    private RoutesTravel() {
    }

    private static final String REMASTER = "travel-remaster";

    static void register(GameServerStub s) {
        // ---- travel event and info ----
        s.on("GET", "/api/v1/travel/latestTravel", r -> {
            long now = Account.now();
            boolean tasks = s.latestTravel.equals(Catalog.TRAVEL_TASKS);
            String name = tasks ? "Travel Tasks" : "Night Train";
            List<Object> videos = new ArrayList<>();
            for (String n : Catalog.NPCS) videos.add(o("npc_uid", n, "introduction_video", film(s, n), "name", Catalog.npcName(n)));
            return o("end_timestamp", now + 30L * 24 * 3600, "name", name, "start_timestamp", now - 24 * 3600,
                    "time_tips", "30 days left", "title", name, "travel_return", false,
                    "travel_uid", s.latestTravel, "type", tasks ? 0 : 1, "valid", true,
                    "introduction_list", tasks ? l("Help the people you meet.", "Every task brings a reward.")
                            : l("Board the night train.", "Every carriage hides a story."),
                    "npc_introduction_video_list", videos);
        });
        s.open("GET", "/films/{name}", r -> new GameServerStub.Raw(FILM, "video/mp4"));
        s.on("GET", "/api/v1/travel/{travelUid}", r -> {
            Account a = r.acct();
            String travel = r.p("travelUid");
            if (!travel.equals(Catalog.TRAVEL_TASKS) && !travel.equals(Catalog.TRAVEL_ARCHIVE)) throw refuse("60001", "no such travel");
            boolean tasks = travel.equals(Catalog.TRAVEL_TASKS);
            String npc = a.travelNpc.getOrDefault(travel, a.linkNpc);
            int finished = finishedTasks(a, null);
            List<Object> milestones = new ArrayList<>();
            boolean receivable = false;
            for (String n : Catalog.NPCS) receivable |= rewardReceivable(a, n);
            for (Object[] m : Catalog.TRAVEL_REWARDS) {
                milestones.add(o("has_reached", finished >= (Integer) m[1], "image", s.asset("ms-" + m[0] + ".png"),
                        "lock_image", s.asset("ms-lock-" + m[0] + ".png"), "rewards_uid", rewardUid(npc, m), "target_value", m[1]));
            }
            String key = tasks ? "TravelKey" : "TravelKey2";
            return o("data", o("account_count", a.count(key), "background_image", s.asset(travel + ".png"),
                    "cur_progress", a.travelProgress.getOrDefault(travel + "|" + npc, 0), "has_finish_new_guide", a.travelsGuided.contains(travel),
                    "link_goods_id", tasks ? "g-key" : "g-key2", "link_npc_cg_image", s.asset("cg-" + Catalog.npcKey(npc) + "-1.png"),
                    "link_npc_intro_video", film(s, npc), "link_npc_name", Catalog.npcName(npc),
                    "link_npc_preview_cg_image", s.asset("cg-" + Catalog.npcKey(npc) + "-1.png"), "link_npc_uid", npc,
                    "link_product_id", key, "link_product_image", s.asset(key + ".png"), "max_milestone_value", 4,
                    "milestone_cur_value", finished, "ms_achieve_image", s.asset("ms.png"), "ms_achieve_unlock_image", s.asset("ms-on.png"),
                    "ms_bg_cross_header_image", s.asset("ms-h.png"), "ms_bg_cross_stone_back_bottom_image", s.asset("ms-b.png"),
                    "ms_bg_cross_stone_back_front_image", s.asset("ms-f.png"), "ms_progress_cross_train_image", s.asset("ms-t.png"),
                    "ms_progress_train_image", s.asset("ms-p.png"), "name", tasks ? "Travel Tasks" : "Night Train",
                    "npc_finished_task_count", finishedTasks(a, npc), "rewards_line_image", s.asset("line.png"),
                    "rewards_mark", receivable, "total_limit", 4, "uid", travel, "milestone_desc_list", milestones,
                    "show_red_dot_npc", o("additionalProp1", rewardReceivable(a, Catalog.HARU),
                            "additionalProp2", rewardReceivable(a, Catalog.RYO), "additionalProp3", rewardReceivable(a, Catalog.RYUTO))));
        });
        s.on("PUT", "/api/v1/userTravelNPCs/progress", r -> {
            String travel = r.s("travel_uid");
            r.acct().travelProgress.put(travel + "|" + Catalog.npcOrDefault(r.s("npc_uid")), r.i("cur_progress"));
            // the guide's last step: the scratch card's 4 (tasks), the archive's return home 10 (adventure)
            if (r.i("cur_progress") >= (travel.equals(Catalog.TRAVEL_TASKS) ? 4 : 10)) r.acct().travelsGuided.add(travel);
            return o();
        });
        s.on("PUT", "/api/v1/userTravels/npc", r -> {
            r.acct().travelNpc.put(r.s("travel_uid"), Catalog.npcOrDefault(r.s("npc_uid")));
            return o();
        });

        // ---- travel tasks ----
        s.on("GET", "/api/v1/travelCharacters", r -> {
            Account a = r.acct();
            List<Object> list = new ArrayList<>();
            for (String c : Catalog.characterUids(Catalog.npcOrDefault(r.q("npc_uid")))) {
                List<Object> tasks = new ArrayList<>();
                for (String t : Catalog.taskUids(c)) tasks.add(o("introduction", "Help with " + t, "state", taskState(a, t), "task_uid", t));
                list.add(o("character_identity", "Role " + c.substring(c.lastIndexOf('-') + 1),
                        "character_identity_introduction", "Someone on the journey.", "character_uid", c, "task_list", tasks));
            }
            return o("list", list);
        });
        s.on("POST", "/api/v1/userTravelTasks/unlock", r -> {
            Account a = r.acct();
            String t = knownTask(r.s("task_uid"));
            if (taskState(a, t) == 1) {
                a.spend("TravelKey", 1);
                a.tasksUnlocked.add(t);
            }
            return o();
        });
        s.on("POST", "/api/v1/userTravelTasks/start", r -> {
            Account a = r.acct();
            String t = knownTask(r.s("task_uid"));
            if (taskState(a, t) == 1) throw refuse("60004", "this task is still locked");
            for (Account.Task u : a.userTasks.values()) if (u.taskUid.equals(t) && u.status == 1) return o("user_task_uid", u.userTaskUid);
            return o("user_task_uid", newTask(s, a, t).userTaskUid);
        });
        s.on("POST", "/api/v1/userTravelTasks/restart", r -> {
            Account a = r.acct();
            Account.Task old = task(a, r.s("origin_user_task_uid"));
            if (old.status == 1) old.status = 3;
            return o("user_task_uid", newTask(s, a, old.taskUid).userTaskUid);
        });
        s.on("GET", "/api/v1/userTravelTasks/{uid}", r -> {
            Account.Task t = task(r.acct(), r.p("uid"));
            String c = Catalog.taskCharacter(t.taskUid);
            return o("character_identity", "Role " + c.substring(c.lastIndexOf('-') + 1),
                    "character_identity_introduction", "Someone on the journey.", "character_uid", c,
                    "finish_mark", t.status == 2, "max_task_value", Catalog.TASK_MAX, "npc_uid", t.npc,
                    "show_task_info_window", t.value == 0, "status", t.status, "task_target", "Reach " + Catalog.TASK_MAX + " by talking",
                    "task_uid", t.taskUid, "travel_task_value", t.value, "travel_uid", Catalog.TRAVEL_TASKS,
                    "background_image", s.asset(t.taskUid + ".png"), "user_task_uid", t.userTaskUid);
        });
        s.on("POST", "/api/v1/chat/travelTask", r -> {
            Account a = r.acct();
            Account.Task t = task(a, r.s("user_travel_task_uid"));
            if (t.status != 1) throw refuse("60005", "this task is over");
            List<Map<String, Object>> extra = new ArrayList<>();
            int before = t.value;
            t.value = Math.min(Catalog.TASK_MAX, t.value + Catalog.TASK_STEP);
            extra.add(o("content", String.valueOf(t.value), "type", "travel_task_value"));
            if (t.value >= Catalog.TASK_MAX && before < Catalog.TASK_MAX) {
                t.status = 2;
                extra.add(o("content", "", "type", "show_travel_task_finish_window"));
            }
            return RoutesChat.turn(s, a, t.npc, t.userTaskUid, r.s("content"), true, extra);
        });

        // ---- travel rewards ----
        s.on("GET", "/api/v1/travelRewards", r -> {
            Account a = r.acct();
            String npc = Catalog.npcOrDefault(r.q("npc_uid"));
            List<Object> list = new ArrayList<>();
            int i = 0;
            for (Object[] m : Catalog.TRAVEL_REWARDS) {
                String uid = rewardUid(npc, m);
                list.add(o("comment", "Finish " + m[1] + " task(s)", "finish_limit", m[1], "has_finish_count", finishedTasks(a, npc),
                        "is_guide", "true".equals(r.q("is_guide")) && "1".equals(m[0]), "note", "", "npc_uid", npc, "rewards_id", ++i,
                        "rewards_uid", uid, "show_finish_progress", true, "state", rewardState(a, npc, m), "title", "Reward " + i,
                        "type", 5, "bonus_list", l(travelBonus(s, (String) m[2], (Integer) m[3], uid))));
            }
            return o("list", list);
        });
        s.on("GET", "/api/v1/travelRewards/npc/{travelUID}", r -> {
            List<Object> list = new ArrayList<>();
            for (String n : Catalog.NPCS) list.add(o("npc_uid", n, "rewards_mark", rewardReceivable(r.acct(), n)));
            return o("list", list);
        });
        s.on("POST", "/api/v1/travelRewards/receive", r -> {
            Account a = r.acct();
            String uid = r.s("rewards_uid");
            for (String n : Catalog.NPCS) {
                for (Object[] m : Catalog.TRAVEL_REWARDS) {
                    if (!uid.equals(rewardUid(n, m))) continue;
                    int state = rewardState(a, n, m);
                    if (state == 1) throw refuse("60006", "this reward is not reached yet");
                    if (state == 3) throw refuse("60007", "this reward was already received");
                    a.travelRewards.add(uid);
                    a.add((String) m[2], (Integer) m[3]);
                    Map<String, Object> b = travelBonus(s, (String) m[2], (Integer) m[3], uid);
                    b.put("cg_image", s.asset("cg-" + Catalog.npcKey(n) + "-1.png"));
                    return o("bonus_list", l(b));
                }
            }
            throw refuse("60006", "no such reward");
        });

        // ---- archive adventure: save slots ----
        s.on("GET", "/api/v1/travel/level/list", r -> {
            List<Object> list = new ArrayList<>();
            for (Account.Slot sl : r.acct().slots) {
                if (!sl.unlocked) continue;
                boolean has = sl.archiveUid != null;
                list.add(o("archive_uid", has ? sl.archiveUid : "", "car_number", has ? sl.carriage : 0,
                        "carriage_id", has ? sl.carriage : 0, "create_ts", has ? sl.created : 0, "ending_id", sl.ending,
                        "has_archive", has, "id", sl.id, "name", has ? sl.name : "", "section_id", has ? sl.section : 0,
                        "status", has ? sl.status : 0, "update_ts", has ? sl.updated : 0));
            }
            return o("list", list);
        });
        s.on("POST", "/api/v1/travel/level/unlock", r -> {
            Account a = r.acct();
            int open = 0;
            for (Account.Slot sl : a.slots) if (sl.unlocked) open++;
            if (open >= a.slots.size()) throw refuse("120002", "all save slots are open");
            a.spend("Coin", open < 3 ? 70 : open == 3 ? 150 : 250);
            a.slots.get(open).unlocked = true;
            return o();
        });
        s.on("POST", "/api/v1/travel/archive", r -> {
            String name = r.s("name").trim();
            if (name.isEmpty()) throw refuse("120004", "the archive needs a name");
            return archive(s, r.acct(), name, Catalog.npcOrDefault(r.s("npc_uid")));
        });
        s.on("PUT", "/api/v1/travel/archive/update", r -> {
            String name = r.s("name").trim();
            if (name.isEmpty()) throw refuse("120004", "the archive needs a name");
            slot(r.acct(), r.s("archive_uid")).name = name;
            return o();
        });
        s.on("DELETE", "/api/v1/travel/archive/delete", r -> {
            Account.Slot sl = slot(r.acct(), r.s("archive_uid"));
            r.acct().messages.removeIf(m -> m.scope.equals(sl.archiveUid));
            sl.archiveUid = null;
            sl.name = null;
            sl.ending = 0;
            return o();
        });
        s.on("POST", "/api/v1/travel/archive/save", r -> {
            Account.Slot from = slot(r.acct(), r.s("from_archive_uid")), to = slot(r.acct(), r.s("to_archive_uid"));
            to.carriage = from.carriage;
            to.section = from.section;
            to.health = from.health;
            to.mind = from.mind;
            to.light = from.light;
            to.like = from.like;
            to.paranoia = from.paranoia;
            to.steps = from.steps;
            to.status = from.status;
            to.ending = from.ending;
            to.fragments.clear();
            to.fragments.addAll(from.fragments);
            to.updated = Account.now();
            return o();
        });
        s.on("GET", "/api/v1/travel/archive/read", r -> {
            Account.Slot sl = slot(r.acct(), r.q("archive_uid"));
            List<Object> list = new ArrayList<>();
            for (int c = 1; c <= Catalog.CARRIAGES; c++) {
                for (int sec = 1; sec <= 3; sec++) {
                    if (c > sl.carriage || (c == sl.carriage && sec > sl.section)) continue;
                    list.add(o("background_image", s.asset("car-" + c + "-" + sec + ".png"), "carriage_id", c,
                            "is_last", c == sl.carriage && sec == sl.section, "name", sl.name, "section_id", sec,
                            "section_name", "Carriage " + c + ", room " + sec));
                }
            }
            return o("list", list);
        });

        // ---- archive adventure: sections, chat, events, fragments ----
        s.on("GET", "/api/v1/travel/section/list", r -> {
            List<Object> list = new ArrayList<>();
            for (int c = 1; c <= Catalog.CARRIAGES; c++) {
                for (int sec = 1; sec <= 3; sec++) {
                    list.add(o("background_image", s.asset("car-" + c + "-" + sec + ".png"), "carriage_id", c,
                            "is_last", c == Catalog.CARRIAGES && sec == 3, "name", "Carriage " + c, "section_id", sec,
                            "section_name", "Carriage " + c + ", room " + sec));
                }
            }
            return o("rule", "Talk three times in a room to open the next door. Stay alive.",
                    "ending_overview", l(o("content", "You reached the last carriage.", "title", "Arrival")), "list", list);
        });
        s.on("POST", "/api/v1/travel/section/create", r -> {
            Account.Slot sl = slot(r.acct(), r.s("archive_uid"));
            // the app sends the room it is in; the door leads to the next one
            int c = sl.section < 3 ? sl.carriage : sl.carriage + 1, sec = sl.section < 3 ? sl.section + 1 : 1;
            if (sl.status != 1 || sl.steps < 3 || r.i("carriage_id") != sl.carriage || r.i("section_id") != sl.section
                    || c > Catalog.CARRIAGES) {
                throw refuse("120005", "this door cannot be opened yet");
            }
            sl.carriage = c;
            sl.section = sec;
            sl.steps = 0;
            sl.updated = Account.now();
            return o("carriage_id", c, "section_id", sec);
        });
        s.on("POST", "/api/v1/travel/chat2", r -> {
            Account a = r.acct();
            Account.Slot sl = slot(a, r.s("user_travel_archive_uid"));
            if (sl.status == 2) throw refuse("120003", "you have fallen; revive or restart first");
            if (sl.status == 3) throw refuse("120006", "this journey is over");
            String content = r.s("content");
            if (content.trim().isEmpty()) throw refuse("20005", "the message is empty");
            RoutesChat.useQuota(a);
            sl.steps++;
            sl.health = Math.max(0, sl.health - 10);
            sl.mind = Math.max(0, sl.mind - 5);
            sl.like += 2;
            sl.updated = Account.now();
            Map<String, Object> event = o("health_value", 0, "mind_value", 0, "positive", true, "tips", "");
            String npc = sl.npc == null ? a.linkNpc : sl.npc;
            RoutesChat.add(s, a, npc, sl.archiveUid, content, 2);
            Account.Msg answer = RoutesChat.add(s, a, npc, sl.archiveUid, RoutesChat.reply(npc, content, sl.steps), 1);
            if (sl.steps % 2 == 0) {
                boolean good = Math.floorMod(content.hashCode(), 2) == 0;
                int dh = good ? 15 : -15, dm = good ? 10 : -10;
                sl.health = Math.max(0, Math.min(100, sl.health + dh));
                sl.mind = Math.max(0, Math.min(100, sl.mind + dm));
                event = o("health_value", dh, "mind_value", dm, "positive", good, "tips", good ? "You found some food." : "The lights went out.");
                sl.events.add(answer.uid);
            }
            boolean fragment = false;
            if (sl.health <= 0) {
                sl.status = 2;
            } else if (sl.steps >= 3) {
                String f = sl.archiveUid + "-f" + sl.carriage;
                if (sl.section == 3 && !sl.fragments.contains(f)) {
                    sl.fragments.add(f);
                    fragment = true;
                }
                if (sl.carriage == Catalog.CARRIAGES && sl.section == 3) {
                    sl.status = 3;
                    sl.ending = 1;
                }
            }
            Map<String, Object> out = o("create_time", Account.now(), "datetime", a.today.toString(), "extra_content", "",
                    "health_value", String.valueOf(sl.health), "id", answer.id, "light_value", String.valueOf(sl.light),
                    "like_value", String.valueOf(sl.like), "main_task", "Reach the last carriage",
                    "main_task_end_time", "", "memory_fragment_count", String.valueOf(sl.fragments.size()),
                    "memory_fragment_image", fragment ? s.asset("fragment-" + sl.carriage + ".png") : "",
                    "memory_fragment_tag", fragment, "message_id", answer.uid, "mind_value", String.valueOf(sl.mind),
                    "npc_name", Catalog.npcName(npc), "paranoia_value", String.valueOf(sl.paranoia),
                    "place", "Carriage " + sl.carriage + ", room " + sl.section, "random_event_info", event,
                    "reply", answer.content, "section_name", "Carriage " + sl.carriage + ", room " + sl.section,
                    "section_status", sl.status, "side_task", "Find the memory fragments", "user_content", content);
            answer.extra = out;
            return out;
        });
        s.on("GET", "/api/v1/travel/chat2/history", r -> {
            List<Object> list = new ArrayList<>();
            for (Account.Msg m : r.acct().messages) {
                if (m.extra == null || !m.scope.equals(r.q("user_travel_archive_uid"))) continue;
                Map<String, Object> x = o();
                for (String k : new String[]{"create_time", "datetime", "health_value", "id", "light_value", "like_value",
                        "main_task", "main_task_end_time", "memory_fragment_count", "message_id", "mind_value", "npc_name",
                        "paranoia_value", "place", "reply", "section_name", "side_task", "user_content"}) x.put(k, m.extra.get(k));
                list.add(x);
            }
            return o("messages", list);
        });
        s.on("GET", "/api/v1/travel/event/latest", r -> {
            Account.Slot sl = slot(r.acct(), r.q("user_travel_archive_uid"));
            if (sl.events.isEmpty()) {
                return o("cur_health_value", sl.health, "cur_mind_value", sl.mind, "message_uid", "",
                        "travel_event_info", o("health_value", 0, "mind_value", 0, "positive", true, "tips", ""));
            }
            String uid = sl.events.get(sl.events.size() - 1);
            Account.Msg m = RoutesChat.message(r.acct(), uid);
            return o("cur_health_value", sl.health, "cur_mind_value", sl.mind, "message_uid", uid,
                    "travel_event_info", m.extra == null ? o() : m.extra.get("random_event_info"));
        });
        s.on("PUT", "/api/v1/travel/event/read", r -> {
            for (Account.Slot sl : r.acct().slots) sl.events.remove(r.s("travel_message_uid"));
            return o();
        });
        s.on("GET", "/api/v1/travel/fragment/list", r -> {
            Account a = r.acct();
            Account.Slot sl = slot(a, r.q("user_travel_archive_uid"));
            List<Object> list = new ArrayList<>();
            boolean unread = false;
            for (int c = 1; c <= Catalog.CARRIAGES; c++) {
                String f = sl.archiveUid + "-f" + c;
                boolean found = sl.fragments.contains(f), read = a.fragmentsRead.contains(f);
                unread |= found && !read;
                list.add(o("content", found ? "A memory from carriage " + c + "." : "", "image_url", s.asset("fragment-" + c + ".png"),
                        "part", c, "status", !found ? 0 : read ? 2 : 1, "uid", f));
            }
            return o("fragment_image", s.asset("fragments.png"), "mark", unread, "total", Catalog.CARRIAGES, "list", list);
        });
        s.on("PUT", "/api/v1/travel/fragment/read", r -> {
            r.acct().fragmentsRead.add(r.s("fragment_uid"));
            return o();
        });
        s.on("POST", "/api/v1/travel/section/revive", r -> {
            Account a = r.acct();
            Account.Slot sl = slot(a, r.s("archive_uid"));
            if (sl.status != 2) throw refuse("120007", "nobody needs reviving");
            a.spend("ReviveCard", 1);
            sl.status = 1;
            sl.health = 50;
            sl.mind = Math.max(sl.mind, 50);
            return o("health_value", String.valueOf(sl.health), "light_value", String.valueOf(sl.light),
                    "like_value", String.valueOf(sl.like), "mind_value", String.valueOf(sl.mind),
                    "paranoia_value", String.valueOf(sl.paranoia));
        });
        s.on("POST", "/api/v1/travel/section/restart", r -> {
            Account.Slot sl = slot(r.acct(), r.s("archive_uid"));
            sl.steps = 0;
            sl.health = 100;
            sl.mind = 100;
            sl.status = 1;
            sl.updated = Account.now();
            return o();
        });
        s.on("POST", "/api/v1/travel/section/all/restart", r -> {
            Account.Slot sl = slot(r.acct(), r.s("archive_uid"));
            sl.reset();
            sl.fragments.clear();
            sl.events.clear();
            return o();
        });

        // ---- remaster scenarios ----
        s.on("GET", "/api/v1/userTravelSettings/{npcUID}", r -> {
            Account a = r.acct();
            String npc = Catalog.npcOrDefault(r.p("npcUID"));
            List<Object> settings = new ArrayList<>();
            for (Object[] st : Catalog.SETTINGS) {
                String uid = "set-" + Catalog.npcKey(npc) + "-" + st[0];
                boolean open = (Integer) st[2] == 0 || a.settingsUnlocked.contains(uid);
                // Each scenario has its record from the start; the app opens the chat with it after unlocking.
                a.settingRecords.computeIfAbsent(uid, k -> s.uid("rec"));
                settings.add(o("create_time", a.created, "lock", !open, "npc_identity", Catalog.npcName(npc),
                        "prologue_content", st[1] + ": " + Catalog.npcName(npc) + " is waiting for you.", "setting_name", st[1],
                        "setting_record_uid", a.settingRecords.get(uid), "setting_uid", uid,
                        "unlock_product_count", st[2], "unlock_product_id", "Coin", "user_identity", "Traveler"));
            }
            return o("list", l(o("background_image", s.asset("remaster.png"), "end_timestamp", (int) (Account.now() + 30L * 24 * 3600),
                    "setting_list", settings, "travel_introduction", "Meet again in another story.",
                    "travel_title", "Remaster", "travel_uid", REMASTER, "valid", true)));
        });
        s.on("POST", "/api/v1/userTravelSettings/unlock", r -> {
            Account a = r.acct();
            String uid = r.s("setting_uid");
            Object[] st = setting(uid);
            if (!a.settingsUnlocked.contains(uid) && (Integer) st[2] > 0) a.spend("Coin", (Integer) st[2]);
            a.settingsUnlocked.add(uid);
            a.settingRecords.computeIfAbsent(uid, k -> s.uid("rec"));
            return o();
        });
        s.on("POST", "/api/v1/userTravelSettings/restart", r -> {
            Account a = r.acct();
            String old = r.s("record_uid");
            for (Map.Entry<String, String> e : a.settingRecords.entrySet()) {
                if (e.getValue().equals(old)) {
                    e.setValue(s.uid("rec"));
                    return o("new_record_uid", e.getValue());
                }
            }
            throw refuse("60003", "no such scenario record");
        });
    }

    // ---- helpers ----

    /** A partner's intro film: an MP4 with no tracks (nothing to show, it ends at once). */
    private static final byte[] FILM = film();

    private static String film(GameServerStub s, String npc) {
        return s.baseUrl() + "films/intro-" + Catalog.npcKey(npc) + ".mp4";
    }

    private static byte[] film() {
        java.nio.ByteBuffer mvhd = java.nio.ByteBuffer.allocate(108);
        mvhd.putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(0)
                .putInt(0x10000).putShort((short) 0x100).put(new byte[10]);
        for (int m : new int[]{0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000}) mvhd.putInt(m);
        mvhd.put(new byte[24]).putInt(1);
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(24 + 8 + 108);
        b.putInt(24).put("ftypisom".getBytes()).putInt(0x200).put("isommp41".getBytes());
        b.putInt(8 + 108).put("moov".getBytes()).put(mvhd.array());
        return b.array();
    }

    static String settingNpc(String settingUid) {
        for (String n : Catalog.NPCS) if (settingUid.startsWith("set-" + Catalog.npcKey(n) + "-")) return n;
        return Catalog.HARU;
    }

    static Object[] setting(String uid) {
        for (String n : Catalog.NPCS) {
            for (Object[] st : Catalog.SETTINGS) if (uid.equals("set-" + Catalog.npcKey(n) + "-" + st[0])) return st;
        }
        throw refuse("60002", "no such scenario");
    }

    private static String knownTask(String t) {
        for (String n : Catalog.NPCS) for (String c : Catalog.characterUids(n)) if (Catalog.taskUids(c).contains(t)) return t;
        throw refuse("60004", "no such task");
    }

    /** 1 locked, 2 open, 3 finished; the first task of each partner's first character is open from the start. */
    private static int taskState(Account a, String t) {
        for (Account.Task u : a.userTasks.values()) if (u.taskUid.equals(t) && u.status == 2) return 3;
        String c = Catalog.taskCharacter(t);
        boolean free = c.endsWith("-1") && t.endsWith("-1");
        return free || a.tasksUnlocked.contains(t) ? 2 : 1;
    }

    private static Account.Task newTask(GameServerStub s, Account a, String t) {
        Account.Task u = new Account.Task(s.uid("ut"), t, Catalog.characterNpc(Catalog.taskCharacter(t)));
        a.userTasks.put(u.userTaskUid, u);
        return u;
    }

    private static Account.Task task(Account a, String uid) {
        Account.Task t = a.userTasks.get(uid);
        if (t == null) throw refuse("60004", "no such task");
        return t;
    }

    private static int finishedTasks(Account a, String npc) {
        Set<String> done = new HashSet<>();
        for (Account.Task t : a.userTasks.values()) if (t.status == 2 && (npc == null || t.npc.equals(npc))) done.add(t.taskUid);
        return done.size();
    }

    private static String rewardUid(String npc, Object[] m) {
        return "reward-" + Catalog.npcKey(npc) + "-" + m[0];
    }

    /** 1 not reached, 2 can be received, 3 received; the first reward is the travel guide's own while the guide runs. */
    private static int rewardState(Account a, String npc, Object[] m) {
        if (a.travelRewards.contains(rewardUid(npc, m))) return 3;
        if ("1".equals(m[0]) && a.guideProgress < 10) return 2;
        return finishedTasks(a, npc) >= (Integer) m[1] ? 2 : 1;
    }

    private static boolean rewardReceivable(Account a, String npc) {
        for (Object[] m : Catalog.TRAVEL_REWARDS) if (rewardState(a, npc, m) == 2) return true;
        return false;
    }

    private static Map<String, Object> travelBonus(GameServerStub s, String productId, int count, String relate) {
        return o("count", count, "image", s.asset(productId + ".png"), "name", productId, "product_id", productId,
                "product_type", Catalog.productType(productId), "relate_uid", relate);
    }

    /** A new save in the first free open slot, at the start of the journey; a new account's first save too. */
    static Map<String, Object> archive(GameServerStub s, Account a, String name, String npc) {
        for (Account.Slot sl : a.slots) {
            if (!sl.unlocked || sl.archiveUid != null) continue;
            sl.archiveUid = s.uid("arc");
            sl.name = name;
            sl.npc = npc;
            sl.created = Account.now();
            sl.events.clear();
            sl.fragments.clear();
            sl.reset();
            return o("car_number", sl.carriage, "carriage_id", sl.carriage, "section_id", sl.section, "uid", sl.archiveUid);
        }
        throw refuse("120001", "no free save slot");
    }

    private static Account.Slot slot(Account a, String archiveUid) {
        for (Account.Slot sl : a.slots) if (archiveUid.equals(sl.archiveUid)) return sl;
        throw refuse("120008", "no such archive");
    }
}
