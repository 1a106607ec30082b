/*
 * Stands in for the wallet, shop, rank and settings paths of the app's backend (part of the
 * stand-in server): charge packages, charge orders (created and kept unpaid: the pay stand-ins
 * never pay), bills, shop purchases and guards paid from the balance the server keeps, invites,
 * merchant and blue-V applications, the mall's products.
 */
package standin.server;

import static standin.server.StandInServer.*;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class WalletRoutes {
    static final List<JsonObject> FEEDBACK = new ArrayList<>(), WITHDRAWALS = new ArrayList<>();
    /** Guard plans: id, name, price, days; guards held: "anchor id/guard id" to expiry. */
    static final String[][] GUARD_PLANS = {{"1", "守护7天", "70", "7"}, {"2", "守护30天", "300", "30"}};
    static final Map<String, String> GUARDS = new HashMap<>();
    static final int INVITE_REWARD = 10;
    static final String[][] CATES = {{"1", "渔具"}, {"2", "鱼饵"}, {"3", "海鲜"}};
    static final List<JsonObject> PRODUCTS = new ArrayList<>();
    /** Coins a point buys (JF_XNB, as the exchange screen reads it); the exchanges made. */
    static final double EXCHANGE_RATE = 0.1;
    static final List<JsonObject> EXCHANGES = new ArrayList<>();
    /** Ended live sessions: user id, start and end (seconds). */
    static final List<long[]> SESSIONS = new ArrayList<>();

    /** Seconds a user was live between from and to (seconds), ended sessions and the one running. */
    static long liveSeconds(JsonObject u, long from, long to) {
        List<long[]> l = new ArrayList<>();
        SESSIONS.stream().filter(x -> x[0] == n(s(u, "id"))).forEach(l::add);
        if ("1".equals(s(u, "isshow")) && !s(u, "showtime").isEmpty()) l.add(new long[]{0, Long.parseLong(s(u, "showtime")), Long.parseLong(now())});
        return l.stream().mapToLong(x -> Math.max(0, Math.min(x[2], to) - Math.max(x[1], from))).sum();
    }

    static long day(String date, boolean end) {
        java.time.LocalDate d = date.isEmpty() ? java.time.LocalDate.now() : java.time.LocalDate.parse(date.substring(0, 10));
        return (end ? d.plusDays(1) : d).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
    }
    /** Task ids whose reward each user (id) has claimed. */
    static final Map<String, java.util.Set<String>> CLAIMED = new HashMap<>();

    /** The tasks with their state for a user: 0 to do, 1 done and claimable, 2 claimed. */
    static List<JsonObject> tasks(JsonObject u) {
        java.util.Set<String> claimed = CLAIMED.getOrDefault(s(u, "id"), java.util.Set.of());
        boolean edited = !s(u, "summary").isEmpty() || !"0".equals(s(u, "update_avatar_time"));
        boolean[] done = {edited, !s(u, "showtime").isEmpty(), false, false, true};
        String[][] t = {{"101", "完善个人资料"}, {"102", "开播一次"}, {"103", "分享直播间"}, {"104", "分享APP"}, {"105", "每日登录"}};
        List<JsonObject> l = new ArrayList<>();
        for (int i = 0; i < t.length; i++) {
            String st = claimed.contains(t[i][0]) ? "2" : done[i] ? "1" : "0";
            l.add(o("id", t[i][0], "name", t[i][1] + " +10经验", "status", st, "btntxt", "2".equals(st) ? "已领取" : "1".equals(st) ? "领取" : "去完成"));
        }
        return l;
    }

    private WalletRoutes() {
    }

    static final java.time.format.DateTimeFormatter TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The expiry (as the app reads it, yyyy-MM-dd HH:mm:ss) days after the later of now and the old one. */
    static String until(String old, int days) {
        java.time.LocalDateTime now = java.time.LocalDateTime.now(), from = old.isEmpty() ? now : java.time.LocalDateTime.parse(old, TIME);
        return (from.isAfter(now) ? from : now).plusDays(days).format(TIME);
    }

    /** Takes price from the buyer's balance; an error reply when it is short, else null. */
    static JsonObject pay(JsonObject buyer, int price) {
        int balance = n(s(buyer, "balance"));
        if (balance < price) return err("余额不足");
        buyer.addProperty("balance", String.valueOf(balance - price));
        return null;
    }

    static void register(StandInServer srv) {
        // a user's experience and anchor points, which the level card reads, start at 0; ticket (the
        // points one can withdraw, as the app reads them) follows point
        for (String k : new String[]{"users", "users/login", "users/oauth"}) {
            java.util.function.Function<StandInServer.Req, JsonObject> h = srv.routes.get(k);
            srv.on(k, r -> {
                srv.users.values().forEach(u -> {
                    if (!u.has("exp")) u.addProperty("exp", "0");
                    if (!u.has("totalpoint")) u.addProperty("totalpoint", s(u, "point"));
                    u.addProperty("ticket", s(u, "point"));
                    u.addProperty("JF_XNB", String.valueOf(EXCHANGE_RATE));
                });
                return h.apply(r);
            });
        }
        srv.on("chargelist", r -> ok("data", arr(List.of(o("balance", "6", "balanceget", "60", "balancedes", ""),
                o("balance", "30", "balanceget", "300", "balancedes", ""), o("balance", "98", "balanceget", "980", "balancedes", ""))),
                "androidalitype", "sdk", "androidwxtype", "sdk", "androidhwtype", ""));
        // charge/zfb/android, charge/wx/android ...: an order for the chosen channel, left unpaid
        srv.on("charge", srv.auth(r -> {
            if (r.arg.isEmpty()) return err("订单未支付");
            JsonObject ord = o("orderid", String.valueOf(srv.nextId++), "userid", r.uid, "path", r.key, "channel", r.arg.split("/")[0],
                    "amount", r.p("amount"), "balanceadd", String.valueOf(n(r.p("amount")) * 10), "status", 0, "created_at", now());
            srv.orders.add(ord);
            return ok("orderid", s(ord, "orderid"), "paystring", "orderid=" + s(ord, "orderid"), "info_order", "充值",
                    "appid", "wx-stand-in", "partnerid", "0", "prepayid", s(ord, "orderid"), "noncestr", "0", "timestamp", now(), "sign", "");
        }));
        // ---- shop: mounts of the catalogue (BaseRoutes) bought from the balance, for oneself or another
        // user number (bb_id); without bb_id, the owned mount with that id is renewed
        srv.on("horse/buy", srv.auth(r -> {
            boolean renew = !r.params.containsKey("bb_id");
            JsonObject to = renew || r.p("bb_id").isEmpty() ? r.me : srv.user(r.p("bb_id"));
            if (to == null) return err("用户不存在");
            List<JsonObject> mine = BaseRoutes.mounts.computeIfAbsent(s(to, "id"), k -> new ArrayList<>());
            JsonObject item = renew ? mine.stream().filter(x -> s(x, "id").equals(r.arg)).findFirst().orElse(null) : null;
            JsonObject horse = item != null ? item.getAsJsonObject("horse") : null;
            for (int i = 0; horse == null && !renew && i < BaseRoutes.catalogue.size(); i++) {
                if (s(BaseRoutes.catalogue.get(i).getAsJsonObject(), "id").equals(r.arg)) horse = BaseRoutes.catalogue.get(i).getAsJsonObject();
            }
            if (horse == null) return err("坐骑不存在");
            JsonObject short_ = pay(r.me, n(s(horse, "price")));
            if (short_ != null) return short_;
            if (item == null) mine.add(item = o("id", String.valueOf(srv.nextId++), "horse", horse, "active", 0));
            item.addProperty("expiration", until(s(item, "expiration"), 30));
            return ok("api_msg", "购买成功", "balance", s(r.me, "balance"));
        }));
        srv.on("users/horse/active", srv.auth(r -> {
            List<JsonObject> mine = BaseRoutes.mounts.getOrDefault(r.uid, List.of());
            if (mine.stream().noneMatch(x -> s(x, "id").equals(r.arg))) return err("未拥有该坐骑");
            mine.forEach(x -> x.addProperty("active", s(x, "id").equals(r.arg) ? 1 : 0));
            return ok("api_msg", "设置成功");
        }));
        // taking a mount off (index.php?action=carunactive, carid the owned mount): none is ridden then
        srv.on("carunactive", srv.auth(r -> {
            JsonObject item = BaseRoutes.mounts.getOrDefault(r.uid, List.of()).stream().filter(x -> s(x, "id").equals(r.p("carid"))).findFirst().orElse(null);
            if (item == null) return err("未拥有该坐骑");
            item.addProperty("active", 0);
            return ok("api_msg", "已取消使用");
        }));
        // ---- guards (v5/vip/guard, ajax/buy_guard.php), paid from the balance; a guard bought again runs on
        // from the one held. Fan group cards: joining is paid through the pay stand-ins, which never pay, so none is joined
        srv.on("vip/guard", srv.auth(r -> {
            JsonObject to = srv.user(r.p("roomnumber"));
            String held = to == null ? "" : GUARDS.getOrDefault(s(to, "id") + "/" + r.uid, "");
            List<JsonObject> plans = new ArrayList<>();
            for (String[] x : GUARD_PLANS) plans.add(o("id", x[0], "name", x[1], "price", x[2], "extra", "", "validity", until(held, n(x[3])).substring(0, 10)));
            return ok("data", arr(plans), "jianxi", o("intr", "见习守护", "data", arr(plans)), "tianshi", o("intr", "天使守护", "data", arr(plans)));
        }));
        srv.on("ajax/buy_guard", srv.auth(r -> {
            String[] plan = java.util.Arrays.stream(GUARD_PLANS).filter(x -> x[0].equals(r.p("type"))).findFirst().orElse(null);
            if (plan == null || srv.users.get(r.p("guard_userid")) == null) return err("参数错误");
            JsonObject short_ = pay(r.me, n(plan[2]));
            if (short_ != null) return short_;
            GUARDS.merge(r.p("guard_userid") + "/" + r.uid, until("", n(plan[3])), (old, x) -> until(old, n(plan[3])));
            return ok("api_msg", "开通成功");
        }));
        srv.on("fan/fancard", srv.auth(r -> {
            JsonObject to = srv.user(r.p("roomnumber"));
            if (to == null) return err("房间不存在");
            return ok("data", o("giftid", "9", "price", "6", "is_join", "0"),
                    "androidalitype", "sdk", "androidwxtype", "sdk");
        }));
        // ---- invites: a user who saved another's code as referrer (tuijianren) is that user's invite,
        // each worth INVITE_REWARD, dated when the code was saved
        java.util.function.Function<StandInServer.Req, JsonObject> save = srv.routes.get("users/save");
        srv.on("users/save", r -> {
            boolean first = r.me != null && s(r.me, "tuijianren").isEmpty() && !r.p("tuijianren").isEmpty();
            JsonObject reply = save.apply(r);
            if (first) r.me.addProperty("tuijian_time", now());
            return reply;
        });
        srv.on("invite/list", srv.auth(r -> ok("data", page(srv.users.values().stream().filter(u -> r.uid.equals(s(u, "tuijianren")))
                .map(u -> o("nickname", s(u, "nickname"), "usernumber", s(u, "haoma"), "when", s(u, "tuijian_time"), "money", String.valueOf(INVITE_REWARD)))
                .collect(Collectors.toList()), r))));
        srv.on("invite/statistics", srv.auth(r -> {
            long num = srv.users.values().stream().filter(u -> r.uid.equals(s(u, "tuijianren"))).count();
            return ok("num", String.valueOf(num), "sum_money", String.valueOf(num * INVITE_REWARD), "money_name", "金币");
        }));
        srv.on("xingtan/detail", r -> ok("info", "好友填写你的邀请码成为你的推荐人，每邀请一人奖励" + INVITE_REWARD + "金币"));
        // ---- verification: a merchant application (apply/shoper) or a blue-V video (applysign/blue) puts the
        // user under review (player as sent, not passed; pass3 0)
        srv.on("apply/shoper", srv.auth(r -> {
            if (r.p("legal_person").isEmpty() || r.p("sfz_zm").isEmpty() || r.p("sfz_fm").isEmpty()) return err("资料不完整");
            r.me.addProperty("player", r.p("player"));
            r.me.addProperty("playerpass", "0");
            return ok("api_msg", "提交成功，等待审核");
        }));
        // the blue-V video goes up to object storage: the stand-in server takes the uploads itself (path style)
        java.util.function.Function<StandInServer.Req, JsonObject> config = srv.routes.get("config");
        srv.on("config", r -> {
            JsonObject reply = config.apply(r);
            JsonObject c = reply.getAsJsonObject("config");
            c.addProperty("upload_file_aliyun_oss_domain", srv.base());
            c.addProperty("upload_file_aliyun_oss_name", "stand-in");
            c.addProperty("upload_file_aliyun_access_id", "stand-in");
            c.addProperty("upload_file_aliyun_access_key", "stand-in");
            return reply;
        });
        srv.on("applysign/blue", srv.auth(r -> {
            if (r.p("video_address").isEmpty()) return err("请上传认证视频");
            r.me.addProperty("pass3", "0");
            return ok("api_msg", "提交成功，等待审核");
        }));
        // ---- mall: categories, and the products users publish or edit, listed by category, owner or name
        srv.on("mall/catelist", r -> ok("data", arr(java.util.Arrays.stream(CATES).map(x -> o("id", x[0], "catename", x[1], "ico_url", ""))
                .collect(Collectors.toList()))));
        srv.on("mall/addproduct,mall/editproduct", srv.auth(r -> {
            if (r.p("name").isEmpty() || r.p("price").isEmpty() || r.p("cateid").isEmpty()) return err("商品信息不完整");
            JsonObject p = r.key.endsWith("add") ? null : PRODUCTS.stream().filter(x -> s(x, "id").equals(r.p("product_id")) && s(x, "userid").equals(r.uid)).findFirst().orElse(null);
            if (p == null && r.key.endsWith("edit")) return err("商品不存在");
            if (p == null) PRODUCTS.add(0, p = o("id", String.valueOf(srv.nextId++), "userid", r.uid, "is_show", "1", "is_top", "0", "sell_num", "0", "created_at", now()));
            for (String[] k : new String[][]{{"name", "name"}, {"title", "title"}, {"price", "price"}, {"cateid", "cateid"}, {"act_price", "act_price"},
                    {"act_endtime", "act_endtime"}, {"num", "product_num"}, {"intro", "intro"}, {"sku", "sku"}, {"images", "image"}}) {
                if (r.params.containsKey(k[0])) p.addProperty(k[1], r.p(k[0]));
            }
            p.addProperty("act_endtime", String.valueOf(n(s(p, "act_endtime")))); // seconds, 0 for no offer, as the server's column holds it
            if (!r.p("intro_images").isEmpty()) p.add("intro_images", GSON.toJsonTree(r.p("intro_images").split(",")));
            String cate = p.get("cateid").getAsString();
            p.addProperty("catename", java.util.Arrays.stream(CATES).filter(x -> x[0].equals(cate)).map(x -> x[1]).findFirst().orElse(""));
            return ok("api_msg", r.key.endsWith("add") ? "发布成功" : "修改成功");
        }));
        srv.on("mall/productlist", r -> srv.list(PRODUCTS.stream().filter(x -> (r.p("cateid").isEmpty() || r.p("cateid").equals(s(x, "cateid")))
                && (r.p("uid").isEmpty() || r.p("uid").equals(s(x, "userid"))) && s(x, "name").contains(r.p("search"))).collect(Collectors.toList()), r));
        srv.on("mall/product", r -> PRODUCTS.stream().filter(x -> s(x, "id").equals(r.p("id"))).findFirst().map(x -> ok("data", x)).orElse(err("商品不存在")));
        // ---- settings: feedback (ajax/feedback.php?action=save) is kept, answered as code/info
        srv.on("save", r -> {
            if (r.p("textarea").isEmpty()) return o("code", "500", "info", "内容不能为空");
            FEEDBACK.add(o("userid", r.uid, "content", r.p("textarea"), "created_at", now()));
            return o("code", "200", "info", "提交成功");
        });
        // binding a mobile (type 1: the number as external_uid, the SMS code from users/code as token);
        // WeChat (type 4) needs a WeChat sign-in, which can't be had here
        srv.on("users/bind", srv.auth(r -> {
            if (!"1".equals(r.p("type"))) return err("未登录");
            String m = r.p("external_uid");
            if (m.length() < 4) return err("请输入正确的手机号");
            if (!r.p("token").equals(srv.codes.get(m))) return err("验证码错误");
            JsonObject other = srv.user(m);
            if (other != null && other != r.me) return err("该手机号已被绑定");
            srv.codes.remove(m);
            r.me.addProperty("bindmobile", m);
            r.me.addProperty("mobile", m);
            return ok("data", o("oauths", arr(List.of(o("type", "1", "external_uid", m, "external_name", m, "force", "0")))));
        }));
        srv.on("about_page_list", r -> ok("data", arr(List.of(o("title", "用户协议", "http_address", srv.base() + "/static_data/page/agreement.html"),
                o("title", "隐私政策", "http_address", srv.base() + "/static_data/page/privacy.html")))));
        // ---- ranks: anchors by what they received, the rich by what they sent, from the kept totals
        srv.on("rankinglist/configList", r -> ok("data", arr(List.of(o("ranking_type", "1", "route", "v5/rankinglist/plateformreceive", "ranking_name", "主播榜"),
                o("ranking_type", "2", "route", "v5/rankinglist/platform", "ranking_name", "富豪榜")))));
        srv.on("rankinglist,clan_top_minxing,clan_top_fuhao", r -> {
            boolean rich = r.key.contains("fuhao") || r.arg.startsWith("platform") || r.arg.startsWith("person");
            String f = rich ? "total_send_gift" : "total_ticket";
            List<JsonObject> all = srv.users(u -> true, r);
            all.sort(java.util.Comparator.comparingInt(u -> -n(s(u, f))));
            return srv.list(all.stream().map(u -> o("id", s(u, "id"), rich ? "consumer" : "receiver", u, rich ? "consumer_id" : "receiver_id", s(u, "id"),
                    "total", s(u, f))).collect(Collectors.toList()), r);
        });
        // ---- tasks: claiming a done task adds its experience
        srv.on("task/list", srv.auth(r -> ok("data", arr(tasks(r.me)))));
        srv.on("task/ling", srv.auth(r -> {
            JsonObject t = tasks(r.me).stream().filter(x -> s(x, "id").equals(r.p("id"))).findFirst().orElse(null);
            if (t == null) return err("任务不存在");
            if (!"1".equals(s(t, "status"))) return err("2".equals(s(t, "status")) ? "已领取过" : "任务未完成");
            CLAIMED.computeIfAbsent(r.uid, k -> new java.util.HashSet<>()).add(r.p("id"));
            r.me.addProperty("exp", String.valueOf(n(s(r.me, "exp")) + 10));
            return ok("api_msg", "领取成功");
        }));
        // ---- live time: sessions between startshow and endshow; the seeded live anchor began an hour ago
        srv.users.values().stream().filter(u -> "1".equals(s(u, "isshow")) && s(u, "showtime").isEmpty())
                .forEach(u -> u.addProperty("showtime", String.valueOf(Long.parseLong(now()) - 3600)));
        java.util.function.Function<StandInServer.Req, JsonObject> endshow = srv.routes.get("endshow");
        srv.on("endshow", r -> {
            if (r.me != null && "1".equals(s(r.me, "isshow")) && !s(r.me, "showtime").isEmpty())
                SESSIONS.add(new long[]{n(r.uid), Long.parseLong(s(r.me, "showtime")), Long.parseLong(now())});
            return endshow.apply(r);
        });
        srv.on("total_time_today", srv.auth(r -> ok("data", arr(List.of(o("total_time", String.valueOf(liveSeconds(r.me, day("", false), day("", true)))))))));
        srv.on("live_time_all", srv.auth(r -> ok("data", arr(List.of(o("total_time", String.valueOf(liveSeconds(r.me, 0, Long.MAX_VALUE))))))));
        srv.on("live_anytime", srv.auth(r -> ok("data", o("total_time", String.valueOf(liveSeconds(r.me, day(r.p("begin"), false), day(r.p("end").isEmpty() ? r.p("begin") : r.p("end"), true)))))));
        // ---- earnings: points (from gifts received) withdrawn at 10 points a yuan, once the user is
        // verified (person_verify 3), has WeChat bound and a mobile bound; the seeded anchor has 500
        srv.users.values().stream().filter(u -> "1".equals(s(u, "isshow")) && n(s(u, "point")) == 0).forEach(u -> u.addProperty("point", "500"));
        srv.on("withdraw-time2", srv.auth(r -> ok("can_draw", s(r.me, "point"), "can_not_draw", "0", "JF_TIXIAN", 10, "tax_rate", "0",
                "XNB_TI_MAX", 10000, "XNB_TI_MIN", 10, "count", "3", "remain", "3")));
        srv.on("withdraw2", srv.auth(r -> {
            int want = n(r.p("drawpoint"));
            if (want <= 0 || want > n(s(r.me, "point"))) return err("可提现数量不足");
            if (!"3".equals(s(r.me, "person_verify"))) return o("api_code", "103", "api_msg", "");
            if (s(r.me, "wx_nick").isEmpty()) return o("api_code", "104", "api_msg", "");
            if (s(r.me, "bindmobile").isEmpty()) return o("api_code", "105", "api_msg", "");
            r.me.addProperty("point", String.valueOf(n(s(r.me, "point")) - want));
            WITHDRAWALS.add(o("userid", r.uid, "point", String.valueOf(want), "money", String.valueOf(want / 10.0), "status", "0", "created_at", now()));
            return ok("api_msg", "提现申请已提交");
        }));
        // ---- the bill's gift pages: gifts a user sent (to whom) and received (from whom), newest first, from the
        // gifts kept as each was sent; no paid barrage is kept, so none is counted
        srv.on("user/gift/send/list,user/gift/receive/list", srv.auth(r -> {
            boolean sent = r.key.contains("send");
            List<JsonObject> l = new ArrayList<>();
            for (int i = srv.sentGifts.size() - 1; i >= 0; i--) {
                JsonObject g = srv.sentGifts.get(i), other = srv.users.get(s(g, sent ? "to" : "from"));
                if (!s(g, sent ? "from" : "to").equals(r.uid) || other == null) continue;
                JsonObject gift = srv.gifts.stream().filter(x -> s(x, "id").equals(s(g, "giftid"))).findFirst().orElse(new JsonObject());
                l.add(o(sent ? "receiver" : "consumer", srv.view(other, r.uid), "created_at", s(g, "time"),
                        "item", o("icon", s(gift, "icon"), "name", s(gift, "name") + " x" + s(g, "num"), "exp", s(g, "value"))));
            }
            return ok("items", page(l, r), "bullet_count", "0");
        }));
        // ---- exchanging live points (amount) for coins at EXCHANGE_RATE; promotion, scout and game points
        // (moneyfrom) are never earned here
        srv.on("exchange", srv.auth(r -> {
            if (!r.p("moneyfrom").isEmpty()) return err("暂无可兑换的点数");
            int amount = n(r.p("amount")), coins = (int) (amount * EXCHANGE_RATE);
            if (amount <= 0 || coins <= 0) return err("兑换数量太少");
            if (amount > n(s(r.me, "point"))) return err("可兑换数量不足");
            r.me.addProperty("point", String.valueOf(n(s(r.me, "point")) - amount));
            r.me.addProperty("balance", String.valueOf(n(s(r.me, "balance")) + coins));
            EXCHANGES.add(0, o("userid", r.uid, "exchange_amount", String.valueOf(amount), "receive_amount", String.valueOf(coins), "created_at", now()));
            return ok("api_msg", "兑换成功");
        }));
        srv.on("exchange/list", srv.auth(r -> srv.list(EXCHANGES.stream().filter(x -> s(x, "userid").equals(r.uid)).collect(Collectors.toList()), r)));
        srv.on("withdraw/list", srv.auth(r -> srv.list(WITHDRAWALS.stream().filter(x -> s(x, "userid").equals(r.uid)).collect(Collectors.toList()), r)));
        srv.on("usercharge", srv.auth(r -> srv.list(srv.orders.stream().filter(x -> s(x, "userid").equals(r.uid)
                && s(x, "path").startsWith("charge")).collect(Collectors.toList()), r)));
    }
}
