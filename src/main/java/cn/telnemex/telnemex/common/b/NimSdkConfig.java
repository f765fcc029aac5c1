/*
 * Builds the SDKOptions used to start the NIM SDK. buildSdkOptions sets the storage root,
 * preloading of attachment thumbnails and their size, the user info provider, read-receipt sync,
 * animated thumbnails and a fixed notification text. It then calls applyServerConfig last, which
 * copies an app key or server addresses from NimServerConfig only when those are present. The
 * values depend on AppUtils.getContext(), so that context must be available before this is called.
 */
package cn.telnemex.telnemex.common.b;

import android.os.Environment;
import android.text.TextUtils;

import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.ChatUserInfoProvider;

import com.netease.nim.uikit.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.ServerAddresses;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 网易云信SDK配置类
 */

public class NimSdkConfig {

    /**
     * Every notification shows the same fixed text whatever the sender or message, and the ticker
     * text is empty.
     */
    private static MessageNotifierCustomization notifierCustomization = new MessageNotifierCustomization() {
        @Override
        public String makeNotifyContent(String nick, IMMessage message) {
            return "咨聊提示：你有一条新的私信消息，请尽快查看";
        }

        @Override
        public String makeTicker(String nick, IMMessage message) {
            return "";
        }
    };


    public static SDKOptions buildSdkOptions() {
        SDKOptions options = new SDKOptions();
        // 配置保存图片，文件，log等数据的目录
        String sdkPath = Environment.getExternalStorageDirectory() + "/"  + AppUtils.getContext().getPackageName() + "/nim";

        // Example: for package com.example the root becomes the external storage path followed by
        // /com.example/nim.
        options.sdkStorageRootPath = sdkPath;
        // 配置数据库加密秘钥
        options.databaseEncryptKey = "YOUR_DATABASE_ENCRYPT_KEY";
        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;
        // 配置附件缩略图的尺寸大小
        options.thumbnailSize = MsgViewHolderThumbBase.getImageMaxEdge();
        // 用户信息提供者
        options.userInfoProvider = new ChatUserInfoProvider(AppUtils.getContext());
        // 定制通知栏提醒文案
        options.messageNotifierCustomization=notifierCustomization;
        // 在线多端同步未读数
        options.sessionReadAck = true;
        //设置gif和apng表情缩略图模式为动态缩略图
        options.animatedImageThumbnailEnabled = true;
        // This runs after the other fields are set. Because both NimServerConfig lookups return
        // null, appKey and serverConfig are left as SDKOptions has them.
        applyServerConfig(options);
        return options;
    }

    private static void applyServerConfig(SDKOptions options) {
        String appKey = NimServerConfig.getAppKey();
        // A null or empty key leaves options.appKey untouched.
        if (!TextUtils.isEmpty(appKey)) {
            options.appKey = appKey;
        }
        ServerAddresses serverAddresses = NimServerConfig.getServerAddresses();
        // A null result leaves options.serverConfig unchanged.
        if(serverAddresses != null){
            options.serverConfig = serverAddresses;
        }

    }


}
