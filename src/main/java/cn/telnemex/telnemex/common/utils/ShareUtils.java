/*
 * Builds share links and sends web-page shares through the Umeng social SDK. buildShareUrl
 * produces the URL that shareWebPage wraps in a UMWeb card with a title, description and
 * thumbnail. The card is posted to one chosen platform, and the caller's listener is notified of
 * the result. The public static title strings are read from string resources when the class is
 * first loaded, so AppUtils must be able to resolve resources by then.
 */
package cn.telnemex.telnemex.common.utils;

import android.app.Activity;
import android.text.TextUtils;

import cn.telnemex.telnemex.R;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Description:分享工具类
 */
public class ShareUtils {
    public static String shareTextDefault = "";
    /**
     * These keep the text resolved at class load unless they are reassigned.
     */
    public static String wxSpaceTitle = AppUtils.getString(R.string.wx_space);
    public static String wxFriendsTitle = AppUtils.getString(R.string.wx_friends);
    public static String qqSpaceTitle = AppUtils.getString(R.string.qq_space);
    public static String qqFriendsTitle = AppUtils.getString(R.string.qq_friends);
    public static String sinaSpaceTitle = AppUtils.getString(R.string.sina_space);
    public static String facebookSpaceTitle = AppUtils.getString(R.string.facebook_space);
    public static String twitterSpaceTitle = AppUtils.getString(R.string.twitter_space);
    public static String twitterFriendsTitle = AppUtils.getString(R.string.twitter_space);
    public static String twitterExtraTitle = AppUtils.getString(R.string.twitter_space);

    public static String shareFieldK = "";
    public static String shareFieldL = "";
    public static String shareFieldM = "";
    public static String shareFieldN = "";
    public static String shareFieldO = "";
    public static String shareFieldP = "";
    public static String shareFieldQ = "";
    public static String shareFieldR = "";
    public static String shareFieldS = "";
    public static String shareFieldT = "";
    public static String shareFieldU = "";
    public static String shareFieldV = "";
    public static String shareFieldW = "";
    public static String shareFieldX = "";

    /**
     * Null or empty values become empty parameters rather than "null". For example, ("", "7",
     * "base") gives "base/index.html?targetCustomerId=&code=7". Values are appended as given, with
     * no URL encoding.
     */
    public static String buildShareUrl(String targetCustomerId, String code, String shareHtml) {
        return shareHtml +
                "/index.html?targetCustomerId=" + (TextUtils.isEmpty(targetCustomerId) ? "" : targetCustomerId) +
                "&code=" + (TextUtils.isEmpty(code) ? "" : code);
    }

    public static void shareWebPage(Activity activity, String title, String textContent, String shareHtmlUrl, UMImage umImage, SHARE_MEDIA share_media, UMShareListener umShareListener) {
        // umImage must be non-null, since this log line dereferences it.
        AvLog.log("shareHtmlUrl:   " + shareHtmlUrl + "\n  title  " + title + "\n  textContent  " + textContent +
                "\n  share_media  " + share_media + "\n  umImage  " + umImage.asUrlImage());

        UMWeb umWeb = new UMWeb(shareHtmlUrl);
        umWeb.setTitle(title);
        umWeb.setThumb(umImage);
        umWeb.setDescription(textContent);

        ShareAction shareAction = new ShareAction(activity);
        // textContent is used both as the card description and as the share text. share() starts
        // the share, and results arrive on umShareListener.
        shareAction.withText(textContent)
                .withMedia(umWeb)
                .setPlatform(share_media)
                .setCallback(umShareListener)
                .share();
    }
}
