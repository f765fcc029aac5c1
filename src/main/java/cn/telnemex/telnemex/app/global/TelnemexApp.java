/*
 * Holds process-wide session state in static fields that any screen reads directly: customerId,
 * userBean, loggedIn and a few call and profile flags. login, logout and restoreUser keep the
 * first three consistent and persist the user as Gson JSON through PreferenceUtils. Start-up order
 * matters: the MVPArms delegate is built in attachBaseContext, which runs before onCreate.
 * onCreate then sets the static context and handler, opens the database, initialises NIM and
 * reloads the saved user.
 */
package cn.telnemex.telnemex.app.global;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import cn.telnemex.telnemex.common.b.NimSdkConfig;
import cn.telnemex.telnemex.common.utils.PreferenceUtils;
import cn.telnemex.telnemex.common.utils.im.attachment.CustomAttachmentParser;
import cn.telnemex.telnemex.greendao.gen.DaoMaster;
import cn.telnemex.telnemex.greendao.gen.DaoSession;
import cn.telnemex.telnemex.mvp.model.bean.SpecHomePageBean;
import cn.telnemex.telnemex.mvp.model.bean.UserBean;
import cn.telnemex.telnemex.mvp.ui.activity.avchat.b.AVChatProfile;

import com.google.gson.Gson;
import com.jess.arms.base.App;
import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.di.component.AppComponent;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.msg.MsgService;

/**
 * The application: sets up MVPArms (through the manifest's GlobalConfiguration), the greenDAO session and
 * NIM with the app's attachment parser and incoming-call observer, and holds the signed-in user, which
 * survives a restart.
 */
public class TelnemexApp extends Application implements App {
    /**
     * Preference key for the user serialised as JSON; an empty value means nobody is signed in.
     */
    private static final String KEY_USER = "key_user_bean";

    /**
     * Always equals userBean.customerId while signed in and "" otherwise; only login, logout and
     * restoreUser change it here.
     */
    public static String customerId = "";
    public static UserBean userBean;
    public static boolean loggedIn;
    /**
     * Cleared by logout so a later user never sees the previous user's page data.
     */
    public static SpecHomePageBean specHomePage;
    public static boolean callActive;
    public static String userLabel;
    public static String extraText;
    public static boolean hasExtraFlag;

    /**
     * Assigned in onCreate; getAppContext and getMainHandler return null if called before that.
     */
    private static TelnemexApp instance;
    private static Handler mainHandler;
    private AppDelegate appDelegate;
    private DaoSession daoSession;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The delegate must exist here because attachBaseContext runs before onCreate, and
        // onCreate calls appDelegate.onCreate.
        appDelegate = new AppDelegate(base);
        appDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code running during the rest of start-up can already use getAppContext
        // and getMainHandler.
        instance = this;
        mainHandler = new Handler(getMainLooper());
        appDelegate.onCreate(this);
        // greenDAO's DevOpenHelper drops and recreates every table when the schema version rises,
        // so stored rows do not survive an upgrade.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "telnemex.db", null).getWritableDb()).newSession();
        // No LoginInfo is passed, so NIM does not sign in automatically at start-up.
        NIMClient.init(this, null, NimSdkConfig.buildSdkOptions());
        // Registered before any message arrives, so received custom attachments are decoded by the
        // app's parser.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachmentParser());
        // The true argument registers the observer; each incoming call is passed on with its chat
        // type's numeric value.
        AVChatManager.getInstance().observeIncomingCall(data -> AVChatProfile.getInstance().launchWhenReady(data, data.getChatType().getValue()), true);
        com.fm.openinstall.OpenInstall.init(this);
        // Runs last so loggedIn and customerId are correct before the first activity checks them.
        restoreUser();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only on emulators, so this teardown does not run on real
        // devices.
        appDelegate.onTerminate(this);
    }

    @Override
    public AppComponent getAppComponent() {
        return appDelegate.getAppComponent();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * The user must be non-null because its customerId is read at once; the session is persisted
     * immediately.
     */
    public static void login(UserBean user) {
        userBean = user;
        customerId = user.customerId;
        loggedIn = true;
        saveUser();
    }

    /** Keeps the current user across restarts. */
    public static void saveUser() {
        // A null user is stored as "", which restoreUser reads back as signed out.
        PreferenceUtils.putString(KEY_USER, userBean == null ? "" : new Gson().toJson(userBean));
    }

    /**
     * Resets the session fields and specHomePage only; callActive, userLabel, extraText and
     * hasExtraFlag keep their values.
     */
    public static void logout() {
        userBean = null;
        customerId = "";
        loggedIn = false;
        specHomePage = null;
        saveUser();
    }

    private static void restoreUser() {
        String json = PreferenceUtils.getString(KEY_USER);
        // A missing or empty value gives a null user; otherwise the JSON written by saveUser is
        // parsed back.
        userBean = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserBean.class);
        customerId = userBean == null ? "" : userBean.customerId;
        // loggedIn is derived from whether a user was restored, so the three fields agree after a
        // restart.
        loggedIn = userBean != null;
    }
}
