/*
 * Routes of the game-server stand-in (see GameServerStub): guest account, login and session,
 * profile, balances, check-in, mail, notices, redeem codes, shop and store, uploads and generated
 * avatars.
 */
package stubserver;

import static stubserver.GameServerStub.l;
import static stubserver.GameServerStub.o;
import static stubserver.GameServerStub.refuse;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class RoutesAccount {
    private RoutesAccount() {
    }

    private static final String[][] BALANCES = {{"coin", "Coin"}, {"avatar_card", "AvatarCard"},
            {"birthday_card", "BirthdayCard"}, {"rename_card", "RenameCard"}, {"card_draw", "CardDrawCoupon"},
            {"gold_card", "GoldCardDrawCoupon"}, {"wind_letter_stamp1", "WindLetterStamp1"},
            {"wind_letter_stamp2", "WindLetterStamp2"}, {"wind_letter_stamp3", "WindLetterStamp3"},
            {"travel_key", "TravelKey"}, {"travel_key2", "TravelKey2"}, {"travel_key3", "TravelKey3"},
            {"vinyl_record", "VinylRecord"}, {"thought_item", "ThoughtItem"}, {"revive_card", "ReviveCard"}};

    static void register(GameServerStub s) {
        // ---- guest account, login, session ----
        s.open("POST", "/api/v1/transition", r -> {
            String id;
            do {
                id = String.valueOf(s.randomDigits(10));
            } while (s.accounts.containsKey(id));
            Account a = new Account(id, "u" + s.ids.incrementAndGet(), String.valueOf(s.randomDigits(8)));
            Account.Mail m = new Account.Mail(s.uid("mail"), s.ids.incrementAndGet(), "Welcome",
                    "Thank you for starting the game. Here is a small gift.");
            m.bonus.add(new Object[]{"Coin", 100});
            a.mails.add(m);
            a.mails.add(new Account.Mail(s.uid("mail"), s.ids.incrementAndGet(), "About the stand-in server",
                    "This server is a local stand-in; purchases cannot be verified here."));
            RoutesTravel.archive(s, a, "First journey", a.linkNpc); // the adventure guide reads it
            s.accounts.put(id, a);
            return o("transition_id", id);
        });
        s.open("POST", "/api/v1/user/login", r -> {
            Account a = credentials(s, r);
            r.setCookie = s.newSession(a);
            synchronized (a) {
                boolean fresh = !a.userCreated;
                a.loggedInBefore = true;
                return o("cur_unix_time", Account.now(), "from_register", fresh);
            }
        });
        s.open("POST", "/api/v1/user/check", r -> {
            Account a = credentials(s, r);
            if (a.password.isEmpty()) throw refuse("10001", "this account has no transfer password yet");
            return o();
        });
        s.on("GET", "/api/v1/user/detail", r -> userDetail(r.acct()));
        s.on("PUT", "/api/v1/user/password", r -> {
            Account a = r.acct();
            String pwd = r.s("password");
            if (pwd.length() < 4) throw refuse("10004", "password too short");
            a.password = pwd;
            boolean bonus = !a.firstPasswordBonus;
            if (bonus) {
                a.firstPasswordBonus = true;
                a.add("Coin", 50);
            }
            return o("has_receive_first_bonus", bonus);
        });
        s.open("POST", "/api/v1/user/sendVerifyEmail", r -> {
            String email = r.s("email");
            if (!email.contains("@")) throw refuse("10003", "invalid email address");
            sendCode(s, email);
            return o();
        });
        s.on("PUT", "/api/v1/user/email", r -> {
            String email = r.s("email");
            checkCode(s, email, r.s("verify_code"), "10006", "10007"); // PersonalCenterActivity reads these two
            r.acct().email = email;
            return o("verify_token", "");
        });
        s.open("POST", "/api/v1/user/sendVerifyEmail/password", r -> {
            Account a = byTransition(s, r.s("transition_id"));
            String email = r.s("email");
            if (a.email.isEmpty() || !a.email.equalsIgnoreCase(email)) throw refuse("10010", "email does not match the account");
            sendCode(s, email);
            return o();
        });
        s.open("POST", "/api/v1/user/verifyEmail", r -> {
            Account a = byTransition(s, r.s("transition_id"));
            String email = r.s("email");
            if (!a.email.equalsIgnoreCase(email)) throw refuse("10010", "email does not match the account");
            checkCode(s, email, r.s("verify_code"), "10003", "10003");
            synchronized (a) {
                a.verifyToken = s.token(12);
                return o("verify_token", a.verifyToken);
            }
        });
        s.open("PUT", "/api/v1/user/resetPassword", r -> {
            String token = r.s("verify_token");
            for (Account a : s.accounts.values()) {
                synchronized (a) {
                    if (!token.isEmpty() && token.equals(a.verifyToken)) {
                        if (r.s("password").length() < 4) throw refuse("10004", "password too short");
                        a.password = r.s("password");
                        a.verifyToken = "";
                        return o();
                    }
                }
            }
            throw refuse("10003", "verification expired or unknown");
        });

        // ---- profile ----
        s.on("POST", "/api/v1/user", r -> {
            Account a = r.acct();
            a.firstName = r.s("first_name");
            a.lastName = r.s("last_name");
            if (r.i("birth_month") > 0) setBirth(a, r.i("birth_month"), r.i("birth_day"));
            if (!r.s("image_gen_task_uid").isEmpty()) a.avatar = s.asset("gen-" + r.s("image_gen_task_uid") + ".png");
            a.device = r.s("device");
            a.version = r.s("cur_version");
            a.userCreated = true;
            return o("user_uid", a.userUid);
        });
        s.on("PUT", "/api/v1/user/nickname", r -> {
            Account a = r.acct();
            String first = r.s("first_name").trim(), last = r.s("last_name").trim();
            if (first.isEmpty() && last.isEmpty()) throw refuse("10005", "name is empty");
            if (!(a.firstName + a.lastName).isEmpty()) a.spend("RenameCard", 1);
            a.firstName = first;
            a.lastName = last;
            return o("verify_token", "");
        });
        s.on("PUT", "/api/v1/user/birth", r -> {
            Account a = r.acct();
            if (a.birthMonth > 0) {
                checkBirth(r.i("birth_month"), r.i("birth_day"));
                a.spend("BirthdayCard", 1);
            }
            setBirth(a, r.i("birth_month"), r.i("birth_day"));
            return o("verify_token", "");
        });
        s.on("PUT", "/api/v1/user/avatar", r -> {
            Account a = r.acct();
            String img = r.s("image_gen_task_uid");
            if (img.isEmpty()) throw refuse("10005", "no image chosen");
            if (!a.avatar.isEmpty()) a.spend("AvatarCard", 1);
            a.avatar = s.asset("gen-" + img + ".png");
            return o("avatar", a.avatar);
        });
        s.on("PUT", "/api/v1/user/guide", r -> {
            Account a = r.acct();
            a.guideProgress = Math.max(a.guideProgress, r.i("progress"));
            return o();
        });
        s.on("PUT", "/api/v1/user/version", r -> {
            r.acct().device = r.s("cur_device");
            r.acct().version = r.s("cur_version");
            return o();
        });
        s.on("PUT", "/api/v1/user/volume", r -> {
            Account a = r.acct();
            a.bgVolume = r.i("bg_volume");
            a.charVolume = r.i("char_sound_volume");
            a.ttsVolume = r.i("tts_volume");
            return o("bg_volume", a.bgVolume, "char_sound_volume", a.charVolume, "tts_volume", a.ttsVolume);
        });
        s.on("PUT", "/api/v1/user/pushToken", r -> {
            r.acct().pushToken = r.s("push_token");
            return o();
        });
        s.on("PUT", "/api/v1/user/npc", r -> {
            r.acct().linkNpc = Catalog.npcOrDefault(r.s("npc_uid"));
            return o("voice_url", s.asset("voice-" + r.acct().linkNpc + ".wav"));
        });
        s.on("PUT", "/api/v1/user/cancel", r -> {
            Account a = r.acct();
            s.accounts.remove(a.transitionId);
            s.sessions.values().removeIf(x -> x == a);
            return o();
        });
        s.on("POST", "/api/v1/feedbacks", r -> {
            r.acct().feedbacks.add(o("description", r.s("description"), "question_type", r.i("question_type"),
                    "time", Account.now()));
            return o();
        });

        // ---- balances and rewards ----
        s.on("GET", "/api/v1/user/account", r -> o("data", o("subscribe", subscribeJson(s, r.acct()),
                "account", accountJson(r.acct()))));
        s.on("GET", "/api/v1/user/rewards", r -> {
            Account a = r.acct();
            LocalDate today = a.today;
            return o("data", o(
                    "daily_checkin_rewards", o("bonus", dailyBonus(a), "can_receive",
                            a.subscribed() && !today.equals(a.dailyRewardDay)),
                    "daily_first_share_rewards", o("bonus", l(Catalog.bonus("Coin", 20)),
                            "can_receive", !today.equals(a.shareDay), "has_share", today.equals(a.shareDay)),
                    "daily_general_checkin_rewards", o("bonus", l(dayBonus(today.getDayOfMonth())),
                            "can_receive", !a.checkins.contains(today))));
        });
        s.on("POST", "/api/v1/reward/dailyCheckin", r -> {
            Account a = r.acct();
            List<Object> bonus = new ArrayList<>();
            if (a.subscribed() && !a.today.equals(a.dailyRewardDay)) {
                a.dailyRewardDay = a.today;
                for (Object b : dailyBonus(a)) {
                    @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) b;
                    a.add((String) m.get("product_id"), (Integer) m.get("count"));
                    bonus.add(m);
                }
            }
            return o("bonus", bonus);
        });
        s.on("POST", "/api/v1/reward/firstShare", r -> {
            Account a = r.acct();
            if (!a.today.equals(a.shareDay)) {
                a.shareDay = a.today;
                a.add("Coin", 20);
            }
            return o("voice_url", s.asset("voice-share.wav"));
        });
        s.on("POST", "/api/v1/benefits/redeemRewards", r -> {
            Account a = r.acct();
            String code = r.s("redemption_code").trim();
            Object[] reward = s.redeemCodes.get(code);
            if (reward == null) throw refuse("60001", "unknown redeem code");
            if (!a.usedCodes.add(code)) throw refuse("60002", "this redeem code was already used");
            a.add((String) reward[0], (Integer) reward[1]);
            return o("list", l(o("count", String.valueOf(reward[1]), "product_id", reward[0], "type", reward[0])));
        });

        // ---- daily check-in calendar ----
        s.on("GET", "/api/v1/reward/generalDailyCheckin/detail", r -> signDetail(s, r.acct()));
        s.on("POST", "/api/v1/reward/generalDailyCheckin", r -> {
            Account a = r.acct();
            if (!a.checkins.add(a.today)) throw refuse("30001", "already checked in today");
            grant(a, dayBonus(a.today.getDayOfMonth()));
            return o();
        });
        s.on("GET", "/api/v1/reward/generalDailyCheckin/backfill/price", r -> o("data", l(Catalog.bonus("Coin", 50))));
        s.on("POST", "/api/v1/reward/generalDailyCheckin/backfill", r -> {
            Account a = r.acct();
            LocalDate day;
            try {
                day = LocalDate.parse(r.s("date"), DateTimeFormatter.BASIC_ISO_DATE);
            } catch (RuntimeException e) {
                throw refuse("30004", "date must be yyyyMMdd");
            }
            if (!YearMonth.from(day).equals(YearMonth.from(a.today)) || !day.isBefore(a.today)) {
                throw refuse("30004", "only an earlier day of this month can be made up");
            }
            if (a.checkins.contains(day)) throw refuse("30001", "that day is already checked in");
            if (a.backfillsLeft(YearMonth.from(day)) <= 0) throw refuse("30002", "no make-up check-ins left this month");
            a.spend("Coin", 50);
            a.backfills.merge(YearMonth.from(day), 1, Integer::sum);
            a.checkins.add(day);
            grant(a, dayBonus(day.getDayOfMonth()));
            return o();
        });
        s.on("POST", "/api/v1/reward/fullCheckin", r -> {
            Account a = r.acct();
            YearMonth m = YearMonth.from(a.today);
            if (monthCount(a, m) < m.lengthOfMonth()) throw refuse("30003", "the month is not fully checked in");
            if (!a.fullBonus.add(m)) throw refuse("30001", "the full-month bonus was already received");
            for (Object b : fullBonus()) grant(a, b);
            return o();
        });
        s.on("GET", "/api/v1/activity/excitingImage", r -> o("image_url", s.asset("event.png"), "link_url", ""));

        // ---- mail ----
        s.on("GET", "/api/v1/emails", r -> {
            List<Object> list = new ArrayList<>();
            for (Account.Mail m : r.acct().mails) list.add(mailJson(s, m));
            return o("force_min_version", "0.0.0", "force_min_version_code", 0, "force_update_prompt", "",
                    "suggest_min_version", "0.0.0", "suggest_min_version_code", 0, "suggest_update_prompt", "", "list", list);
        });
        s.on("PUT", "/api/v1/emails/{uid}/read", r -> {
            mail(r.acct(), r.p("uid")).status = 0;
            return o("cur_unix_time", Account.now(), "from_register", false);
        });
        s.on("POST", "/api/v1/reward/email", r -> {
            Account.Mail m = mail(r.acct(), r.s("email_uid"));
            if (m.bonus.isEmpty()) throw refuse("40002", "this mail has no attachment");
            if (m.claimed) throw refuse("40001", "the attachment was already received");
            m.claimed = true;
            m.status = 0;
            for (Object[] b : m.bonus) r.acct().add((String) b[0], (Integer) b[1]);
            return Catalog.bonus((String) m.bonus.get(0)[0], (Integer) m.bonus.get(0)[1]);
        });
        s.on("DELETE", "/api/v1/emails/{uid}", r -> {
            Account.Mail m = mail(r.acct(), r.p("uid"));
            r.acct().mails.remove(m);
            return o("count", 0, "priority", 0, "product_id", "", "product_type", 0, "type", "", "used", 0,
                    "valid_seconds_after_received", 0, "valid_seconds_before_received", 0);
        });

        // ---- notices and app version ----
        s.open("GET", "/api/v1/notices", r -> {
            List<Object> list = new ArrayList<>();
            for (int i = 1; i <= s.notices.length; i++) {
                list.add(o("id", i, "uid", "notice-" + i, "subject", "Notice " + i, "title", "Notice " + i,
                        "image", s.baseUrl() + s.notices[i - 1], "content", "News number " + i + " from the stand-in server.",
                        "status", 1, "type", i, "send_time", "2024-01-0" + i + " 10:00:00", "create_time", "2024-01-0" + i + " 10:00:00"));
            }
            return o("list", list);
        });
        s.open("GET", "/api/v1/admin/notices", r -> {
            int page = Math.max(1, r.qi("current", 1)), size = Math.max(1, r.qi("page_size", 10)), total = 3;
            List<Object> list = new ArrayList<>();
            for (int i = (page - 1) * size + 1; i <= Math.min(total, page * size); i++) {
                Map<String, Object> who = o("nick_name", "Staff", "uid", "staff-1");
                list.add(o("content_ja", "お知らせ " + i, "content_zh", "公告 " + i, "create_time", "2024-01-0" + i + " 10:00:00",
                        "creator", who, "id", i, "image", s.asset("notice-" + i + ".png"), "portrait", s.asset("staff.png"),
                        "send_time", "2024-01-0" + i + " 10:00:00", "sender", who, "status", 1, "subject_ja", "お知らせ " + i,
                        "subject_zh", "公告 " + i, "title_ja", "お知らせ " + i, "title_zh", "公告 " + i,
                        "type", r.qi("type", 1), "uid", "sys-notice-" + i, "update_time", "2024-01-0" + i + " 10:00:00"));
            }
            return o("list", list, "total", total);
        });
        s.open("GET", "/api/v1/app/update/android", r -> {
            String[] u = s.appUpdate;
            return o("force_min_version", u[0], "force_min_version_code", 0, "force_update_prompt", u[2],
                    "suggest_min_version", u[1], "suggest_min_version_code", 0, "suggest_update_prompt", u[2]);
        });
        s.open("GET", "/api/v1/app/resource/android", r -> o("list", s.resourceList()));
        s.open("GET", "/resources/{name}", r -> {
            byte[] data = s.resources.get(r.p("name"));
            if (data == null) throw new GameServerStub.ApiError(404, "ErrNotFound", "no such resource");
            return new GameServerStub.Raw(data, "application/octet-stream");
        });

        // ---- shop goods (paid with coins or stamps) ----
        s.on("GET", "/api/v2/store/goods/{saleCategory}", r -> {
            int category = Integer.parseInt(r.p("saleCategory").replaceAll("\\D", "0"));
            List<Object> list = new ArrayList<>();
            for (Object[] g : Catalog.GOODS) {
                if ((Integer) g[3] != category) continue;
                String target = (String) g[1];
                int bought = r.acct().goodsBought.getOrDefault((String) g[0], 0);
                String npc = Catalog.wearNpc(target);
                list.add(o("name", target, "goods_id", g[0], "image_url", s.asset(target + ".png"),
                        "target_product_id", target, "target_product_count", g[2],
                        "target_product_type", Catalog.productType(target), "total_redeem_count", Catalog.GOODS_LIMIT,
                        "available_redeem_count", Catalog.GOODS_LIMIT - bought, "is_time_limited", false,
                        "npc_uid", npc == null ? "" : npc, "from_exchange_info", l(o("count", g[5], "product_id", g[4])),
                        "is_cloth", npc != null));
            }
            return o("list", list);
        });
        s.on("POST", "/api/v2/store/goods/buy", r -> {
            Account a = r.acct();
            List<Object> failed = new ArrayList<>();
            com.google.gson.JsonElement listEl = r.body.get("goods_list");
            if (listEl != null && listEl.isJsonArray()) {
                for (com.google.gson.JsonElement e : listEl.getAsJsonArray()) {
                    com.google.gson.JsonObject it = e.getAsJsonObject();
                    String id = it.has("goods_id") ? it.get("goods_id").getAsString() : "";
                    int count = Math.max(1, it.has("count") ? it.get("count").getAsInt() : 1);
                    Object[] g = Catalog.goods(id);
                    String code = null, reason = null;
                    if (g == null) {
                        code = "90001";
                        reason = "no such goods";
                    } else if (a.goodsBought.getOrDefault(id, 0) + count > Catalog.GOODS_LIMIT) {
                        code = "90002";
                        reason = "purchase limit reached";
                    } else if (a.count((String) g[4]) < (Integer) g[5] * count) {
                        code = "10008";
                        reason = "not enough " + g[4];
                    }
                    if (code != null) {
                        failed.add(o("goods_id", id, "err_code", "ErrInternal." + code, "failed_reason", reason));
                        continue;
                    }
                    a.spend((String) g[4], (Integer) g[5] * count);
                    a.add((String) g[1], (Integer) g[2] * count);
                    a.goodsBought.merge(id, count, Integer::sum);
                }
            }
            return o("failed_list", failed, "fail_type", failed.isEmpty() ? 0 : 1);
        });

        // ---- store (no real store: orders are made, verification refuses) ----
        s.on("GET", "/api/v1/store/coin", r -> {
            List<Object> list = new ArrayList<>();
            for (Object[] p : Catalog.COIN_PACKS) {
                list.add(o("gift_amount", p[2], "image", s.asset(p[0] + ".png"), "name", p[1] + " coins", "price", p[3],
                        "product_id", p[0], "regular_amount", p[1], "total_amount", (Integer) p[1] + (Integer) p[2]));
            }
            return o("list", list);
        });
        s.on("POST", "/api/v1/store/coin/buy", r -> {
            String pid = r.s("product_id");
            boolean known = false;
            for (Object[] p : Catalog.COIN_PACKS) known |= p[0].equals(pid);
            if (!known) throw refuse("90001", "no such coin pack");
            return o("order_uid", s.uid("order"), "grade", "", "is_upgrade", false, "product_id", pid);
        });
        s.on("GET", "/api/v1/store/google/subscription", r -> {
            List<Object> list = new ArrayList<>(), history = new ArrayList<>();
            for (String[] sub : Catalog.SUBSCRIPTIONS) {
                int level = Catalog.subscriptionLevel(sub[0]);
                Map<String, Object> daily = o("count", 30 * level, "priority", 0, "type", "Coin", "used", 0,
                        "valid_seconds_after_received", 0, "valid_seconds_before_received", 0);
                list.add(o("bonus", o("DailyBonus", l(daily), "FirstlyBonus", l(), "MonthlyBonus", l(), "OneTimeBonus", l()),
                        "kind", "subs", "name", sub[1], "price", sub[2], "product_id", sub[0]));
                history.add(o("has_ever_bought", r.acct().everSubscribed.contains(sub[0]), "product_id", sub[0]));
            }
            return o("list", list, "subscribe_history", history);
        });
        s.on("POST", "/api/v1/store/google/subscription/buy", r -> {
            Account a = r.acct();
            String pid = r.s("product_id");
            int level = Catalog.subscriptionLevel(pid);
            if (level == 0) throw refuse("90001", "no such subscription");
            boolean upgrade = a.subscribed() && level > Catalog.subscriptionLevel(a.subProduct);
            return o("order_uid", s.uid("order"), "grade", Catalog.SUBSCRIPTIONS[level - 1][1], "is_upgrade", upgrade,
                    "product_id", pid);
        });
        GameServerStub.Handler verify = r -> {
            throw refuse("80001", "the purchase could not be verified: the stand-in server has no store");
        };
        s.on("POST", "/api/v1/store/google/verify", verify);
        s.on("POST", "/api/v1/store/google/verifyUpgrade", verify);
        s.on("GET", "/api/v1/store/googlePurchaseToken", r -> o("purchase_token", ""));

        // ---- uploads, generated avatars, assets ----
        s.on("POST", "/api/v1/image/upload", r -> {
            byte[] data = r.filePart();
            if (data.length == 0) throw refuse("130001", "no image in the upload");
            String name = s.uid("upload") + ".png";
            s.files.put(name, data);
            String url = s.baseUrl() + "files/" + name;
            return o("imageUrl", url, "image_url", url);
        });
        s.open("GET", "/files/{name}", r -> {
            byte[] data = s.files.get(r.p("name"));
            if (data == null) throw new GameServerStub.ApiError(404, "ErrNotFound", "no such file");
            return new GameServerStub.Raw(data, "application/octet-stream");
        });
        s.open("GET", "/assets/{name}", r -> r.p("name").endsWith(".wav")
                ? new GameServerStub.Raw(silentWav(), "audio/wav") : new GameServerStub.Raw(placeholderPng(r.p("name")), "image/png"));
        s.on("GET", "/api/v1/imageGenTask/prompt", r -> o("prompt",
                r.qi("language_type", 1) == 2 ? "温柔的笑容，短发，夏天的海边" : "優しい笑顔、短い髪、夏の海辺"));
        GameServerStub.Handler newGroup = r -> {
            if (r.s("referenced_image").isEmpty() && r.s("text_prompt").isEmpty()) {
                throw refuse("130002", "a prompt or a reference image is needed");
            }
            String group = s.uid("grp");
            r.acct().imageGroups.put(group, Account.now());
            return o("group_id", group);
        };
        s.on("POST", "/api/v1/imageGenTask/guide", newGroup);
        s.on("POST", "/api/v1/imageGenTask/setup", newGroup);
        s.on("GET", "/api/v1/imageGenTask/running/groupID", r -> {
            String last = "";
            for (String g : r.acct().imageGroups.keySet()) last = g;
            return o("group_id", last);
        });
        s.on("GET", "/api/v1/imageGenTask/group/{groupID}", r -> {
            String g = r.p("groupID");
            if (!r.acct().imageGroups.containsKey(g)) throw refuse("130003", "no such image task");
            return o("has_finish", true, "list", images(s, g, r.acct().imageGroups.get(g)));
        });
        s.on("GET", "/api/v1/imageGenTask/history/character", r -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Long> e : r.acct().imageGroups.entrySet()) {
                list.add(0, o("group_id", e.getKey(), "task_detail_list", images(s, e.getKey(), e.getValue())));
            }
            return o("list", list);
        });
    }

    // ---- helpers ----

    private static Account credentials(GameServerStub s, GameServerStub.Req r) {
        Account a = byTransition(s, r.s("transition_id"));
        if (!a.password.equals(r.s("password"))) throw refuse("10001", "wrong password");
        return a;
    }

    private static Account byTransition(GameServerStub s, String id) {
        Account a = s.accounts.get(id.trim());
        if (a == null) throw refuse("10002", "no account with this id");
        return a;
    }

    private static void sendCode(GameServerStub s, String email) {
        String code = String.valueOf(s.randomDigits(6));
        s.emailCodes.put(email.toLowerCase(), code);
        System.out.println("[game-server stand-in] verification code for " + email + ": " + code);
    }

    /** Refuses with wrong when the code differs from the one sent, with expired when none is live (never sent, or used). */
    private static void checkCode(GameServerStub s, String email, String code, String wrong, String expired) {
        String expected = s.emailCodes.get(email.toLowerCase());
        if (expected == null) throw refuse(expired, "the verification code has expired");
        if (!expected.equals(code.trim())) throw refuse(wrong, "wrong verification code");
        s.emailCodes.remove(email.toLowerCase());
    }

    private static void checkBirth(int month, int day) {
        if (month < 1 || month > 12 || day < 1 || day > YearMonth.of(2000, month).lengthOfMonth()) {
            throw refuse("10005", "no such date");
        }
    }

    private static void setBirth(Account a, int month, int day) {
        checkBirth(month, day);
        a.birthMonth = month;
        a.birthDay = day;
    }

    static Map<String, Object> userDetail(Account a) {
        boolean dup = false;
        for (Account.Card c : a.cards.values()) dup |= c.count > 1;
        return o("avatar", a.avatar, "bind_email", a.email, "birth_day", a.birthDay, "birth_month", a.birthMonth,
                "can_update_birthday", true, "complete_new_guide", a.guideProgress >= 10, "first_name", a.firstName,
                "has_duplicated_cards", dup, "has_password", !a.password.isEmpty(), "language_type", a.language,
                "last_name", a.lastName, "link_npc_id", a.linkNpc, "new_guide_progress", a.guideProgress,
                "nick_name", a.displayName(), "number", a.number, "show_collect_tts_remind", a.collectRemind,
                "show_remove_tts_remind", a.removeRemind, "transition_id", a.transitionId, "user_uid", a.userUid,
                "bg_volume", a.bgVolume, "tts_volume", a.ttsVolume, "char_sound_volume", a.charVolume,
                "link_npc_model_new", false);
    }

    static Map<String, Object> accountJson(Account a) {
        Map<String, Object> m = o();
        for (String[] b : BALANCES) {
            m.put(b[0] + "_remaining_count", a.count(b[1]));
            m.put(b[0] + "_total_count", a.totals.getOrDefault(b[1], 0));
        }
        m.put("disable_gold_card_draw", false);
        m.put("gold_card_draw_remaining_count", a.count("GoldCardDrawCoupon"));
        m.put("backfill_checkin_remaining_count", a.backfillsLeft(YearMonth.from(a.today)));
        m.put("backfill_checkin_total_count", Account.BACKFILLS_PER_MONTH);
        return m;
    }

    static Map<String, Object> subscribeJson(GameServerStub s, Account a) {
        boolean on = a.subscribed();
        int level = on ? Catalog.subscriptionLevel(a.subProduct) : 0;
        List<Object> all = new ArrayList<>();
        if (on) {
            all.add(o("product_id", a.subProduct, "group_id", 1, "level", level, "tx_source", "google", "tx_type", "google",
                    "start_timestamp", a.subStart, "end_timestamp", a.subEnd));
        }
        return o("is_subscribe", on, "product_id", on ? a.subProduct : "",
                "product_name", on ? Catalog.SUBSCRIPTIONS[level - 1][1] : "", "group_id", 1, "level", level,
                "start_timestamp", on ? a.subStart : 0, "end_timestamp", on ? a.subEnd : 0, "tx_type", "google",
                "web_url", s.baseUrl() + "pay", "all_subscribes", all);
    }

    private static List<Object> dailyBonus(Account a) {
        int level = a.subscribed() ? Catalog.subscriptionLevel(a.subProduct) : 1;
        return l(Catalog.bonus("Coin", 30 * level));
    }

    private static Map<String, Object> dayBonus(int day) {
        return day % 7 == 0 ? Catalog.bonus("CardDrawCoupon", 1) : Catalog.bonus("Coin", 20);
    }

    private static List<Object> fullBonus() {
        return l(Catalog.bonus("GoldCardDrawCoupon", 1), Catalog.bonus("Coin", 100));
    }

    @SuppressWarnings("unchecked")
    private static void grant(Account a, Object bonus) {
        Map<String, Object> b = (Map<String, Object>) bonus;
        a.add((String) b.get("product_id"), (Integer) b.get("count"));
    }

    private static int monthCount(Account a, YearMonth m) {
        int n = 0;
        for (LocalDate d : a.checkins) if (YearMonth.from(d).equals(m)) n++;
        return n;
    }

    private static Map<String, Object> signDetail(GameServerStub s, Account a) {
        YearMonth m = YearMonth.from(a.today);
        List<Object> days = new ArrayList<>();
        for (int d = 1; d <= m.lengthOfMonth(); d++) {
            days.add(o("has_received", a.checkins.contains(m.atDay(d)), "day", d, "bonus", l(dayBonus(d)), "isAddNull", false));
        }
        int done = monthCount(a, m);
        return o("checkin_remain_count_monthly", a.backfillsLeft(m), "checkin_total_count_monthly", Account.BACKFILLS_PER_MONTH,
                "full_checkin_monthly_bonus", fullBonus(), "has_received_full_checkin_bonus", a.fullBonus.contains(m),
                "is_full_checkin_monthly", done >= m.lengthOfMonth(), "list", days, "month_checkin_day_count", done,
                "month_total_day_count", m.lengthOfMonth());
    }

    private static Account.Mail mail(Account a, String uid) {
        for (Account.Mail m : a.mails) if (m.uid.equals(uid)) return m;
        throw refuse("40003", "no such mail");
    }

    private static Map<String, Object> mailJson(GameServerStub s, Account.Mail m) {
        List<Object> bonus = new ArrayList<>();
        for (Object[] b : m.bonus) {
            bonus.add(o("count", b[1], "image", s.asset(b[0] + ".png"), "name", b[0],
                    "type", Catalog.productType((String) b[0]), "uid", b[0]));
        }
        Object first = bonus.isEmpty() ? o("count", 0, "image", "", "name", "", "type", 0, "uid", "") : bonus.get(0);
        return o("bonus", first, "bonus_list", bonus, "can_receive", !m.bonus.isEmpty() && !m.claimed, "content", m.content,
                "create_time", m.sent, "expire_time", m.sent + 30L * 24 * 3600, "from_name", "Staff",
                "has_bonus", !m.bonus.isEmpty(), "id", m.id, "send_time", m.sent, "status", m.status, "subject", m.subject,
                "type", m.bonus.isEmpty() ? 1 : 2, "uid", m.uid, "user_email_uid", m.uid, "visible_type", 0);
    }

    private static List<Object> images(GameServerStub s, String group, long created) {
        List<Object> list = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            String uid = group + "-" + i;
            list.add(o("create_time", String.valueOf(created), "duration", 0, "group_id", group,
                    "image", s.asset("gen-" + uid + ".png"), "remark", "", "uid", uid, "isSelect", false));
        }
        return list;
    }

    /** A plain opaque 64x64 placeholder for an image URL the stand-in hands out: one solid colour a kind (the name's first word). */
    static byte[] placeholderPng(String name) {
        int rgb = switch (name.split("[-.]")[0]) {
            case "notice", "event", "staff" -> 0x5C8DD6;                   // notices and news: blue
            case "card", "pool" -> 0xD6A35C;                               // cards and card pools: amber
            case "avatar", "gen", "meet" -> 0x6CBF7A;                      // avatars, generated ones: green
            case "cg", "photo" -> 0xB56CD6;                                // CGs and photos: purple
            case "icon" -> 0xD66C8D;                                       // head icons: rose
            case "bg", "chapter", "car", "sleep", "remaster" -> 0x5FA8A0; // backgrounds and covers: teal
            default -> 0x9A9A9A;                                           // goods, milestones, the rest: grey
        };
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++) img.setRGB(i % 64, i / 64, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A short silent WAV (8 kHz, 8-bit mono, 0.2 s) for every audio URL the stand-in hands out. */
    static byte[] silentWav() {
        int n = 1600;
        byte[] w = new byte[44 + n];
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(w).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1)
                .putShort((short) 8).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) 128);
        return w;
    }
}
