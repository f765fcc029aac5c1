// Stand-in for the app's backend database: the in-memory rows behind ApiServer, seeded from seed.json.
package server;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Holds the backend's data as in-memory lists, sets and maps that load() fills from seed.json with
 * Gson, reading the file from the working directory first and the class path second. Lookups scan
 * their list in order and return null when nothing matches; post() skips deleted posts, and bill()
 * matches an owner's bill by either its billId or its tradeId. Follows, blocks and remarks are
 * keyed as "a>b" strings, so relation() checks blocks before follows. notice() and addBill() take
 * their ids from next(), one counter shared with every other caller, so the first id it gives is
 * 100001 unless the seed sets seq.
 */
class Store {
    static class User {
        String customerId, mobile, password, nickName, photo, sex = "1", industry = "", city = "", company = "", job = "",
                email, speName, spePhoto, homepagePhoto, antistopDt = "", selfIntroduction = "", experience = "",
                industryExperience = "", examples = "", awardInfo = "", weibo = "", report = "", qualificationAlbum = "",
                testifyAlbum = "", otherAlbum = "", realName, identityNum, identityPhoto, alipayName, alipayAcct,
                thirdId, inviter, txtPrice = "0";
        /** Issued with the user bean; the IM account's password. */
        String token = UUID.randomUUID().toString();
        int specialistFlag, auditResult, certStatus, online, receptionFlag = 1, audioFlag, vedioFlag,
                audioStartTime = 1, vedioStartTime = 1, audioStartPrice, vedioStartPrice;
        double audioPrice, vedioPrice, rechargeBal, gainsBal;
        long birthday, registerDate;
        Set<String> devices = new LinkedHashSet<>();
    }

    static class Post {
        long actionId, createTime, videoId;
        String customerId, actionTitle = "", antistop = "", videoUrl, videoIcon, aliyunVideoId, positionName;
        int actionType, videoWide, videoHigh;
        boolean deleted;
        List<String> photos = new ArrayList<>();
        Map<String, Long> likes = new LinkedHashMap<>();
    }

    static class Comment {
        long commentId, actionId, time;
        String customerId, content;
    }

    static class Reply {
        long replyId, commentId, actionId, time;
        String customerId, opCustomerId, content, commentType = "3";
    }

    static class Gift {
        long id, updateTime;
        String giftName, giftImage;
        int giftPrice;
    }

    static class GiftLog {
        long id, giftId, actionId, time;
        String payCustomerId, gainCustomerId;
        int count;
    }

    /** A wallet record; it also is the "account" notice of its owner. */
    static class Bill {
        long billId, tradeId, time, giftId;
        String customerId, opCustomerId, giftName;
        int billType, serveSecond;
        double amt, fee;
        boolean read, hidden;
    }

    /** type: comment (sub = commentType), fans, judge, report (sub = reportMsgType), post (sub: 0 post audit, 1 certification). */
    static class Notice {
        long id, time, refId, ref2;
        String customerId, fromId, type, text;
        int sub;
        boolean read;
    }

    static class SysNotice {
        int id;
        String notice, image, url;
        long noticeTime;
    }

    static class Judge {
        long assessmentId, createTime, tradeId;
        String customerId, targetId, content, reply;
        int star, anonymity;
    }

    static class Letter {
        long id, time;
        String from, to, content;
        boolean read;
        Set<String> hiddenFor = new LinkedHashSet<>();
    }

    /** A visit (customerId was visited by opCustomerId), a recent contact, or a call log row. */
    static class Row {
        long id, time, callId;
        String customerId, opCustomerId;
        int callType, callWay, callScene, serveSecond, tradeStatus;
        double amt;
        boolean hidden, settled, reminded;
        Set<String> hiddenFor = new LinkedHashSet<>();
    }

    static class Order {
        long id;
        String customerId;
        double amt;
        int sourceType;
        boolean paid;
    }

    List<User> users = new ArrayList<>();
    List<Post> posts = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    List<Reply> replies = new ArrayList<>();
    List<Gift> gifts = new ArrayList<>();
    List<GiftLog> giftLogs = new ArrayList<>();
    List<Bill> bills = new ArrayList<>();
    List<Notice> notices = new ArrayList<>();
    List<SysNotice> systemNotices = new ArrayList<>();
    List<Judge> judges = new ArrayList<>();
    List<Letter> letters = new ArrayList<>();
    List<Row> visits = new ArrayList<>(), chats = new ArrayList<>(), calls = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<Map<String, String>> reports = new ArrayList<>(), feedbacks = new ArrayList<>(), videos = new ArrayList<>();
    Set<String> follows = new LinkedHashSet<>(), blocks = new LinkedHashSet<>();
    Map<String, String[]> remarks = new HashMap<>();
    Map<String, Integer> hotWords = new LinkedHashMap<>();
    Map<String, String> version = new LinkedHashMap<>();
    Map<String, String> qq = new LinkedHashMap<>();
    long seq = 100000;

    /** Reads stubs/server/seed.json relative to the working directory, else server/seed.json from the class path. */
    static Store load() throws Exception {
        File f = new File("stubs/server/seed.json");
        InputStream in = f.exists() ? Files.newInputStream(f.toPath()) : Store.class.getResourceAsStream("/server/seed.json");
        if (in == null) throw new IllegalStateException("seed.json not found (run from /work/main)");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, Store.class);
        }
    }

    long next() {
        return ++seq;
    }

    User user(String id) {
        for (User u : users) if (u.customerId.equals(id)) return u;
        return null;
    }

    User byMobile(String mobile) {
        for (User u : users) if (mobile != null && mobile.equals(u.mobile)) return u;
        return null;
    }

    Post post(String id) {
        for (Post p : posts) if (!p.deleted && String.valueOf(p.actionId).equals(id)) return p;
        return null;
    }

    Gift gift(String id) {
        for (Gift g : gifts) if (String.valueOf(g.id).equals(id)) return g;
        return null;
    }

    Bill bill(String owner, String id) {
        for (Bill b : bills)
            if (b.customerId.equals(owner) && (String.valueOf(b.billId).equals(id) || String.valueOf(b.tradeId).equals(id))) return b;
        return null;
    }

    /** 0 none, 1 a follows b, 2 mutual follow, 3 a blocked b, 4 b blocked a. */
    int relation(String a, String b) {
        if (blocks.contains(a + ">" + b)) return 3;
        if (blocks.contains(b + ">" + a)) return 4;
        boolean ab = follows.contains(a + ">" + b);
        return ab && follows.contains(b + ">" + a) ? 2 : ab ? 1 : 0;
    }

    String[] remark(String a, String b) {
        String[] r = remarks.get(a + ">" + b);
        return r == null ? new String[]{"", ""} : r;
    }

    Notice notice(String to, String from, String type, int sub, long refId, long ref2, String text) {
        Notice n = new Notice();
        n.id = next();
        n.time = System.currentTimeMillis();
        n.customerId = to;
        n.fromId = from;
        n.type = type;
        n.sub = sub;
        n.refId = refId;
        n.ref2 = ref2;
        n.text = text;
        notices.add(n);
        return n;
    }

    Bill addBill(String owner, String other, int type, double amt, long tradeId) {
        Bill b = new Bill();
        b.billId = next();
        b.tradeId = tradeId;
        b.time = System.currentTimeMillis();
        b.customerId = owner;
        b.opCustomerId = other;
        b.billType = type;
        b.amt = amt;
        bills.add(b);
        return b;
    }
}
