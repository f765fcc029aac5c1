// Stand-in for the NetEase IM server and the NIM SDK's services (AuthService, AuthServiceObserver, MsgService,
// MsgServiceObserve): one in-process server holding the accounts, each account's messages per session and unread
// counts; it lives as long as the process (NIMClient.init starts it empty). The process runs as one logged-in
// account; the observers registered belong to it and are called on the main thread. A test plays another account
// with send(from, message) and peerNotify(from); AVChatManager has the call hooks. An account is made by its first
// login (that login's token becomes its password) or by a message sent to or from it.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

public final class ImServer implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve {
    static final ImServer INSTANCE = new ImServer();
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static Context context;
    static SDKOptions options;
    static StatusCode status = StatusCode.UNLOGIN;
    private static String current;
    private static String chatting = MSG_CHATTING_ACCOUNT_NONE;
    private static MsgAttachmentParser parser;
    private static long lastTime;
    private static final Map<String, Account> ACCOUNTS = new HashMap<>();
    private static final Map<String, List<Object>> OBSERVERS = new HashMap<>();

    private static final class Account {
        String token;
        final Map<String, List<Msg>> sessions = new HashMap<>();
        final Map<String, Integer> unread = new HashMap<>();

        List<Msg> session(String id) {
            return sessions.computeIfAbsent(id, k -> new ArrayList<>());
        }
    }

    private ImServer() {
    }

    static void reset() {
        ACCOUNTS.clear();
        OBSERVERS.clear();
        current = null;
        chatting = MSG_CHATTING_ACCOUNT_NONE;
        status = StatusCode.UNLOGIN;
    }

    private static Account account(String id) {
        return ACCOUNTS.computeIfAbsent(id, k -> new Account());
    }

    public static String current() {
        return current;
    }

    public static boolean hasAccount(String id) {
        return ACCOUNTS.containsKey(id);
    }

    /** A folder under the SDK storage root (SDKOptions.sdkStorageRootPath). */
    public static File dir(String name) {
        String root = options != null && options.sdkStorageRootPath != null ? options.sdkStorageRootPath
                : (context != null ? context.getCacheDir().getPath() : System.getProperty("java.io.tmpdir")) + "/nim";
        File dir = new File(root, name);
        dir.mkdirs();
        return dir;
    }

    // ---------------- observers ----------------

    public static void observe(String event, Object observer, boolean register) {
        List<Object> list = OBSERVERS.computeIfAbsent(event, k -> new ArrayList<>());
        list.remove(observer);
        if (register) {
            list.add(observer);
        }
    }

    /** Calls each observer of the event on the main thread. */
    public static void post(final String event, final Consumer<Object> call) {
        MAIN.post(() -> {
            for (Object o : new ArrayList<>(OBSERVERS.computeIfAbsent(event, k -> new ArrayList<>()))) {
                call.accept(o);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public static void fire(String event, final Object value) {
        post(event, o -> ((Observer<Object>) o).onEvent(value));
    }

    private static void fireRecent(final String contact) {
        final Integer unread = account(current).unread.get(contact);
        fire("recent", Collections.singletonList(new RecentContact() {
            public String getContactId() {
                return contact;
            }

            public int getUnreadCount() {
                return unread == null ? 0 : unread;
            }
        }));
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        observe("online", observer, register);
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe("receive", observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        observe("status", observer, register);
    }

    @Override
    public void observeAttachmentProgress(Observer<AttachmentProgress> observer, boolean register) {
        observe("progress", observer, register);
    }

    @Override
    public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
        observe("receipt", observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe("recent", observer, register);
    }

    @Override
    public void observeRevokeMessage(Observer<IMMessage> observer, boolean register) {
        observe("revoke", observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        observe("custom", observer, register);
    }

    // ---------------- auth ----------------

    private static void setStatus(StatusCode code) {
        status = code;
        fire("online", code);
    }

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        setStatus(StatusCode.LOGINING);
        String token = info.getToken();
        Account account = token == null || token.isEmpty() ? null : account(info.getAccount());
        if (account != null && account.token == null) {
            account.token = token;
        }
        if (account == null || !token.equals(account.token)) {
            setStatus(StatusCode.PWD_ERROR);
            return new Done<>(null, 302);
        }
        current = info.getAccount();
        setStatus(StatusCode.LOGINED);
        return new Done<>(info, 200);
    }

    @Override
    public void logout() {
        current = null;
        chatting = MSG_CHATTING_ACCOUNT_NONE;
        setStatus(StatusCode.UNLOGIN);
    }

    // ---------------- messages ----------------

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser attachmentParser) {
        parser = attachmentParser;
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chatting = account;
        if (current != null && account(current).unread.remove(account) != null) {
            fireRecent(account);
        }
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (current == null) {
            message.setStatus(MsgStatusEnum.fail);
            fire("status", message);
            return new Done<>(null, 1000);
        }
        return send(current, message);
    }

    /**
     * Stores the message as sent by account {@code from} to its session id and delivers a copy to that account
     * (its observers are called when it is the logged-in one). A test plays another account with it.
     */
    public static InvocationFuture<Void> send(String from, IMMessage message) {
        Msg m = (Msg) message;
        m.fromAccount = from;
        m.direct = MsgDirectionEnum.Out;
        m.time = lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        List<Msg> mine = account(from).session(m.sessionId);
        remove(mine, m.uuid);
        mine.add(m);
        boolean mineShown = from.equals(current);
        if (m.attachment instanceof FileAttachment && !upload(m, mineShown)) {
            m.status = MsgStatusEnum.fail;
            if (mineShown) {
                fire("status", m);
            }
            return new Done<>(null, 1000);
        }
        m.status = MsgStatusEnum.success;
        Msg copy = m.receivedCopy();
        Account to = account(m.sessionId);
        to.session(from).add(copy);
        boolean toShown = m.sessionId.equals(current);
        if ((m.config == null || m.config.enableUnreadCount) && !(toShown && from.equals(chatting))) {
            to.unread.merge(from, 1, Integer::sum);
        }
        if (mineShown) {
            fire("status", m);
            fireRecent(m.sessionId);
        }
        if (toShown) {
            fire("receive", Collections.singletonList(copy));
            fireRecent(from);
        }
        return new Done<>(null, 200);
    }

    /** Another account sends the logged-in one a system notification. */
    public static void peerNotify(String from) {
        fire("custom", new CustomNotification(from, SessionTypeEnum.P2P));
    }

    /** The upload: the server keeps its own copy of the file, the attachment's url is that copy. */
    private static boolean upload(Msg m, boolean shown) {
        FileAttachment a = (FileAttachment) m.attachment;
        if (a.getUrl() != null || a.getPath() == null) {
            return a.getUrl() != null;
        }
        File stored = new File(dir("server"), m.uuid);
        try {
            Files.copy(new File(a.getPath()).toPath(), stored.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            m.attachStatus = AttachStatusEnum.fail;
            return false;
        }
        a.setUrl(stored.getPath());
        a.setSize(stored.length());
        m.attachStatus = AttachStatusEnum.transferred;
        if (shown) {
            fire("progress", new AttachmentProgress(m.uuid, stored.length(), stored.length()));
        }
        return true;
    }

    private static void remove(List<Msg> list, String uuid) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).uuid.equals(uuid)) {
                list.remove(i);
            }
        }
    }

    private static Msg find(String uuid) {
        if (current != null) {
            for (List<Msg> session : account(current).sessions.values()) {
                for (Msg m : session) {
                    if (m.uuid.equals(uuid)) {
                        return m;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void sendMessageReceipt(String sessionId, IMMessage message) {
        if (current != null) {
            for (Msg m : account(sessionId).session(current)) {
                m.remoteRead |= m.direct == MsgDirectionEnum.Out && m.time <= message.getTime();
            }
        }
    }

    /** The download hands back the file the server stored. */
    @Override
    public void downloadAttachment(IMMessage message, boolean thumb) {
        String url = ((FileAttachment) message.getAttachment()).getUrl();
        boolean ok = url != null && new File(url).exists();
        for (IMMessage m : new IMMessage[]{message, find(message.getUuid())}) {
            if (m != null) {
                if (ok) {
                    ((FileAttachment) m.getAttachment()).setPath(url);
                }
                m.setAttachStatus(ok ? AttachStatusEnum.transferred : AttachStatusEnum.fail);
            }
        }
        if (ok) {
            fire("progress", new AttachmentProgress(message.getUuid(), new File(url).length(), new File(url).length()));
        }
        fire("status", message);
    }

    @Override
    public void deleteChattingHistory(IMMessage message) {
        if (current != null) {
            remove(account(current).session(message.getSessionId()), message.getUuid());
        }
    }

    @Override
    public int getTotalUnreadCount() {
        int total = 0;
        if (current != null) {
            for (int n : account(current).unread.values()) {
                total += n;
            }
        }
        return total;
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        return new Done<>(page(anchor, direction == QueryDirectionEnum.QUERY_OLD, limit, asc, false), 200);
    }

    /** The server's history leaves out messages sent with enableHistory off. */
    @Override
    public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
        return new Done<>(page(anchor, true, limit, true, true), 200);
    }

    /** Up to limit messages of the anchor's session older (or newer) than the anchor; time 0 means now. */
    private static List<IMMessage> page(IMMessage anchor, boolean old, int limit, boolean asc, boolean server) {
        List<IMMessage> out = new ArrayList<>();
        if (current == null) {
            return out;
        }
        long t = old && anchor.getTime() == 0 ? Long.MAX_VALUE : anchor.getTime();
        for (Msg m : account(current).session(anchor.getSessionId())) {
            if ((old ? m.time < t : m.time > t) && !(server && m.config != null && !m.config.enableHistory)) {
                out.add(m);
            }
        }
        if (out.size() > limit) {
            out = new ArrayList<>(old ? out.subList(out.size() - limit, out.size()) : out.subList(0, limit));
        }
        if (!asc) {
            Collections.reverse(out);
        }
        return out;
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListByUuid(List<String> uuids) {
        List<IMMessage> out = new ArrayList<>();
        for (String uuid : uuids) {
            Msg m = find(uuid);
            if (m != null) {
                out.add(m);
            }
        }
        return new Done<>(out, 200);
    }

    /** A finished request: the callback is called on the main thread. */
    private static final class Done<T> implements AbortableFuture<T> {
        private final T result;
        private final int code;

        Done(T result, int code) {
            this.result = result;
            this.code = code;
        }

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            if (callback != null) {
                MAIN.post(() -> {
                    if (code == 200) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailed(code);
                    }
                });
            }
        }
    }

    /** A message as stored by the server: the sender's copy is the message the app made. */
    public static final class Msg implements IMMessage, Cloneable {
        private String uuid = UUID.randomUUID().toString().replace("-", "");
        private String sessionId;
        private final SessionTypeEnum sessionType;
        private final MsgTypeEnum msgType;
        private String content;
        private String fromAccount;
        public long time = System.currentTimeMillis();
        private MsgStatusEnum status = MsgStatusEnum.sending;
        private MsgDirectionEnum direct = MsgDirectionEnum.Out;
        private MsgAttachment attachment;
        private AttachStatusEnum attachStatus = AttachStatusEnum.def;
        private CustomMessageConfig config;
        private Map<String, Object> remoteExtension;
        private Map<String, Object> localExtension;
        private String pushContent;
        private Map<String, Object> pushPayload;
        private MemberPushOption memberPushOption;
        private NIMAntiSpamOption antiSpamOption;
        private boolean remoteRead;

        public Msg(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.msgType = msgType;
            this.content = content;
            this.attachment = attachment;
        }

        /** The receiver's copy; a custom attachment goes through the registered parser as JSON. */
        Msg receivedCopy() {
            Msg c;
            try {
                c = (Msg) clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
            c.sessionId = fromAccount;
            c.direct = MsgDirectionEnum.In;
            c.attachStatus = AttachStatusEnum.def;
            c.localExtension = null;
            c.remoteRead = false;
            if (msgType == MsgTypeEnum.custom && parser != null && attachment != null) {
                c.attachment = parser.parse(attachment.toJson(true));
            } else if (attachment instanceof FileAttachment) {
                c.attachment = ((FileAttachment) attachment).copyWithoutPath();
            }
            return c;
        }

        public String getUuid() {
            return uuid;
        }

        public boolean isTheSame(IMMessage other) {
            return other != null && uuid.equals(other.getUuid());
        }

        public String getSessionId() {
            return sessionId;
        }

        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        /** IM accounts carry no nick names: the sender's account. */
        public String getFromNick() {
            return fromAccount;
        }

        public MsgTypeEnum getMsgType() {
            return msgType;
        }

        public MsgStatusEnum getStatus() {
            return status;
        }

        public void setStatus(MsgStatusEnum status) {
            this.status = status;
        }

        public void setDirect(MsgDirectionEnum direct) {
            this.direct = direct;
        }

        public MsgDirectionEnum getDirect() {
            return direct;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public long getTime() {
            return time;
        }

        public void setFromAccount(String account) {
            fromAccount = account;
        }

        public String getFromAccount() {
            return fromAccount;
        }

        public void setAttachment(MsgAttachment attachment) {
            this.attachment = attachment;
        }

        public MsgAttachment getAttachment() {
            return attachment;
        }

        public AttachStatusEnum getAttachStatus() {
            return attachStatus;
        }

        public void setAttachStatus(AttachStatusEnum status) {
            attachStatus = status;
        }

        public CustomMessageConfig getConfig() {
            return config;
        }

        public void setConfig(CustomMessageConfig config) {
            this.config = config;
        }

        public Map<String, Object> getRemoteExtension() {
            return remoteExtension;
        }

        public void setRemoteExtension(Map<String, Object> extension) {
            remoteExtension = extension;
        }

        public Map<String, Object> getLocalExtension() {
            return localExtension;
        }

        public void setLocalExtension(Map<String, Object> extension) {
            localExtension = extension;
        }

        public String getPushContent() {
            return pushContent;
        }

        public void setPushContent(String pushContent) {
            this.pushContent = pushContent;
        }

        public Map<String, Object> getPushPayload() {
            return pushPayload;
        }

        public void setPushPayload(Map<String, Object> payload) {
            pushPayload = payload;
        }

        public MemberPushOption getMemberPushOption() {
            return memberPushOption;
        }

        public void setMemberPushOption(MemberPushOption option) {
            memberPushOption = option;
        }

        public boolean isRemoteRead() {
            return remoteRead;
        }

        /** Every account here runs on Android (client type 1). */
        public int getFromClientType() {
            return 1;
        }

        public NIMAntiSpamOption getNIMAntiSpamOption() {
            return antiSpamOption;
        }

        public void setNIMAntiSpamOption(NIMAntiSpamOption option) {
            antiSpamOption = option;
        }
    }
}
