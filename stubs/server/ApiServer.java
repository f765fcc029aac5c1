// Stand-in for the app's backend (the Retrofit services in mvp/model/api/service): one HTTP server on com.sun.net.httpserver.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import server.Store.*;

/**
 * Serves the app's HTTP API from memory, on the loopback address only. serve reads each request
 * body whole, then does all of its work under the server's lock. Paths under /files/ or /upload/,
 * paths with an authority, and names already in files are stored on PUT or POST and read back on
 * GET. Paths ending in .html get a page titled from PAGES. Any other path goes by "METHOD path" to
 * the Handler that routes() registered, or gets a 404, or a 405 when only the other method is
 * registered. Handlers read query and form parameters through Q, then look up and change the Store
 * loaded at start, and serve wraps what they return in the J envelope with code 0, unless it is
 * already a J or the route is /users; a Fail becomes a J with its own code, and any other
 * exception a 500. Verification codes sit in a static map shared by every instance; verified
 * accounts, device details, flags, bindings and call leftovers sit in per-instance maps outside
 * the Store.
 */
public class ApiServer {
    interface Handler {
        Object on(Q q) throws Exception;
    }

    /** The envelope of every reply, as BaseJson reads it: code 0 is success. */
    static class J {
        int code;
        Object data;
        String message, result;

        J(int code, Object data, String message) {
            this.code = code;
            this.data = data;
            this.message = message;
            this.result = code == 0 ? "success" : "fail";
        }
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Q {
        final Map<String, String> p = new HashMap<>();

        void add(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                p.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
            }
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        double d(String k) {
            return num(s(k));
        }

        int i(String k, int def) {
            return p.containsKey(k) && !s(k).isEmpty() ? (int) d(k) : def;
        }
    }

    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final Map<String, String> PAGES = new HashMap<>();

    static {
        String[] pages = {"/about-us-app.html", "关于我们", "/user_reg_protocol.html", "充值协议", "/expert _lv.html", "专家等级",
                "/common_problem.html", "常见问题", "/recommended_prize.html", "推荐有奖", "/user_privacy.html", "用户隐私",
                "/user_agreement.html", "用户协议", "/reward_rules.html", "奖励规则"};
        for (int i = 0; i < pages.length; i += 2) PAGES.put(pages[i], pages[i + 1]);
    }
    /** The trade type each bill type shows in its detail (as BillDetailActivity reads the types). */
    private static final String[] BILL_NAMES = {"视频咨询", "视频咨询", "语音咨询", "语音咨询", "充值", "提现", "提现成功", "提现失败",
            "私信", "私信收入", "赠送礼物", "收到礼物", "", "推荐奖励", "邀请奖励", "退款支出", "退款收入"};
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    final Store db;
    final HttpServer http;
    final Map<String, Handler> routes = new HashMap<>();
    final Set<String> verified = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    // Settings: device (phoneImei) -> model, version, type, first sign-in; customerId -> acctProtectFlag, sendTimeFlag;
    // customerId -> bound weixin, qq, weibo ids.
    final Map<String, String[]> devices = new HashMap<>();
    final Map<String, int[]> flags = new HashMap<>();
    final Map<String, String[]> binds = new HashMap<>();
    // payer>specialist>kind (1 voice, 2 video) -> paid seconds a cut-off call left unused.
    final Map<String, Integer> leftover = new HashMap<>();

    public static void main(String[] args) throws Exception {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    /** Starts on 127.0.0.1 at the port (0 = a free one), seeded afresh from seed.json. */
    public static ApiServer start(int port) throws Exception {
        return new ApiServer(port);
    }

    /** The last verification code issued for an account (a mobile or an email); no SMS goes out. */
    public static String code(String account) {
        return CODES.get(account);
    }

    ApiServer(int port) throws Exception {
        db = Store.load();
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** The base URL, ending in a slash as Retrofit wants it. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath(), method = x.getRequestMethod(), type = "application/json; charset=utf-8";
        int status = 200;
        byte[] out;
        try (InputStream in = x.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            synchronized (this) {
                // OSS puts to //<key> (an IP endpoint drops the bucket), read back at /<key>; VOD puts to /upload/<object>.
                String name = path.startsWith("/files/") ? path.substring(7) : path.startsWith("/upload/") ? path.substring(8)
                        : x.getRequestURI().getAuthority() != null ? x.getRequestURI().getAuthority() + path
                        : files.containsKey(path.substring(1)) ? path.substring(1) : null;
                if (name != null) {
                    // Uploads (PUT/POST) are kept; any other name answers a generated picture.
                    if (!method.equals("GET")) {
                        files.put(name, body.toByteArray());
                        // The ETag is the hex hash code of the object's name, so it stays the same
                        // whatever is uploaded; OSS gives the MD5 of the content as the ETag of a
                        // simple put.
                        x.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(name.hashCode()) + "\"");
                    }
                    type = !method.equals("GET") ? type : files.containsKey(name) ? "application/octet-stream" : "image/png";
                    // A GET for a name never stored is answered 200 with a generated checkered
                    // PNG, which computeIfAbsent then keeps under that name; an object store
                    // answers a read of a missing key with 404.
                    out = method.equals("GET") ? files.computeIfAbsent(name, ApiServer::picture) : "{}".getBytes();
                } else {
                    Q q = new Q();
                    q.add(x.getRequestURI().getRawQuery());
                    String ct = x.getRequestHeaders().getFirst("Content-Type");
                    if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) q.add(body.toString("UTF-8"));
                    Handler h = routes.get(method + " " + path);
                    if (path.endsWith(".html")) {
                        // The web pages the app names (agreements, FAQ, rules): a plain page with its title.
                        String title = PAGES.get(path);
                        status = title == null ? 404 : 200;
                        type = "text/html; charset=utf-8";
                        out = ("<html><head><title>" + (title == null ? "404" : title) + "</title></head><body><h1>"
                                + (title == null ? "404" : title) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
                    } else if (h == null) {
                        status = routes.containsKey((method.equals("GET") ? "POST " : "GET ") + path) ? 405 : 404;
                        out = GSON.toJson(new J(status, null, method + " " + path)).getBytes(StandardCharsets.UTF_8);
                    } else {
                        Object r;
                        try {
                            r = h.on(q);
                        } catch (Fail f) {
                            r = new J(f.code, null, f.getMessage());
                        }
                        out = GSON.toJson(r instanceof J || path.equals("/users") ? r : new J(0, r, "成功")).getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
        } catch (Exception e) {
            status = 500;
            out = GSON.toJson(new J(500, null, e.toString())).getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, out.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(out);
        }
    }

    private void on(String route, Handler h) {
        routes.put(route, h);
    }

    private void routes() {
        accountRoutes();
        customerRoutes();
        dynamicRoutes();
        messageRoutes();
        walletRoutes();
        settingRoutes();
    }

    private void settingRoutes() {
        on("POST /api/cashOut/boundMobileNo", q -> {
            User u = user(q, "customerId");
            String mobile = q.s("mobileNo");
            need(db.byMobile(mobile) == null, "该手机号已被使用");
            need(verified.remove(mobile), "请先验证手机号");
            u.mobile = mobile;
            return new J(0, null, "绑定成功");
        });
        on("POST /api/configCustomer/findPhoneInformation", q -> {
            User u = user(q, "customerId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (String imei : u.devices) {
                String[] d = devices.getOrDefault(imei, new String[]{"", "", "1", "0"});
                list.add(m("id", list.size() + 1, "customerId", u.customerId, "phoneImei", imei, "phoneModel", d[0],
                        "phoneVersion", d[1], "phoneType", (int) num(d[2]), "isUse", 1, "createdDate", Long.parseLong(d[3]), "isDeleted", 0));
            }
            return list;
        });
        on("POST /api/configCustomer/acctProtectFlag", q -> {
            flags(user(q, "customerId"))[0] = q.i("isOnOff", 0) == 1 ? 1 : 0;
            return new J(0, null, "设置成功");
        });
        on("POST /api/configCustomer/sendTimeFlag", q -> {
            flags(user(q, "customerId"))[1] = q.i("isOnOff", 0) == 1 ? 1 : 0;
            return new J(0, null, "设置成功");
        });
        on("POST /api/customer/bindThirdParty", q -> {
            // type 1 weixin, 2 qq, 3 weibo; flag 1 binds openid, 2 unbinds.
            String[] b = binds(user(q, "customerId"));
            int type = q.i("type", 0);
            need(type >= 1 && type <= 3, "不支持的平台");
            boolean bind = q.s("flag").equals("1");
            need(!bind || !q.s("openid").isEmpty(), "授权信息缺失");
            b[type - 1] = bind ? q.s("openid") : "";
            return new J(0, null, bind ? "绑定成功" : "解绑成功");
        });
    }

    /** The seconds a cut-off call left for the payer with this specialist (kind 1 voice, 2 video). */
    private int left(String payer, User spec, int kind) {
        return spec == null ? 0 : leftover.getOrDefault(payer + ">" + spec.customerId + ">" + kind, 0);
    }

    private int[] flags(User u) {
        return flags.computeIfAbsent(u.customerId, k -> new int[2]);
    }

    private String[] binds(User u) {
        return binds.computeIfAbsent(u.customerId, k -> new String[]{"", "", ""});
    }

    private void accountRoutes() {
        on("POST /api/customer/login", q -> {
            User u = db.byMobile(q.s("mobile"));
            need(u != null, "账号不存在");
            need(passwordOk(u, q.s("password")), "密码错误");
            String device = q.s("phoneImei");
            // A device not seen before (once the user has one) needs the SMS code: -6 sends the app to verify it.
            if (!device.isEmpty() && !u.devices.isEmpty() && !u.devices.contains(device)
                    && !verified.remove(u.mobile) && !codeOk(u.mobile, q.s("code")))
                throw q.s("code").isEmpty() ? new Fail(-6, "新设备登录，请验证手机号") : new Fail(-1, "验证码错误");
            if (!device.isEmpty()) u.devices.add(device);
            if (!device.isEmpty()) devices.putIfAbsent(device, new String[]{q.s("phoneModel"), q.s("phoneVersion"), q.s("phoneType"), "" + now()});
            u.online = 1;
            return userBean(u);
        });
        on("POST /api/customer/register", q -> {
            String mobile = q.s("mobile");
            need(!mobile.isEmpty() && !q.s("password").isEmpty(), "请输入手机号和密码");
            need(db.byMobile(mobile) == null, "该手机号已注册");
            need(verified.remove(mobile) || codeOk(mobile, q.s("code")), "验证码错误");
            User u = new User();
            u.customerId = String.valueOf(db.next());
            u.mobile = mobile;
            u.password = q.s("password");
            u.nickName = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
            u.sex = q.s("sex").isEmpty() ? "1" : q.s("sex");
            u.inviter = q.s("shareId");
            u.registerDate = now();
            if (!q.s("phoneImei").isEmpty()) u.devices.add(q.s("phoneImei"));
            u.online = 1;
            db.users.add(u);
            return userBean(u);
        });
        on("POST /api/customer/retrieve", q -> {
            User u = db.byMobile(q.s("account"));
            need(u != null, "账号不存在");
            need(passwordOk(u, q.s("oldpwd")), "原密码错误");
            need(!q.s("newpwd").isEmpty(), "请输入新密码");
            u.password = q.s("newpwd");
            return new J(0, null, "修改成功");
        });
        on("POST /api/customer/retrievePwd", q -> {
            User u = db.byMobile(q.s("account"));
            need(u != null, "该手机号未注册");
            need(verified.remove(u.mobile) || codeOk(u.mobile, q.s("code")), "验证码错误");
            need(!q.s("password").isEmpty(), "请输入新密码");
            u.password = q.s("password");
            return userBean(u);
        });
        on("POST /api/customer/setNewPwd", q -> {
            need(!q.s("password").isEmpty(), "请输入新密码");
            user(q, "customerId").password = q.s("password");
            return new J(0, null, "设置成功");
        });
        on("POST /api/customer/customerHandleUserSave", q -> {
            User u = user(q, "customerId");
            if (q.p.containsKey("nickName")) u.nickName = q.s("nickName");
            if (q.p.containsKey("photo")) u.photo = q.s("photo");
            if (q.p.containsKey("company")) u.company = q.s("company");
            if (q.p.containsKey("job")) u.job = q.s("job");
            if (q.p.containsKey("birthday")) u.birthday = date(q.s("birthday"));
            if (q.p.containsKey("sex")) u.sex = String.valueOf(q.i("sex", 1));
            if (q.p.containsKey("city")) u.city = q.s("city");
            if (q.p.containsKey("industry")) u.industry = q.s("industry");
            return new J(0, null, "保存成功");
        });
        on("GET /api/customer/logout", q -> {
            user(q, "customerId").online = 0;
            return null;
        });
        on("POST /api/customer/registerOther", q -> {
            // Each platform is keyed on the id the app sends under its name (WeChat's and QQ's openid, Weibo's uid).
            String platform = !q.s("weixin").isEmpty() ? "weixin" : !q.s("qq").isEmpty() ? "qq" : "weibo", id = q.s(platform);
            need(!id.isEmpty(), "第三方账号信息缺失");
            String key = platform + ":" + id;
            User u = db.users.stream().filter(x -> key.equals(x.thirdId)).findFirst().orElse(null);
            if (u == null) {
                u = new User();
                u.customerId = String.valueOf(db.next());
                u.thirdId = key;
                u.nickName = q.s("nickName").isEmpty() ? "用户" + u.customerId : q.s("nickName");
                u.photo = q.s("photo");
                u.inviter = q.s("shareId");
                u.registerDate = now();
                db.users.add(u);
            }
            u.online = 1;
            return userBean(u);
        });
        on("POST /api/net/createNetUser", q -> {
            user(q, "customerId");
            return null;
        });
        on("GET /api/customer/findCustomerSpecialistInfo", q -> specHome(user(q, "customerId"), q.s("myCustomerId")));
        on("POST /api/customer/checkLogin", q -> {
            User u = user(q, "customerId");
            return m("online", String.valueOf(u.online), "mobile", u.mobile, "voiceOpenFlag", "1", "boundMobile", u.mobile);
        });
        on("POST /api/access/customerAccess", q -> {
            String visitor = q.s("customerId"), host = q.s("opCustomerId");
            user(q, "opCustomerId");
            if (db.user(visitor) != null && !visitor.equals(host)) {
                Row v = db.visits.stream().filter(r -> r.customerId.equals(host) && r.opCustomerId.equals(visitor)).findFirst().orElse(null);
                if (v == null) db.visits.add(v = row(host, visitor));
                v.time = now();
                v.hidden = false;
            }
            return null;
        });
        on("POST /api/me/findMyInfo", q -> {
            User u = user(q, "customerId");
            return m("customerNickName", u.nickName, "customerPhoto", img(u.photo), "specialistFlag", u.specialistFlag,
                    "gainsBal", u.gainsBal, "gainsBalTmp", 0, "rechargeBal", u.rechargeBal, "totalBal", r2(u.gainsBal + u.rechargeBal),
                    "customerCode", u.customerId, "isCustomerAuthentication", blank(u.realName) ? 0 : 1,
                    "isSpecialistAuthentication", u.auditResult);
        });
        on("POST /api/customer/addSafeMail", q -> {
            User u = user(q, "customerId");
            String mail = q.s("mail");
            need(mail.contains("@"), "邮箱格式错误");
            if (!verified.remove(mail) && !codeOk(mail, q.s("code"))) throw new Fail(-2, "验证码错误");
            u.email = mail;
            return new J(0, null, "绑定成功");
        });
        on("GET /api/account/getMyWallet", q -> {
            // Read by GiftList/Conversation presenters: DES-encrypted WallctAndRel whose time is datetime + 7.
            User u = user(q, "customerId"), t = db.user(q.s("targetCustomerId"));
            long time = Long.parseLong(q.s("datetime").isEmpty() ? "0" : q.s("datetime"));
            Map<String, Object> w = m("gBal", s(u.gainsBal), "rBal", s(u.rechargeBal), "cId", u.customerId, "sex", u.sex,
                    "rel", String.valueOf(t == null ? 0 : db.relation(u.customerId, t.customerId)), "time", time + 7,
                    "tSex", t == null ? "" : t.sex, "Online", t == null ? "0" : String.valueOf(t.online),
                    "tCF", t != null && t.specialistFlag == 1 && num(t.txtPrice) > 0 ? "1" : "0",
                    "txtPrice", t == null ? "0" : t.txtPrice, "voicePrice", t == null ? "0" : s(t.audioPrice),
                    "Price", t == null ? "0" : s(t.vedioPrice), "pId", "0", "checkChatFlag", "1");
            return m("encript", des(GSON.toJson(w), true), "datetime", time);
        });
        on("POST /api/bills/findBillLists", q -> {
            User u = user(q, "customerId");
            int type = q.i("billType", 0x11);
            long[] month = month(q.s("billTime"));
            return page(newest(db.bills, b -> b.customerId.equals(u.customerId) && (type == 0x11 || billTypes(type).contains(b.billType))
                    && b.time >= month[0] && b.time < month[1]), q).stream().map(this::accountBean).collect(Collectors.toList());
        });
        on("GET /api/me/findUserInformation", q -> {
            User u = user(q, "customerId");
            int[] st = stars(u.customerId);
            return m("nick_name", u.nickName, "company", u.company, "industry", u.industry, "job", u.job, "city", u.city,
                    "birthday", u.birthday, "sex", u.sex, "register_date", u.registerDate, "one_st", "" + st[1], "two_st", "" + st[2],
                    "three_st", "" + st[3], "four_st", "" + st[4], "five_st", "" + st[5], "now_st", "" + st[0],
                    "fans_cnt", "" + fans(u.customerId).size(), "consult_cnt", "" + served(u.customerId),
                    "be_judge_cnt", "" + db.judges.stream().filter(j -> j.targetId.equals(u.customerId)).count(),
                    "judge_cnt", "" + db.judges.stream().filter(j -> j.customerId.equals(u.customerId)).count(),
                    "photo", img(u.photo), "attention_cnt", "" + following(u.customerId).size());
        });
        on("POST /api/customer/getPersonalInfo", q -> {
            User u = user(q, "customerId");
            String me = q.s("myCustomerId");
            String[] r = db.remark(me, u.customerId);
            return m("nickName", u.nickName, "remarkName", r[0], "remarkRecord", r[1], "customerId", u.customerId,
                    "nowSt", stars(u.customerId)[0], "photo", img(u.photo), "relationType", db.relation(me, u.customerId),
                    "audioServeSecond", left(u.customerId, db.user(me), 1), "vedioServeSecond", left(u.customerId, db.user(me), 2));
        });
    }

    private void customerRoutes() {
        on("GET /api/customer/searchCustomerList", q -> {
            String kw = q.s("searchKeywords");
            if (!kw.isEmpty()) db.hotWords.merge(kw, 1, Integer::sum);
            return page(specialists(q.s("cityName"), "", "", kw), q).stream().map(this::specListBean).collect(Collectors.toList());
        });
        on("GET /api/customer/getHotSearch", q -> db.hotWords.entrySet().stream()
                .sorted((a, b) -> b.getValue() - a.getValue()).limit(10)
                .map(e -> m("antistop", e.getKey(), "unusalNum", e.getValue(), "unuusalNum", e.getValue()))
                .collect(Collectors.toList()));
        on("GET /api/systemVersion/getVersions", q -> db.version);
        on("POST /api/share/getShareTop", q -> {
            // type 2: the people I invited; 1 (reward) and 3 (referrers): inviters ranked by people invited.
            // topType: 0 all time, 1 this month, 2 this week, 3 today, by the invitee's sign-up.
            User u = user(q, "customerId");
            Calendar c = Calendar.getInstance();
            int period = q.i("topType", 0);
            if (period == 2) c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
            if (period == 1) c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0);
            long since = period == 0 ? 0 : c.getTimeInMillis();
            Map<String, Integer> counts = new HashMap<>();
            for (User x : db.users) if (x.inviter != null && !x.inviter.isEmpty() && x.registerDate >= since) counts.merge(x.inviter, 1, Integer::sum);
            List<User> mine = db.users.stream().filter(x -> u.customerId.equals(x.inviter) && x.registerDate >= since).collect(Collectors.toList());
            List<Map<String, Object>> top = new ArrayList<>();
            String myNumber = "" + mine.size();
            if (q.i("type", 2) == 2) {
                for (User x : page(mine, q))
                    top.add(m("opCustomerId", x.customerId, "nickName", x.nickName, "photo", img(x.photo), "registerFlag", "1",
                            "registerDate", "" + x.registerDate, "specialistFlag", "" + x.specialistFlag, "amt", "0", "rewardAmt", "0"));
            } else {
                List<User> ranked = db.users.stream().filter(x -> counts.containsKey(x.customerId))
                        .sorted((a, b) -> counts.get(b.customerId) - counts.get(a.customerId)).collect(Collectors.toList());
                myNumber = "" + (ranked.indexOf(u) + 1);
                int n = (Math.max(1, q.i("pageIndex", 1)) - 1) * Math.max(1, q.i("pageItemCount", 10));
                for (User x : page(ranked, q))
                    top.add(m("opCustomerId", x.customerId, "nickName", x.nickName, "photo", img(x.photo), "cnt", "" + counts.get(x.customerId),
                            "amt", "0", "rownum", "" + (++n), "specialistFlag", "" + x.specialistFlag));
            }
            return m("code", u.customerId, "myNumber", myNumber, "refCustCnt", "" + invited(u), "refCustAmt", "0", "topInfo", top);
        });
        // The users list of the MVPArms template (UserService): a bare list, ids above "since", "per_page" of them.
        on("GET /users", q -> db.users.stream().filter(x -> Long.parseLong(x.customerId) > q.i("since", 0))
                .sorted((a, c) -> Long.compare(Long.parseLong(a.customerId), Long.parseLong(c.customerId))).limit(Math.max(1, q.i("per_page", 30)))
                .map(x -> m("id", Long.parseLong(x.customerId), "login", x.nickName, "avatar_url", img(x.photo))).collect(Collectors.toList()));
        on("POST /api/validateCode/sendCode", q -> {
            String account = q.s("account"), kind = q.s("specifier");
            need(!account.isEmpty(), "请输入手机号");
            need(!kind.equals("1") || db.byMobile(account) == null, "该手机号已注册");
            need(!kind.equals("2") || db.byMobile(account) != null, "该手机号未注册");
            issue(account);
            return new J(0, null, "验证码已发送");
        });
        on("POST /api/validateCode/check", q -> {
            need(codeOk(q.s("account"), q.s("code")), "验证码错误");
            verified.add(q.s("account"));
            return new J(0, null, "验证成功");
        });
        on("POST /api/validateCode/sendBindingEmailCode", q -> {
            user(q, "customerId");
            need(q.s("email").contains("@"), "邮箱格式错误");
            issue(q.s("email"));
            return new J(0, null, "验证码已发送");
        });
        on("POST /api/customerRelation/addRetroaction", q -> {
            user(q, "customerId");
            need(!q.s("question").isEmpty(), "请输入内容");
            db.feedbacks.add(new LinkedHashMap<>(q.p));
            return new J(0, null, "提交成功");
        });
        on("POST /api/customerRelation/isBlackList", q -> {
            // relationType 3 blocks (and drops both follows), anything else unblocks.
            String me = user(q, "customerId").customerId, t = user(q, "targetCustomerId").customerId;
            need(!me.equals(t), "不能拉黑自己");
            if (q.i("relationType", 0) == 3) {
                db.blocks.add(me + ">" + t);
                db.follows.remove(me + ">" + t);
                db.follows.remove(t + ">" + me);
                return new J(0, 3, "拉黑成功");
            }
            db.blocks.remove(me + ">" + t);
            return new J(0, db.relation(me, t), "已取消拉黑");
        });
        on("POST /api/customerRelation/isAttention", q -> {
            // relationType 1 follows, anything else unfollows; the reply data is the new relationType.
            String me = user(q, "customerId").customerId, t = user(q, "targetCustomerId").customerId;
            need(!me.equals(t), "不能关注自己");
            if (q.i("relationType", 0) == 1) {
                need(db.relation(me, t) < 3, "你们存在拉黑关系，无法关注");
                if (db.follows.add(me + ">" + t)) db.notice(t, me, "fans", 0, 0, 0, "");
                return new J(0, db.relation(me, t), "关注成功");
            }
            db.follows.remove(me + ">" + t);
            return new J(0, db.relation(me, t), "已取消关注");
        });
        // type is the gift's source (0 circle, 1 specialist), not a count: one gift per send.
        on("POST /api/gift/giftLog", q -> sendGift(user(q, "payCustomerId"), user(q, "gainCustomerId"),
                db.gift(q.s("giftId")), 1, 0));
        on("GET /api/customer/findCustomerSpecialistGift", q -> specHome(user(q, "customerId"), "").get("GiftSumList"));
        on("POST /api/report/addReport", q -> {
            User u = user(q, "customerId");
            need(!q.s("description").isEmpty(), "请填写举报内容");
            db.reports.add(new LinkedHashMap<>(q.p));
            db.notice(u.customerId, q.s("opCustomerId"), "report", 1, 0, 0, q.s("description"));
            return new J(0, null, "举报成功");
        });
        on("GET /api/gift/getGiftAll", q -> db.gifts.stream().map(g -> m("id", g.id, "giftName", g.giftName,
                "giftPrice", g.giftPrice, "giftImage", img(g.giftImage), "updateTime", g.updateTime)).collect(Collectors.toList()));
        on("GET /api/share/sharingLinks", q -> m("sharingLink", url() + "share/" + user(q, "customerId").customerId));
        on("POST /api/customer/updateMobile", q -> {
            User u = user(q, "customerId");
            String mobile = q.s("mobile");
            need(db.byMobile(mobile) == null, "该手机号已被使用");
            need(verified.remove(mobile), "请先验证新手机号");
            u.mobile = mobile;
            return new J(0, null, "修改成功");
        });
        on("GET /api/share/getQq", q -> db.qq);
        on("POST /api/customer/orderSet", q -> {
            User u = user(q, "customerId");
            need(u.specialistFlag == 1, "仅专家可设置");
            u.receptionFlag = q.i("receptionFlag", u.receptionFlag);
            u.audioFlag = q.i("audioFlag", u.audioFlag);
            u.vedioFlag = q.i("vedioFlag", u.vedioFlag);
            if (!q.s("txtPrice").isEmpty()) u.txtPrice = s(q.d("txtPrice"));
            u.audioStartTime = q.i("audioStartTime", u.audioStartTime);
            u.audioStartPrice = q.i("audioStartPrice", u.audioStartPrice);
            u.vedioStartTime = q.i("vedioStartTime", u.vedioStartTime);
            u.vedioStartPrice = q.i("vedioStartPrice", u.vedioStartPrice);
            if (!q.s("audioPrice").isEmpty()) u.audioPrice = q.d("audioPrice");
            if (!q.s("vedioPrice").isEmpty()) u.vedioPrice = q.d("vedioPrice");
            return new J(0, null, "保存成功");
        });
        on("GET /api/customer/getOrderSet", q -> {
            User u = user(q, "customerId");
            return m("audioFlag", u.audioFlag, "audioPrice", u.audioPrice, "audioStartPrice", u.audioStartPrice,
                    "audioStartTime", u.audioStartTime, "receptionFlag", u.receptionFlag, "txtPrice", u.txtPrice,
                    "vedioFlag", u.vedioFlag, "vedioPrice", u.vedioPrice, "vedioStartPrice", u.vedioStartPrice,
                    "vedioStartTime", u.vedioStartTime, "spRank", "" + u.auditResult);
        });
        on("POST /api/customerRelation/updateRemarkName", q -> {
            String me = user(q, "customerId").customerId, t = user(q, "targetCustomerId").customerId;
            db.remarks.put(me + ">" + t, new String[]{q.s("remarkName"), q.s("remarkRecord")});
            return new J(0, null, "保存成功");
        });
        on("GET /api/customer/getAssessment", q -> {
            String id = user(q, "customerId").customerId;
            return page(newest(db.judges, j -> j.targetId.equals(id)), q).stream()
                    .map(j -> judgeBean(j, id)).collect(Collectors.toList());
        });
        on("POST /api/customer/customerHandleSave", q -> {
            // The specialist application: kept on the user and waiting for review (a certification notice says so).
            User u = user(q, "customerId");
            if (q.s("identityNum").isEmpty() && !blank(u.identityNum)) q.p.put("identityNum", u.identityNum); // editing one's page
            if (q.s("realName").isEmpty() && !blank(u.realName)) q.p.put("realName", u.realName);
            need(!q.s("realName").isEmpty() && !q.s("identityNum").isEmpty(), "请填写真实姓名和身份证号");
            u.speName = q.s("speName");
            u.realName = q.s("realName");
            u.identityNum = q.s("identityNum");
            u.identityPhoto = q.s("identityPhoto");
            u.spePhoto = q.s("spePhoto");
            u.homepagePhoto = q.s("homepagePhoto");
            u.city = q.s("usualCity");
            u.industry = q.s("industry");
            u.industryExperience = q.s("industryExperience");
            u.company = q.s("company");
            u.job = q.s("job");
            u.antistopDt = q.s("antistopDt");
            u.examples = q.s("examples");
            u.experience = q.s("experience");
            u.awardInfo = q.s("awardInfo");
            u.selfIntroduction = q.s("selfIntroduction");
            u.weibo = q.s("weibo");
            u.report = q.s("report");
            u.qualificationAlbum = q.s("qualificationAlbum");
            u.testifyAlbum = q.s("testifyAlbum");
            u.otherAlbum = q.s("otherAlbum");
            u.certStatus = 1;
            db.notice(u.customerId, u.customerId, "post", 1, 0, 0, "资料已提交，等待审核");
            return new J(0, null, "提交成功");
        });
    }

    private void dynamicRoutes() {
        on("POST /api/action/findActionByCustomerId", q -> {
            String viewer = q.s("customerId"), owner = q.s("opCustomerId").isEmpty() ? viewer : q.s("opCustomerId");
            return page(newest(db.posts, p -> !p.deleted && p.customerId.equals(owner)), q).stream()
                    .map(p -> postBean(p, viewer)).collect(Collectors.toList());
        });
        on("POST /api/action/findActionByActionId", q -> postBean(post(q), q.s("customerId")));
        on("POST /api/action/findAttentionActionList", q -> {
            // versionFlag 1: followed authors (but actionType 3 asks for everyone), 2: mine, else all; actionType 2: videos only.
            String me = q.s("customerId"), version = q.s("versionFlag"), kind = q.s("actionType"), industry = q.s("industry");
            Predicate<Post> f = p -> !p.deleted
                    && (!version.equals("1") || kind.equals("3") || db.follows.contains(me + ">" + p.customerId))
                    && (!version.equals("2") || p.customerId.equals(me)) && (!kind.equals("2") || p.actionType == 2)
                    && (industry.isEmpty() || industry.equals(p.antistop) || industry.equals(owner(p).industry))
                    && db.relation(me, p.customerId) < 3;
            return page(newest(db.posts, f), q).stream().map(p -> postBean(p, me)).collect(Collectors.toList());
        });
        on("GET /api/postingManage/findPostingSearch", q -> page(specialists(q.s("cityName"), q.s("industry"),
                q.s("antistopDt"), ""), q).stream().map(this::specListBean).collect(Collectors.toList()));
        on("POST /api/action/createAction", q -> {
            User u = user(q, "customerId");
            need(!q.s("actionTitle").isEmpty() || !q.s("actionPhoto").isEmpty(), "请输入内容");
            Post p = newPost(u, q.s("actionTitle"), q.s("antistop"), q.i("actionType", 0));
            for (String s : q.s("actionPhoto").split(",")) if (!s.trim().isEmpty()) p.photos.add(s.trim());
            p.videoWide = q.i("videoWide", 0);
            p.videoHigh = q.i("videoHigh", 0);
            return new J(0, String.valueOf(p.actionId), "发布成功");
        });
        on("POST /api/video/getUploadAuthAndAddress", q -> {
            String id = String.valueOf(db.next());
            db.videos.add(m2("videoId", id, "title", q.s("title"), "url", url() + "files/" + id + ".mp4"));
            // As the VOD service does, the upload address is Base64 of the place to put the file: here this server's /upload/.
            String address = GSON.toJson(m("Endpoint", url().substring(0, url().length() - 1), "Bucket", "upload", "FileName", id + ".mp4"));
            // uploadAuth is a random UUID that nothing here checks, since any PUT to /upload/ is
            // stored without credentials; the VOD service gives a Base64 credential that the
            // upload must present.
            return m("videoId", id, "uploadAddress", Base64.getEncoder().encodeToString(address.getBytes(StandardCharsets.UTF_8)),
                    "uploadAuth", UUID.randomUUID().toString());
        });
        on("POST /api/video/uploadVideo", q -> {
            User u = user(q, "customerId");
            String vid = q.s("aliyunVideoId").isEmpty() ? q.s("url") : q.s("aliyunVideoId");
            Map<String, String> v = video(vid);
            if (v == null) db.videos.add(v = m2("videoId", vid, "url", q.s("url")));
            v.put("icon", q.s("icon"));
            v.put("wide", q.s("videoWide"));
            v.put("high", q.s("videoHigh"));
            // The app parses videoId/aliyunVideoId as longs; the cover is the post's one photo.
            Post p = newPost(u, q.s("title"), q.s("antistop"), 2);
            p.videoId = vid.matches("\\d+") ? Long.parseLong(vid) : p.actionId;
            p.aliyunVideoId = vid.matches("\\d+") ? vid : null;
            if (!q.s("icon").isEmpty()) p.photos.add(q.s("icon"));
            p.videoUrl = v.get("url");
            p.videoIcon = q.s("icon");
            p.videoWide = q.i("videoWide", 0);
            p.videoHigh = q.i("videoHigh", 0);
            p.positionName = q.s("positionName");
            return new J(0, m("videoId", vid), "发布成功");
        });
        on("POST /api/video/findVideoById", q -> {
            String id = q.s("videoId");
            Post p = db.posts.stream().filter(x -> id.equals(String.valueOf(x.videoId)) || id.equals(x.aliyunVideoId)).findFirst().orElse(null);
            Map<String, String> v = video(p != null && p.aliyunVideoId != null ? p.aliyunVideoId : id);
            need(p != null || v != null, "视频不存在");
            return m("videoUrl", img(p != null ? p.videoUrl : v.get("url")), "videoIcon", img(p != null ? p.videoIcon : v.get("icon")),
                    "videoWide", p != null ? "" + p.videoWide : v.get("wide"), "videoHigh", p != null ? "" + p.videoHigh : v.get("high"));
        });
        on("POST /api/action/deleteActionByCustomerId", q -> {
            Post p = post(q);
            need(p.customerId.equals(q.s("customerId")), "只能删除自己的动态");
            p.deleted = true;
            return new J(0, null, "删除成功");
        });
        on("POST /api/comment/makeLike", q -> {
            // Toggles; data is the new isPraise (1 liked, 0 not).
            User u = user(q, "customerId");
            Post p = post(q);
            if (p.likes.remove(u.customerId) != null) return new J(0, 0, "已取消点赞");
            p.likes.put(u.customerId, now());
            if (!p.customerId.equals(u.customerId)) db.notice(p.customerId, u.customerId, "comment", 0, p.actionId, 0, "");
            return new J(0, 1, "点赞成功");
        });
        on("POST /api/comment/dynamicGift", q -> {
            Post p = post(q);
            Gift g = db.gift(q.s("giftType"));
            J r = sendGift(user(q, "customerId"), owner(p), g, 1, p.actionId);
            db.notice(p.customerId, q.s("customerId"), "comment", 2, p.actionId, 0, g.giftName);
            return r;
        });
        on("POST /api/comment/getGiftOrPraisePersonList", q -> {
            // type 1 gifts; 2 and 0 (what the app's likes tab asks for) likes.
            Post p = post(q);
            int type = q.i("type", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            if (type != 1) p.likes.forEach((id, t) -> rows.add(personRow(id, t, p.customerId)));
            if (type == 1) for (GiftLog l : db.giftLogs)
                if (l.actionId == p.actionId) {
                    Map<String, Object> r = personRow(l.payCustomerId, l.time, p.customerId);
                    Gift g = db.gift(String.valueOf(l.giftId));
                    r.put("giftName", g.giftName);
                    r.put("giftImage", img(g.giftImage));
                    r.put("giftPrice", (double) g.giftPrice * l.count);
                    rows.add(r);
                }
            rows.sort((a, b) -> Long.compare((Long) b.get("createTime"), (Long) a.get("createTime")));
            return page(rows, q);
        });
        on("POST /api/comment/dynamicEvaluate", q -> {
            User u = user(q, "customerId");
            Post p = post(q);
            need(!q.s("commentContent").isEmpty(), "请输入评论内容");
            need(db.relation(u.customerId, p.customerId) < 3, "你们存在拉黑关系，无法评论");
            Comment c = new Comment();
            c.commentId = db.next();
            c.actionId = p.actionId;
            c.customerId = u.customerId;
            c.content = q.s("commentContent");
            c.time = now();
            db.comments.add(c);
            if (!p.customerId.equals(u.customerId)) db.notice(p.customerId, u.customerId, "comment", 1, p.actionId, c.commentId, c.content);
            return m("actionId", "" + p.actionId, "commentContent", c.content, "commentId", "" + c.commentId, "commentTime", "" + c.time,
                    "commentType", "1", "customerIdComment", u.customerId, "isPraise", "0");
        });
        on("POST /api/comment/getActionCommentList", q -> {
            Post p = post(q);
            return page(newest(db.comments, c -> c.actionId == p.actionId), q).stream().map(this::commentBean).collect(Collectors.toList());
        });
        on("POST /api/comment/dynamicReply", q -> {
            User u = user(q, "customerId");
            Comment c = db.comments.stream().filter(x -> q.s("opCommentId").equals("" + x.commentId)).findFirst().orElse(null);
            need(c != null, "评论不存在");
            need(!q.s("replyContent").isEmpty(), "请输入回复内容");
            Reply r = new Reply();
            r.replyId = db.next();
            r.commentId = c.commentId;
            r.actionId = c.actionId;
            r.customerId = u.customerId;
            r.opCustomerId = db.user(q.s("opCustomerId")) != null ? q.s("opCustomerId") : c.customerId;
            r.content = q.s("replyContent");
            r.commentType = q.s("commentType").isEmpty() ? "3" : q.s("commentType");
            r.time = now();
            db.replies.add(r);
            if (!r.opCustomerId.equals(u.customerId)) db.notice(r.opCustomerId, u.customerId, "comment", 3, c.actionId, c.commentId, r.content);
            return replyBean(r);
        });
        on("POST /api/comment/getCommentReplyList", q -> page(db.replies.stream().filter(r -> q.s("opCommentId").equals("" + r.commentId))
                .collect(Collectors.toList()), q).stream().map(this::replyBean).collect(Collectors.toList()));
        on("POST /api/report/addActionReport", q -> {
            User u = user(q, "reportCustomerId");
            Post p = post(q);
            db.reports.add(new LinkedHashMap<>(q.p));
            db.notice(u.customerId, p.customerId, "report", 1, p.actionId, 0, "" + q.i("reportReason", 0));
            return new J(0, null, "举报成功");
        });
    }

    private void messageRoutes() {
        on("GET /api/message/findMessageSystem", q -> page(newest(db.systemNotices, n -> true), q).stream()
                .map(n -> m("id", n.id, "notice", n.notice, "isRead", 0, "noticeTime", n.noticeTime, "image", img(n.image), "url", n.url))
                .collect(Collectors.toList()));
        on("POST /api/message/loadMessage", q -> {
            String me = user(q, "customerId").customerId;
            return m("commentMsgNum", unread(me, "comment"), "ToExamine", unread(me, "post"), "judgementMsgNum", unread(me, "judge"),
                    "fansMsgNum", unread(me, "fans"), "reportMsgNum", unread(me, "report"), "systemCount", db.systemNotices.size(),
                    "accountMsgNum", db.bills.stream().filter(b -> b.customerId.equals(me) && !b.read && !b.hidden).count());
        });
        on("POST /api/message/findMessageCommentIsRead", q -> {
            String me = user(q, "customerId").customerId;
            List<Notice> all = notices(me, "comment", true);
            return m("commentSize", all.size(), "commentMessage", page(all, q).stream().map(this::commentMessage).collect(Collectors.toList()));
        });
        on("POST /api/message/findMessageComment", q -> {
            List<Notice> all = notices(user(q, "customerId").customerId, "comment", false);
            int from = Math.min(all.size(), Math.max(0, q.i("offsetIndex", 0)));
            return all.subList(from, Math.min(all.size(), from + q.i("pageItemCount", 10))).stream().map(this::commentMessage).collect(Collectors.toList());
        });
        on("POST /api/message/findMessageFans", q -> {
            String me = user(q, "customerId").customerId;
            return page(notices(me, "fans", false), q).stream().map(n -> {
                User f = db.user(n.fromId);
                return m("msgId", n.id, "nickName", name(f), "photo", photo(f), "remarkName", db.remark(me, n.fromId)[0],
                        "specialistFlag", f.specialistFlag, "fansId", f.customerId, "relationType", db.relation(me, f.customerId));
            }).collect(Collectors.toList());
        });
        on("POST /api/message/findMessageJudgement", q -> {
            String me = user(q, "customerId").customerId;
            return page(notices(me, "judge", false), q).stream().map(n -> {
                Map<String, Object> j = judgeBean(db.judges.stream().filter(x -> x.assessmentId == n.refId).findFirst().get(), me);
                j.put("isReaded", n.read);
                return j;
            }).collect(Collectors.toList());
        });
        on("POST /api/message/findMessageReport", q -> {
            String me = user(q, "customerId").customerId;
            return page(notices(me, "report", false), q).stream().map(n -> m("id", n.id, "messageTime", n.time, "isRead", n.read ? 1 : 0,
                    "opCustomerId", n.fromId, "customerId", me, "reportMsgType", n.sub)).collect(Collectors.toList());
        });
        on("POST /api/message/findMessagePost", q -> {
            String me = user(q, "customerId").customerId;
            return page(notices(me, "post", false), q).stream().map(n -> {
                Post p = anyPost(n.refId);
                return n.sub == 1 ? m("CertId", "" + n.id, "CertCaStatus", "1", "CertIsRead", n.read ? "1" : "0", "CertRemark", n.text,
                        "certSpecialistFlag", db.user(me).auditResult == 1 ? "2" : "1", "customerId", me, "updateTime", n.time)
                        : m("DynamicAuditId", n.id, "actionId", "" + n.refId, "actionTitle", p == null ? "" : p.actionTitle,
                        "actionIsRead", n.read ? 1 : 0, "actionRemark", n.text, "auditActionResult", "1", "actionAuditTime", n.time,
                        "certSpecialistFlag", "0", "customerId", me, "updateTime", n.time);
            }).collect(Collectors.toList());
        });
        on("POST /api/message/findMessageAccount", q -> {
            String me = user(q, "customerId").customerId;
            return page(newest(db.bills, b -> b.customerId.equals(me) && !b.hidden), q).stream().map(this::accountBean).collect(Collectors.toList());
        });
        for (String[] t : new String[][]{{"Comment", "comment"}, {"Fans", "fans"}, {"Judgement", "judge"}, {"Report", "report"}, {"Post", "post"}})
            on("POST /api/message/update" + t[0] + "IsRead", q -> {
                String me = user(q, "customerId").customerId;
                db.notices.stream().filter(n -> n.customerId.equals(me) && n.type.equals(t[1])).forEach(n -> n.read = true);
                return null;
            });
        on("POST /api/message/updateAccountIsRead", q -> {
            String me = user(q, "customerId").customerId;
            db.bills.stream().filter(b -> b.customerId.equals(me)).forEach(b -> b.read = true);
            return null;
        });
        on("POST /api/message/deleteAccountIsRead", q -> {
            String me = user(q, "customerId").customerId;
            db.bills.stream().filter(b -> b.customerId.equals(me)).forEach(b -> b.hidden = b.read = true);
            return null;
        });
        on("GET /api/customerRelation/findFriends", q -> {
            // relationType 1 following, 2 (or 0) friends (mutual), 3 blacklist, 4 fans.
            String me = user(q, "customerId").customerId;
            int type = q.i("relationType", 0);
            List<String> ids = type == 3 ? db.blocks.stream().filter(s -> s.startsWith(me + ">")).map(s -> s.substring(me.length() + 1))
                    .collect(Collectors.toList()) : type == 4 ? fans(me) : type == 1 ? following(me)
                    : following(me).stream().filter(id -> db.follows.contains(id + ">" + me)).collect(Collectors.toList());
            return page(ids, q).stream().map(db::user).map(u -> m("targetCustomerId", u.customerId, "targetName", name(u), "name", name(u),
                    "photo", photo(u), "tagertspecialistFlag", u.specialistFlag, "remarkName", db.remark(me, u.customerId)[0],
                    "relationType", db.relation(me, u.customerId))).collect(Collectors.toList());
        });
        on("POST /api/access/getCustomerAccessList", q -> {
            String me = user(q, "customerId").customerId;
            return page(newest(db.visits, v -> v.customerId.equals(me) && !v.hidden), q).stream()
                    .map(v -> personInfo(v, me, v.opCustomerId)).collect(Collectors.toList());
        });
        on("POST /api/access/updateCustomerAccess", q -> {
            String me = user(q, "customerId").customerId;
            List<String> ids = Arrays.asList(q.s("ids").split(","));
            db.visits.stream().filter(v -> v.customerId.equals(me) && ids.contains("" + v.id)).forEach(v -> v.hidden = true);
            return null;
        });
        on("GET /api/customerChated/createCustomerChated", q -> {
            String me = user(q, "customerId").customerId, op = user(q, "opCustomerId").customerId;
            Row c = db.chats.stream().filter(r -> r.customerId.equals(me) && r.opCustomerId.equals(op)).findFirst().orElse(null);
            if (c == null) db.chats.add(c = row(me, op));
            c.time = now();
            c.hidden = false;
            return null;
        });
        on("GET /api/customerChated/getCustomerChated", q -> {
            String me = user(q, "customerId").customerId;
            return page(newest(db.chats, c -> c.customerId.equals(me) && !c.hidden), q).stream().map(c -> {
                Map<String, Object> r = personInfo(c, me, c.opCustomerId);
                r.put("chatedId", "" + c.id);
                r.put("chatTime", c.time);
                return r;
            }).collect(Collectors.toList());
        });
        on("POST /api/customerChated/deleteChatedList", q -> {
            String me = user(q, "customerId").customerId;
            List<String> ids = Arrays.asList(q.s("chatedIds").split(","));
            db.chats.stream().filter(c -> c.customerId.equals(me) && ids.contains("" + c.id)).forEach(c -> c.hidden = true);
            return null;
        });
        on("POST /api/callLog/findCallLog", q -> {
            String me = user(q, "customerId").customerId;
            return page(newest(db.calls, c -> (c.customerId.equals(me) || c.opCustomerId.equals(me)) && !c.hiddenFor.contains(me)), q).stream()
                    .map(c -> {
                        Map<String, Object> r = personInfo(c, me, c.customerId.equals(me) ? c.opCustomerId : c.customerId);
                        r.put("tradeId", c.id);
                        r.put("startTime", c.time);
                        // As CallRecordAdapter reads them: callWay 1 video, else voice; callType 1 outgoing, else incoming.
                        r.put("callWay", c.callType == 2 ? 1 : 0);
                        r.put("callType", c.customerId.equals(me) ? 1 : 0);
                        return r;
                    }).collect(Collectors.toList());
        });
        on("POST /api/callLog/deleteCallLog", q -> {
            String me = user(q, "customerId").customerId;
            List<String> ids = Arrays.asList(q.s("tradeIds").split(","));
            db.calls.stream().filter(c -> ids.contains("" + c.id)).forEach(c -> c.hiddenFor.add(me));
            return null;
        });
        on("POST /api/postingManage/postingPustv2", q -> {
            // A call ended: logged once per callId; settling happens in getServiceEndData/AbnormalHanging.
            // callWay 1: the caller reports it, 3: the callee, who then has seen it (no missed-call reminder).
            String me = user(q, "customerId").customerId, op = user(q, "opCustomerId").customerId;
            boolean callee = q.i("callWay", 1) == 3;
            call((long) q.d("callId"), callee ? op : me, callee ? me : op, q.i("callType", 1), q.i("callWay", 0), q.i("callScene", 0))
                    .reminded |= callee;
            return null;
        });
        on("GET /api/missedCall/getMissedCall", q -> {
            // The calls to this user that went unanswered, each reminded of once: a head row with their count (MainActivity
            // reads overtimeNum from the first row and lists the rest), then the calls, newest first.
            String me = user(q, "customerId").customerId;
            List<Row> missed = newest(db.calls, c -> c.opCustomerId.equals(me) && !c.settled && !c.reminded);
            List<Map<String, Object>> rows = new ArrayList<>();
            if (!missed.isEmpty()) rows.add(m("customerId", me, "overtimeNum", missed.size()));
            for (Row c : missed) {
                c.reminded = true;
                rows.add(personInfo(c, me, c.customerId));
            }
            return rows;
        });
        on("POST /api/postingManage/getServiceEndData", q -> {
            return settle(GSON.fromJson(des(q.s("encode").replace(' ', '+'), false), Map.class), false);
        });
        on("POST /api/postingManage/AbnormalHanging", q -> {
            return settle(GSON.fromJson(des(q.s("encode").replace(' ', '+'), false), Map.class), true);
        });
        on("GET /api/postingManage/updateCustomerOnline", q -> {
            user(q, "customerId").online = 1;
            return null;
        });
        on("POST /api/net/getToken", q -> {
            User t = user(q, "toId");
            return m("relation", db.relation(q.s("fromId"), t.customerId), "audioPrice", t.audioPrice, "vedioPrice", t.vedioPrice,
                    "audioStartPrice", t.audioStartPrice, "audioStartTime", t.audioStartTime, "vedioStartPrice", t.vedioStartPrice,
                    "vedioStartTime", t.vedioStartTime, "audioFlag", t.audioFlag, "vedioFlag", t.vedioFlag, "receptionFlag", t.receptionFlag,
                    "speStatus", speStatus(t), "audioAbnormityTime", "" + left(q.s("fromId"), t, 1),
                    "videoAbnormityTime", "" + left(q.s("fromId"), t, 2));
        });
        on("POST /api/message/insertLetter", q -> {
            // A paid letter (isCost "1", the chat's isPay flag) to a specialist with a text price moves that price between the wallets;
            // a gift's "[礼物]" letter is paid by the gift call itself.
            User u = user(q, "customerId"), t = user(q, "opCustomerId");
            need(!q.s("content").isEmpty(), "请输入内容");
            need(db.relation(u.customerId, t.customerId) < 3, "你们存在拉黑关系，无法发送");
            double price = t.specialistFlag == 1 ? num(t.txtPrice) : 0;
            Letter l = new Letter();
            l.id = db.next();
            if (q.s("isCost").equals("1") && price > 0 && !q.s("content").equals("[礼物]")) {
                need(spend(u, price), "余额不足");
                t.gainsBal = r2(t.gainsBal + price);
                db.addBill(u.customerId, t.customerId, 8, price, l.id);
                db.addBill(t.customerId, u.customerId, 9, price, l.id);
            }
            l.from = u.customerId;
            l.to = t.customerId;
            l.content = q.s("content");
            l.time = now();
            db.letters.add(l);
            return m();
        });
        on("POST /api/message/getLetter", q -> page(conversations(user(q, "customerId").customerId, false), q));
        on("POST /api/message/getLetterIsRead", q -> page(conversations(user(q, "customerId").customerId, true), q));
        on("POST /api/message/letterIsRead", q -> {
            String me = user(q, "customerId").customerId, op = q.s("opCustomerId");
            db.letters.stream().filter(l -> l.to.equals(me) && l.from.equals(op)).forEach(l -> l.read = true);
            return null;
        });
        on("POST /api/message/deleteLetter", q -> {
            String me = user(q, "customerId").customerId, op = q.s("opCustomerId");
            db.letters.stream().filter(l -> l.to.equals(me) && l.from.equals(op) || l.from.equals(me) && l.to.equals(op))
                    .forEach(l -> l.hiddenFor.add(me));
            return null;
        });
        on("GET /api/judgement/findJudgeDetails", q -> {
            // versionFlag 1: the ones I wrote, else the ones about me; judgeLevel 3 good, 2 middle, 1 bad, else all.
            String me = user(q, "customerId").customerId;
            boolean mine = q.s("versionFlag").equals("1");
            int level = q.i("judgeLevel", 0);
            return page(newest(db.judges, j -> (mine ? j.customerId : j.targetId).equals(me) && (level < 1 || level > 3
                    || level == (j.star >= 4 ? 3 : j.star == 3 ? 2 : 1))), q).stream().map(j -> judgeBean(j, me)).collect(Collectors.toList());
        });
        on("POST /api/judgement/addReply", q -> {
            // The one evaluated replies once; the evaluator gets a judge notice.
            Judge j = db.judges.stream().filter(x -> q.s("judgeId").equals("" + x.assessmentId)).findFirst().orElse(null);
            need(j != null, "评价不存在");
            need(!q.s("reply").isEmpty(), "请输入回复内容");
            need(blank(j.reply), "已回复过");
            j.reply = q.s("reply");
            db.notice(j.customerId, j.targetId, "judge", 1, j.assessmentId, 0, j.reply);
            return new J(0, null, "回复成功");
        });
        on("POST /api/judgement/addJudge", q -> {
            // assessmentLevel is the star count, 1 to 5.
            User u = user(q, "customerId"), t = user(q, "assessmentCustomerId");
            need(!u.customerId.equals(t.customerId), "不能评价自己");
            Judge j = new Judge();
            j.assessmentId = db.next();
            j.customerId = u.customerId;
            j.targetId = t.customerId;
            j.content = q.s("assessmentContent");
            j.star = Math.max(1, Math.min(5, q.i("assessmentLevel", 5)));
            j.anonymity = q.i("isAnonymous", 0);
            j.tradeId = q.i("tradeId", 0);
            j.createTime = now();
            db.judges.add(j);
            db.notice(t.customerId, u.customerId, "judge", 0, j.assessmentId, 0, j.content);
            return new J(0, null, "评价成功");
        });
    }

    private void walletRoutes() {
        on("GET /api/account/myWallet", q -> {
            User u = user(q, "customerId");
            long day = today();
            return m("customerId", u.customerId, "Online", "" + u.online, "Price", (int) u.vedioPrice, "gainsBal", u.gainsBal,
                    "rechargeBal", u.rechargeBal, "todayGainAmt", income(u, day, Long.MAX_VALUE),
                    "yesterdayGainAmt", s(income(u, day - 86400000L, day)), "code", u.customerId,
                    "isBind", blank(u.alipayAcct) ? 0 : 1, "pId", 0);
        });
        on("POST /api/cashIn/recharge", q -> {
            // Creates an unpaid order; the payment channels below never complete it.
            User u = user(q, "customerId");
            need(q.d("amt") > 0, "请选择充值金额");
            Order o = new Order();
            o.id = db.next();
            o.customerId = u.customerId;
            o.amt = q.d("amt");
            o.sourceType = q.i("sourceType", 0);
            db.orders.add(o);
            return m("cashInId", o.id);
        });
        on("POST /api/pay/aliPayRequest", q -> {
            Order o = order(q);
            // The order string has a fixed app_id and no sign or sign_type, unlike the signed
            // order string that Alipay's app payment expects.
            return m("url", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + o.id + "&total_amount=" + s(o.amt));
        });
        on("POST /api/pay/weChatPayRequest", q -> {
            Order o = order(q);
            // appid and partnerid are fixed, and sign is the literal "unsigned"; WeChat Pay
            // returns a signature computed over these fields, which its SDK passes on with the
            // payment request.
            return m("appid", "stand-in", "partnerid", "stand-in", "prepayid", "prepay" + o.id, "package", "Sign=WXPay",
                    "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", "" + now() / 1000, "sign", "unsigned");
        });
        on("POST /api/tradeTemp/TransactionFeedback", q -> {
            user(q, "customerId");
            need(!q.s("description").isEmpty(), "请填写问题描述");
            db.feedbacks.add(new LinkedHashMap<>(q.p));
            return new J(0, null, "提交成功");
        });
        on("POST /api/cashOut/checkMobileNo", q -> {
            User u = user(q, "customerId");
            need(!blank(u.mobile), "请先绑定手机号");
            return m("mobile", u.mobile);
        });
        on("GET /api/cashOut/findMyCapital", q -> {
            User u = user(q, "customerId");
            return m("cashAmt", s(u.gainsBal), "gainsBalTmp", "0", "mobile", u.mobile, "targetAcct", u.alipayAcct, "targetName", u.alipayName);
        });
        on("POST /api/cashOut/addWithZhiFuBao", q -> {
            // Cash-out of earnings: 50 to 5000, fee 0.5% kept between 2 and 25 (as CashOutActivity shows it).
            User u = user(q, "customerId");
            double amt = q.d("amt");
            need(codeOk(u.mobile, q.s("code")), "验证码错误");
            need(!q.s("targetName").isEmpty() && !q.s("targetAcct").isEmpty(), "请填写支付宝账号和姓名");
            need(amt >= 50 && amt <= 5000, "提现金额需在50到5000之间");
            need(amt <= u.gainsBal, "可提现余额不足");
            double fee = r2(Math.max(2, Math.min(25, amt * 0.005)));
            u.gainsBal = r2(u.gainsBal - amt);
            u.alipayName = q.s("targetName");
            u.alipayAcct = q.s("targetAcct");
            CODES.remove(u.mobile);
            db.addBill(u.customerId, null, 5, amt, db.next()).fee = fee;
            return m("actualAmt", r2(amt - fee), "gains_bal", u.gainsBal, "recharge_bal", u.rechargeBal, "serve_fee", fee);
        });
        on("GET /api/bills/findBillDetails", q -> {
            User u = user(q, "customerId");
            // The bill list opens a detail by bill id, the bill notices by trade id: either, of this user's bills.
            Bill b = db.bill(u.customerId, q.s("billId"));
            need(b != null, "账单不存在");
            User o = db.user(b.opCustomerId);
            boolean in = b.billType == 1 || b.billType == 3 || b.billType == 9 || b.billType == 11;
            User spec = in ? u : o;
            Row c = db.calls.stream().filter(x -> x.id == b.tradeId).findFirst().orElse(null);
            return m("id", b.billId, "tradeId", b.tradeId, "tradeType", b.billType, "tradeAmt", b.amt,
                    "billValue", b.billType < BILL_NAMES.length ? BILL_NAMES[b.billType] : "",
                    "vedioStartTime", spec == null ? 0 : spec.vedioStartTime, "vedioStartPrice", spec == null ? 0 : spec.vedioStartPrice,
                    "audioStartTime", spec == null ? 0 : spec.audioStartTime, "audioStartPrice", spec == null ? 0 : spec.audioStartPrice,
                    "serveFee", b.fee, "serveSecond", b.serveSecond, "startTime", c == null ? b.time : c.time - c.serveSecond * 1000L,
                    "endTime", b.time, "name", o == null ? "" : name(o), "remarkName", o == null ? "" : db.remark(u.customerId, o.customerId)[0],
                    "specialistFlag", o == null ? 0 : o.specialistFlag, "giftId", b.giftId, "giftName", b.giftName,
                    "payCustomerId", in ? b.opCustomerId : u.customerId, "gainCustomerId", in ? u.customerId : b.opCustomerId,
                    "audioPrice", o == null ? 0 : o.audioPrice, "vedioPrice", o == null ? 0 : o.vedioPrice, "tradeStatus", 0, "endStatus", 0);
        });
    }

    /**
     * The bill types under each category BillListActivity sends: calls (video 0/1, voice 2/3), letters, gifts,
     * cash-outs, rewards, refunds.
     */
    private static List<Integer> billTypes(int category) {
        return category == 1 ? Arrays.asList(0, 1, 2, 3) : category == 8 ? Arrays.asList(8, 9) : category == 10 ? Arrays.asList(10, 11)
                : category == 5 ? Arrays.asList(5, 6, 7) : category == 13 ? Arrays.asList(13, 14) : category == 15 ? Arrays.asList(15, 16)
                : Collections.singletonList(category);
    }

    private J sendGift(User from, User to, Gift g, int count, long actionId) {
        need(g != null, "礼物不存在");
        need(!from.customerId.equals(to.customerId), "不能给自己送礼物");
        need(db.relation(from.customerId, to.customerId) < 3, "你们存在拉黑关系，无法送礼");
        double total = (double) g.giftPrice * Math.max(1, count);
        need(spend(from, total), "余额不足");
        to.gainsBal = r2(to.gainsBal + total);
        GiftLog l = new GiftLog();
        l.id = db.next();
        l.giftId = g.id;
        l.actionId = actionId;
        l.payCustomerId = from.customerId;
        l.gainCustomerId = to.customerId;
        l.count = Math.max(1, count);
        l.time = now();
        db.giftLogs.add(l);
        for (Bill b : new Bill[]{db.addBill(from.customerId, to.customerId, 10, total, l.id), db.addBill(to.customerId, from.customerId, 11, total, l.id)}) {
            b.giftId = g.id;
            b.giftName = g.giftName;
        }
        return new J(0, null, "赠送成功");
    }

    /** Takes from the recharge balance first, then from earnings; false when both together are short. */
    private static boolean spend(User u, double amt) {
        if (u.rechargeBal + u.gainsBal < amt - 1e-9) return false;
        double r = Math.min(u.rechargeBal, amt);
        u.rechargeBal = r2(u.rechargeBal - r);
        u.gainsBal = r2(u.gainsBal - (amt - r));
        return true;
    }

    private Row call(long callId, String caller, String callee, int callType, int callWay, int callScene) {
        Row c = db.calls.stream().filter(r -> r.callId == callId).findFirst().orElse(null);
        if (c == null) {
            db.calls.add(c = row(caller, callee));
            c.callId = callId;
            c.callType = callType;
            c.callWay = callWay;
            c.callScene = callScene;
            c.time = now();
        }
        return c;
    }

    /**
     * Bills a call once per callId at the receiver's per-minute price (tradeType 2 video, else voice). What a call cut off
     * (AbnormalHanging) left of its paid start time stays for the pair and kind, free for the next call, which uses it up.
     */
    private Object settle(Map<?, ?> o, boolean abnormal) {
        User p = db.user(String.valueOf(o.get("payCustomerId"))), g = db.user(String.valueOf(o.get("gainCustomerId")));
        need(p != null && g != null, "订单信息错误");
        int sec = (int) num(String.valueOf(o.get(abnormal ? "serveSecondN" : "serveSecond")));
        boolean video = "2".equals(String.valueOf(o.get("tradeType")).replace(".0", ""));
        Row c = call((long) num(String.valueOf(o.get("callId"))), p.customerId, g.customerId, video ? 2 : 1, 0, 0);
        if (!c.settled) {
            String pair = p.customerId + ">" + g.customerId + ">" + (video ? 2 : 1);
            Integer left = leftover.remove(pair);
            int paid = left != null ? left : video ? g.vedioStartTime : g.audioStartTime;
            if (abnormal && sec < paid) leftover.put(pair, paid - sec);
            double cost = r2((video ? g.vedioPrice : g.audioPrice) * Math.ceil(Math.max(0, sec - (left == null ? 0 : left)) / 60.0));
            c.amt = Math.min(cost, r2(p.rechargeBal + p.gainsBal));
            spend(p, c.amt);
            g.gainsBal = r2(g.gainsBal + c.amt);
            c.serveSecond = sec;
            c.tradeStatus = 1;
            c.settled = true;
            db.addBill(p.customerId, g.customerId, video ? 0 : 2, c.amt, c.id).serveSecond = sec;
            db.addBill(g.customerId, p.customerId, video ? 1 : 3, c.amt, c.id).serveSecond = sec;
        }
        // nickName and photo are the other party of the side that asks (customerId).
        User asker = g.customerId.equals(o.get("customerId")) ? g : p, other = asker == g ? p : g;
        return m("tradeId", c.id, "endTime", now(), "serveSecond", c.serveSecond, "payAmt", c.amt, "gainAmt", c.amt, "tradeAmt", c.amt,
                "serveFee", 0, "nickName", name(other), "photo", photo(other), "speName", name(g), "spePhoto", photo(g),
                "remarkName", db.remark(asker.customerId, other.customerId)[0]);
    }

    private Post newPost(User u, String title, String antistop, int type) {
        Post p = new Post();
        p.actionId = db.next();
        p.customerId = u.customerId;
        p.actionTitle = title;
        p.antistop = antistop;
        p.actionType = type;
        p.createTime = now();
        db.posts.add(p);
        db.notice(u.customerId, u.customerId, "post", 0, p.actionId, 0, "审核通过");
        return p;
    }

    private List<User> specialists(String city, String industry, String domains, String keyword) {
        String c = city.replace("全国", "").replace("市", "");
        List<String> ds = new ArrayList<>();
        for (String d : domains.split("[,、]")) if (!d.trim().isEmpty()) ds.add(d.trim());
        return db.users.stream().filter(u -> u.specialistFlag == 1 && u.city.contains(c) && (industry.isEmpty() || industry.equals(u.industry))
                && (ds.isEmpty() || ds.stream().anyMatch(u.antistopDt::contains))
                && (keyword.isEmpty() || (name(u) + u.job + u.industry + u.antistopDt + u.selfIntroduction).contains(keyword)))
                .collect(Collectors.toList());
    }

    private List<Map<String, Object>> conversations(String me, boolean unreadOnly) {
        Map<String, Letter> last = new LinkedHashMap<>();
        Map<String, Integer> unread = new HashMap<>();
        for (Letter l : db.letters) {
            if (l.hiddenFor.contains(me) || !l.from.equals(me) && !l.to.equals(me)) continue;
            String op = l.from.equals(me) ? l.to : l.from;
            boolean isUnread = l.to.equals(me) && !l.read;
            if (unreadOnly && !isUnread) continue;
            last.put(op, l);
            if (isUnread) unread.merge(op, 1, Integer::sum);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        last.forEach((op, l) -> {
            User o = db.user(op);
            rows.add(m("content", l.content, "cutomerId", me, "isDeleted", 0, "nickName", name(o), "photo", photo(o),
                    "specialistFlag", db.user(me).specialistFlag, "opSpecialistFlag", o.specialistFlag, "unreadCnt", unread.getOrDefault(op, 0),
                    "updateTime", l.time, "opCustomerId", op, "remarkName", db.remark(me, op)[0]));
        });
        rows.sort((a, b) -> Long.compare((Long) b.get("updateTime"), (Long) a.get("updateTime")));
        return rows;
    }

    private Map<String, Object> userBean(User u) {
        return m("token", u.token, "customerId", u.customerId, "nickName", u.nickName, "photo", img(u.photo),
                "job", u.job, "registerDate", "" + u.registerDate, "rechargeBal", u.rechargeBal, "onlineFlag", u.online,
                "specialistFlag", "" + u.specialistFlag, "vedioFlag", "" + u.vedioFlag, "audioFlag", "" + u.audioFlag,
                "frozenType", "0", "customerStatus", 0, "giftDisplayFlag", 1, "vedioDisplayFlag", 1, "auditResult", "" + u.auditResult,
                "password", blank(u.password) ? 0 : 1, "tollFlag", num(u.txtPrice) > 0 ? "1" : "0",
                "receptionFlag", "" + u.receptionFlag, "sex", u.sex, "informFlag", 1, "voiceOpenFlag", 1, "mobile", u.mobile,
                "email", u.email, "emailVerifyMark", blank(u.email) ? "0" : "1", "specName", u.speName, "specPhoto", img(u.spePhoto),
                "lastLoginTime", now(), "inviteCode", u.customerId, "weixin", binds(u)[0], "qq", binds(u)[1], "weibo", binds(u)[2],
                "weixinBound", blank(binds(u)[0]) ? "0" : "1", "acctProtectFlag", flags(u)[0], "sendTimeFlag", flags(u)[1]);
    }

    private Map<String, Object> specHome(User u, String viewer) {
        int[] st = stars(u.customerId);
        Post last = newest(db.posts, p -> !p.deleted && p.customerId.equals(u.customerId)).stream().findFirst().orElse(null);
        Map<Long, int[]> sums = new LinkedHashMap<>();
        for (GiftLog l : db.giftLogs) if (l.gainCustomerId.equals(u.customerId)) sums.computeIfAbsent(l.giftId, k -> new int[1])[0] += l.count;
        List<Map<String, Object>> giftSum = new ArrayList<>();
        sums.forEach((id, n) -> {
            Gift g = db.gift("" + id);
            giftSum.add(m("id", g.id, "giftId", "" + g.id, "giftName", g.giftName, "giftPrice", g.giftPrice, "giftImage", img(g.giftImage),
                    "giftInCnt", "" + n[0], "gainCustomerId", u.customerId));
        });
        String[] r = db.remark(viewer, u.customerId);
        Map<String, Object> spec = m("userId", 0, "customerId", u.customerId, "nickName", u.nickName, "speName", name(u),
                "spePhoto", photo(u), "specialistFlag", u.specialistFlag, "customerStatus", 0, "company", u.company, "job", u.job,
                "judgeCnt", db.judges.stream().filter(j -> j.customerId.equals(u.customerId)).count(), "beJudgeCnt", st[6],
                "attentionCnt", following(u.customerId).size(), "fansCnt", fans(u.customerId).size(), "fiveSt", st[5], "fourSt", st[4],
                "threeSt", st[3], "twoSt", st[2], "oneSt", st[1], "st", st[0], "nowSt", st[0], "autoFiveSt", st[5],
                "serveCnt", served(u.customerId), "receptionFlag", u.receptionFlag, "speStatus", speStatus(u), "isCertified", "" + u.auditResult,
                "auditResult", u.auditResult, "txtPrice", num(u.txtPrice), "audioPrice", u.audioPrice, "vedioPrice", u.vedioPrice,
                "audioStartPrice", u.audioStartPrice, "audioStartTime", u.audioStartTime, "vedioStartPrice", u.vedioStartPrice,
                "vedioStartTime", u.vedioStartTime, "audioFlag", u.audioFlag, "vedioFlag", u.vedioFlag,
                "tollFlag", num(u.txtPrice) > 0 ? 1 : 0, "usualCity", u.city, "industry", u.industry,
                "industryExperience", u.industryExperience, "antistopDt", u.antistopDt, "selfIntroduction", u.selfIntroduction,
                "experience", u.experience, "examples", u.examples, "awardInfo", u.awardInfo, "weibo", u.weibo, "report", u.report,
                "homepagePhoto", img(u.homepagePhoto), "qualificationAlbum", album(u.qualificationAlbum), "testifyAlbum", album(u.testifyAlbum),
                "otherAlbum", album(u.otherAlbum), "identityPhoto", imgs(u.identityPhoto), "registerDate", u.registerDate, "updateTime", u.registerDate, "speId", u.customerId,
                "speCode", u.customerId, "type", 0, "serveACnt", 0, "serveVCnt", 0, "serveATime", 0, "serveVTime", 0);
        return m("customerspecialist", spec, "action", last == null ? null : postBean(last, viewer), "GiftSumList", giftSum,
                "count", fans(u.customerId).size(), "actionCnt", db.posts.stream().filter(p -> !p.deleted && p.customerId.equals(u.customerId)).count(),
                "giftCount", sums.values().stream().mapToInt(n -> n[0]).sum(), "isAttention", db.follows.contains(viewer + ">" + u.customerId) ? "1" : "0",
                "relationType", db.relation(viewer, u.customerId), "remarkName", blank(r[0]) ? null : r[0], "remarkRecord", r[1],
                "isSpecialistAuthentication", "" + u.auditResult, "vedioServeSecond", 0, "audioServeSecond", 0,
                "videoAbnormityTime", left(viewer, u, 2), "audioAbnormityTime", left(viewer, u, 1));
    }

    private Map<String, Object> specListBean(User u) {
        int[] st = stars(u.customerId);
        return m("customerId", u.customerId, "speName", name(u), "spePhoto", photo(u), "serveCnt", served(u.customerId),
                "fansCnt", fans(u.customerId).size(), "attentionCnt", following(u.customerId).size(), "job", u.job,
                "vedioFlag", u.vedioFlag, "audioFlag", u.audioFlag, "vedioPrice", u.vedioPrice, "audioPrice", u.audioPrice,
                "vedioPriceX", u.vedioPrice, "audioPriceX", u.audioPrice, "st", st[0], "nowSt", st[0], "usualCity", u.city,
                "online", u.online, "isCertified", u.auditResult, "antistop", u.industry, "antistopDt", u.antistopDt, "speStatus", speStatus(u));
    }

    /** One post in the union of HomePostBean, ActionBean and DynamicDetailBean fields. */
    private Map<String, Object> postBean(Post p, String viewer) {
        User o = owner(p);
        long comments = db.comments.stream().filter(c -> c.actionId == p.actionId).count()
                + db.replies.stream().filter(r -> r.actionId == p.actionId).count();
        int gifts = db.giftLogs.stream().filter(l -> l.actionId == p.actionId).mapToInt(l -> db.gift("" + l.giftId).giftPrice * l.count).sum();
        List<Map<String, Object>> photos = p.photos.stream().map(s -> m("actionPhoto", img(s), "flag", 0)).collect(Collectors.toList());
        return m("actionId", p.actionId, "actionTitle", p.actionTitle, "actionType", p.actionType, "actionStatus", 1,
                "audit_action_result", 1, "auditActionResult", "1", "createTime", p.createTime, "customerId", p.customerId,
                "launchNickName", name(o), "photo", photo(o), "sex", (int) num(o.sex), "age", 0,
                "feeStat", o.specialistFlag == 1 ? o.receptionFlag : -1, "videoId", p.videoId, "aliyunVideoId", p.aliyunVideoId,
                "videoUrl", p.videoUrl == null ? null : img(p.videoUrl), "videoIcon", p.videoIcon == null ? null : img(p.videoIcon),
                "videoWide", p.videoWide, "videoHigh", p.videoHigh, "wide", p.videoWide, "high", p.videoHigh, "positionName", p.positionName,
                "allPraiseCount", p.likes.size(), "praiseCnt", "" + p.likes.size(), "allCommentAndReplyCount", comments,
                "commentCnt", "" + comments, "allGiftCount", gifts, "giftCnt", "" + gifts, "isPraise", p.likes.containsKey(viewer) ? 1 : 0,
                "relationType", db.relation(viewer, p.customerId), "actionPhoto", p.photos.isEmpty() ? "" : img(p.photos.get(0)),
                "proPhotoList", photos);
    }

    private Map<String, Object> commentBean(Comment c) {
        User u = db.user(c.customerId);
        Post p = anyPost(c.actionId);
        return m("actionId", c.actionId, "actionTitle", p.actionTitle, "actionPhoto", p.photos.isEmpty() ? "" : img(p.photos.get(0)),
                "commentId", c.commentId, "commentContent", c.content, "commentCustomerId", c.customerId, "commentNickName", u.nickName,
                "commentPhoto", photo(u), "commentSpeName", name(u), "commentSpePhoto", photo(u), "commentTime", c.time, "commentType", 1,
                "customerId", c.customerId, "flag", u.specialistFlag, "isRead", 1,
                "commentReplyCount", db.replies.stream().filter(r -> r.commentId == c.commentId).count());
    }

    private Map<String, Object> replyBean(Reply r) {
        User u = db.user(r.customerId), o = db.user(r.opCustomerId);
        return m("commentId", "" + r.commentId, "customerIdComment", r.customerId, "replyNickName", name(u), "photo", photo(u),
                "opReplyCustomerId", r.opCustomerId, "opReplyNickName", name(o), "opReplyPhoto", photo(o), "replyTime", r.time,
                "replyContent", r.content, "commentType", r.commentType, "remarkName", "");
    }

    private Map<String, Object> commentMessage(Notice n) {
        User f = db.user(n.fromId);
        Post p = anyPost(n.refId);
        User o = p == null ? null : owner(p);
        Comment c = db.comments.stream().filter(x -> x.commentId == n.ref2).findFirst().orElse(null);
        User cu = c == null ? null : db.user(c.customerId);
        return m("msgId", n.id, "actionId", "" + n.refId, "actionTitle", p == null ? "" : p.actionTitle,
                "actionPhoto", p == null || p.photos.isEmpty() ? "" : img(p.photos.get(0)), "actionCustomerId", p == null ? "" : p.customerId,
                "actionSpecName", name(o), "actionSpecPhoto", photo(o), "commentType", n.sub, "commentTime", n.time,
                "commentContent", n.sub == 2 ? "" : n.text, "giftName", n.sub == 2 ? n.text : null, "commentCustomerId", n.fromId,
                "commentId", "" + n.ref2, "commentNickName", f.nickName, "commentPhoto", photo(f), "commentSpeName", name(f),
                "commentSpePhoto", photo(f), "customerId", n.customerId, "flag", f.specialistFlag, "isRead", n.read ? 1 : 0,
                "remarkName", db.remark(n.customerId, n.fromId)[0], "opCommentId", c == null ? null : "" + c.commentId,
                "opCommentContent", c == null ? null : c.content, "opCommentNickName", name(cu), "opCommentPhoto", photo(cu),
                "opCommentTime", c == null ? null : c.time);
    }

    private Map<String, Object> judgeBean(Judge j, String viewer) {
        User other = db.user(j.customerId.equals(viewer) ? j.targetId : j.customerId);
        boolean hide = j.anonymity == 1 && !j.customerId.equals(viewer);
        return m("assessmentId", j.assessmentId, "assessmentContent", j.content, "assessmentCustomerId", j.targetId,
                "assessmentType", j.star >= 4 ? 1 : j.star == 3 ? 0 : -1, "createTime", j.createTime, "customerId", j.customerId,
                "defaultFlag", 0, "anonymityType", hide ? 0 : 1, "nickName", hide ? "匿名用户" : name(other), "photo", hide ? "" : photo(other),
                "specialistFlag", other.specialistFlag, "opSpecialistFlag", other.specialistFlag, "replyContent", j.reply,
                "remarkName", hide ? "" : db.remark(viewer, other.customerId)[0]);
    }

    private Map<String, Object> accountBean(Bill b) {
        return m("accountMsgType", "" + b.billType, "billType", "" + b.billType, "amt", b.amt, "tradeAmt", b.amt, "billId", "" + b.billId,
                "customerId", b.customerId, "tradeId", b.tradeId, "tradeTime", b.time, "endTime", b.time);
    }

    private Map<String, Object> personRow(String id, long time, String owner) {
        User u = db.user(id);
        return m("customerId", id, "nickName", name(u), "photo", photo(u), "remarkName", db.remark(owner, id)[0], "createTime", time);
    }

    private Map<String, Object> personInfo(Row r, String me, String other) {
        User o = db.user(other);
        return m("id", r.id, "customerId", other, "opCustomerId", other, "OpCustomerId", other, "nickName", name(o), "photo", photo(o),
                "customerPhoto", photo(o), "customerName", name(o), "remarkName", db.remark(me, other)[0], "specialistFlag", o.specialistFlag,
                "createTime", r.time, "updateTime", r.time, "accessDate", r.time, "isHide", 0, "isDelete", "0", "callType", r.callType,
                "callScene", r.callScene, "serveSecond", r.serveSecond, "tradeStatus", r.tradeStatus, "antistopDt", o.antistopDt);
    }

    private User user(Q q, String key) {
        User u = db.user(q.s(key));
        if (u == null) throw new Fail(-1, "用户不存在");
        return u;
    }

    private Post post(Q q) {
        Post p = db.post(q.s("actionId"));
        need(p != null, "动态不存在或已删除");
        return p;
    }

    private Post anyPost(long id) {
        return db.posts.stream().filter(p -> p.actionId == id).findFirst().orElse(null);
    }

    private User owner(Post p) {
        return db.user(p.customerId);
    }

    private Order order(Q q) {
        Order o = db.orders.stream().filter(x -> q.s("orderId").equals("" + x.id)).findFirst().orElse(null);
        need(o != null && !o.paid, "订单不存在");
        return o;
    }

    private Map<String, String> video(String id) {
        return db.videos.stream().filter(v -> id.equals(v.get("videoId"))).findFirst().orElse(null);
    }

    private Row row(String customerId, String opCustomerId) {
        Row r = new Row();
        r.id = db.next();
        r.customerId = customerId;
        r.opCustomerId = opCustomerId;
        r.time = now();
        return r;
    }

    private List<Notice> notices(String me, String type, boolean unreadOnly) {
        return newest(db.notices, n -> n.customerId.equals(me) && n.type.equals(type) && !(unreadOnly && n.read));
    }

    private long unread(String me, String type) {
        return notices(me, type, true).size();
    }

    private List<String> fans(String id) {
        return db.follows.stream().filter(s -> s.endsWith(">" + id)).map(s -> s.substring(0, s.indexOf('>'))).collect(Collectors.toList());
    }

    private List<String> following(String id) {
        return db.follows.stream().filter(s -> s.startsWith(id + ">")).map(s -> s.substring(id.length() + 1)).collect(Collectors.toList());
    }

    private int invited(User u) {
        return (int) db.users.stream().filter(x -> u.customerId.equals(x.inviter)).count();
    }

    private long served(String id) {
        return db.calls.stream().filter(c -> c.settled && c.opCustomerId.equals(id)).count();
    }

    private double income(User u, long from, long to) {
        return r2(db.bills.stream().filter(b -> b.customerId.equals(u.customerId)
                && (b.billType == 1 || b.billType == 3 || b.billType == 9 || b.billType == 11) && b.time >= from && b.time < to)
                .mapToDouble(b -> b.amt).sum());
    }

    /** [average (rounded), one..five star counts, total] of the judgements about a user; 5 when there are none. */
    private int[] stars(String id) {
        int[] st = new int[7];
        int sum = 0;
        for (Judge j : db.judges)
            if (j.targetId.equals(id)) {
                st[j.star]++;
                st[6]++;
                sum += j.star;
            }
        st[0] = st[6] == 0 ? 5 : Math.round((float) sum / st[6]);
        return st;
    }

    private String name(User u) {
        return u == null ? "" : u.specialistFlag == 1 && !blank(u.speName) ? u.speName : u.nickName;
    }

    private String photo(User u) {
        return u == null ? "" : img(u.specialistFlag == 1 && !blank(u.spePhoto) ? u.spePhoto : u.photo);
    }

    private static String speStatus(User u) {
        return u.receptionFlag == 1 ? "2" : u.receptionFlag == 3 ? "1" : "0";
    }

    /** Seed pictures are bare names served from /files/; uploaded ones are full URLs already. */
    private String img(String s) {
        return blank(s) ? "" : s.contains("://") ? s : url() + "files/" + s;
    }

    /** A page's album as the app reads it back: each picture followed by a comma. */
    private String album(String csv) {
        String list = imgs(csv);
        return list.isEmpty() ? "" : list + ",";
    }

    private String imgs(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : csv == null ? new String[0] : csv.split(",")) if (!s.trim().isEmpty()) out.add(img(s.trim()));
        return String.join(",", out);
    }

    private boolean passwordOk(User u, String given) {
        // The app sends MD5(password) in hex; seed passwords are plain, registered ones are stored as sent.
        return !given.isEmpty() && u.password != null && (given.equalsIgnoreCase(u.password) || given.equalsIgnoreCase(md5(u.password)));
    }

    private static boolean codeOk(String account, String code) {
        return !code.isEmpty() && code.equals(CODES.get(account));
    }

    private static void issue(String account) {
        CODES.put(account, String.format("%06d", RANDOM.nextInt(1000000)));
    }

    private static void need(boolean ok, String message) {
        if (!ok) throw new Fail(-1, message);
    }

    private static <T> List<T> newest(List<T> rows, Predicate<T> f) {
        List<T> out = rows.stream().filter(f).collect(Collectors.toList());
        Collections.reverse(out);
        return out;
    }

    private static <T> List<T> page(List<T> all, Q q) {
        int n = q.i("pageItemCount", 10);
        n = n > 0 ? n : 10;
        int from = (Math.max(1, q.i("pageIndex", 1)) - 1) * n;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, String> m2(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    private static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String s(double v) {
        return String.valueOf(r2(v));
    }

    private static long today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** [start, end) of the month holding the millisecond time given, or all time when none is given. */
    private static long[] month(String millis) {
        if (millis.isEmpty() || !millis.matches("\\d+")) return new long[]{0, Long.MAX_VALUE};
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Long.parseLong(millis));
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        long start = c.getTimeInMillis();
        c.add(Calendar.MONTH, 1);
        return new long[]{start, c.getTimeInMillis()};
    }

    private static long date(String s) {
        if (s.matches("\\d+")) return Long.parseLong(s);
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(s).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's DesUtils scheme (3DES-CBC, PKCS5, Base64 NO_WRAP out, DEFAULT in), on java.util.Base64. */
    static String des(String text, boolean encrypt) throws Exception {
        Cipher c = Cipher.getInstance("desede/CBC/PKCS5Padding");
        c.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("desede")
                .generateSecret(new DESedeKeySpec("PLACEHOLDER_DESEDE_KEY_24B".getBytes())), new IvParameterSpec("201612$6".getBytes()));
        return encrypt ? Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)))
                : new String(c.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static byte[] picture(String name) {
        BufferedImage im = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        int rgb = name.hashCode() | 0x404040;
        for (int y = 0; y < 160; y++) for (int x = 0; x < 160; x++) im.setRGB(x, y, (x / 20 + y / 20) % 2 == 0 ? rgb : rgb & 0xDFDFDF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(im, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
