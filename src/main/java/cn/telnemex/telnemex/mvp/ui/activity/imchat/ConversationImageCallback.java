/*
 * Forwards each image chosen through SendImageHelper to ConversationActivity.sendImageFile,
 * passing the file and its origin flag unchanged; because the constructor is private, instances
 * come only from create.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat;

import com.netease.nim.uikit.session.helper.SendImageHelper;

import java.io.File;

final class ConversationImageCallback implements SendImageHelper.Callback {
    private final ConversationActivity activity;

    private ConversationImageCallback(ConversationActivity conversationActivity) {
        this.activity = conversationActivity;
    }

    public static SendImageHelper.Callback create(ConversationActivity conversationActivity) {
        return new ConversationImageCallback(conversationActivity);
    }

    @Override
    public void sendImage(File file, boolean origin) {
        activity.sendImageFile(file, origin);
    }
}
