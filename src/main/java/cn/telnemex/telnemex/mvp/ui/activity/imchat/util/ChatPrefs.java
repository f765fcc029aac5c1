/*
 * Reads and writes string and boolean values in the single private SharedPreferences file
 * "telnemex_android", which every method opens by name. The public static fields hold the key
 * names that callers pass in. Each write calls commit, so it is saved to disk before the method
 * returns.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ChatPrefs {

	/**
	 * These key fields are public, static and not final, so any code can reassign them, and a
	 * change affects every later lookup that uses the field.
	 */
	public static String chargeFlag = "isChargeFlag";
	public static String faqUpdateTime = "FAQ_UPDATE_TIME";
	public static String faqQuestion = "FAQ_QUESTION";
	public static String shortVideoPayNotify = "SHORT_VIDEO_PAY_NOTIFY";
	public static String awardPraiseTipsFlag = "AWARD_PRAISE_TIPS_FLAG";
	public static String homeRichRankTipsFlag = "HOME_RICH_RANK_TIPS_FLAG";
	public static String videoRecorderTipsFlag = "VIDEO_RECORDER_TIPS_FLAG";
	public static String videoGiftTips = "iv_video_gift_tips";
	public static String shortVideoPayFollowNotify = "SHORT_VIDEO_PAY_FOLLOW_NOTIFY";
	public static String shortVideoPayGiftNotify = "SHORT_VIDEO_PAY_GIFT_NOTIFY";
	public static String shortVideoFollowTipsFlag = "SHORT_VIDEO_FOLLOW_TIPS_FLAG";
	public static String shortVideoGiftTipsFlag = "SHORT_VIDEO_GIFT_TIPS_FLAG";
	public static String dynamicNearTipsFlag = "DYNAMIC_NEAR_TIPS_FLAG";
	public static String shortVideoDynamicNearPayNotify = "SHORT_VIDEO_DYNAMIC_NEAR_PAY_NOTIFY";
	public static String shortVideoDynamicFollowPayNotify = "SHORT_VIDEO_DYNAMIC_FOLLOW_PAY_NOTIFY";
	public static String shortVideoDynamicPersonalPayNotify = "SHORT_VIDEO_DYNAMIC_PERSONAL_PAY_NOTIFY";
	public static String smallVideoPersonalTipsFlag = "SMALL_VIDEO_PERSONAL_TIPS_FLAG";
	public static String shortVideoPersonalPayNotify = "SHORT_VIDEO_PERSONAL_PAY_NOTIFY";
	public static String shortVideoDynamicPersonalTipsFlag = "SHORT_VIDEO_DYNAMIC_PERSONAL_TIPS_FLAG";
	public static String shortVideoRecorderTips = "SHORT_VIDEO_RECORDER_TIPS";
	public static String dynamicCurrentSelectedLocation = "DYNAMIC_CURRENT_SELECTED_LOCATION";

	/**
	 * These three keys sit apart from the chat and video flags, but they are stored in the same
	 * file.
	 */
	public static String ignoreVersion = "IGNO_VERTION";
	public static String baseUrl = "key_baseurl";
	public static String ossEndpoint = "key_oss_endpoint";

	public static void putString(Context context, String key, String value) {
		// commit writes synchronously on the calling thread, so calling this on the main thread
		// blocks it until the write finishes.
		context.getSharedPreferences("telnemex_android", Context.MODE_PRIVATE)
				.edit().putString(key, value).commit();
	}

	public static String getString(Context context, String key, String defValue) {
		return context.getSharedPreferences("telnemex_android",
				Context.MODE_PRIVATE).getString(key, defValue);
	}

	/**
	 * Does the same as putString, in separate steps through an explicit Editor.
	 */
	public static void putStringCommit(Context context, String key, String value) {
		SharedPreferences preferences = context
				.getSharedPreferences("telnemex_android",
						Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = preferences.edit();
		edit.putString(key, value);
		edit.commit();
	}




	public static boolean getBoolean(Context context, String key) {
		// An absent key reads as false; a key that holds a non-boolean value throws
		// ClassCastException, as SharedPreferences does.
		return context.getSharedPreferences("telnemex_android",
				Context.MODE_PRIVATE).getBoolean(key, false);

	}

	public static boolean getBoolean(Context context, String key,
                                      boolean defValue) {
		return context.getSharedPreferences("telnemex_android",
				Context.MODE_PRIVATE).getBoolean(key, defValue);
	}

	/**
	 * Returns null when the key is absent, so callers can tell "never set" apart from an empty
	 * string.
	 */
	public static String getStringOrNull(Context context, String key) {
		return context.getSharedPreferences("telnemex_android",
				Context.MODE_PRIVATE).getString(key, null);
	}

	public static void putBoolean(Context mContext, String key, boolean value) {
		// Like the other writers, this commits synchronously.
		getPrefs(mContext).edit().putBoolean(key, value).commit();
	}

	private static SharedPreferences getPrefs(Context context) {
		// Every method passes this same file name and mode, so if the file name changes here it
		// must also change in each method that repeats it.
		SharedPreferences result = context.getSharedPreferences(
				"telnemex_android", Context.MODE_PRIVATE);
		return result;
	}
}
