/*
 * Routes list item clicks to ConversationActivity.onListItemClick with the same parent, view,
 * position and id. The constructor is private, so create is the only way to build one.
 */
package cn.telnemex.telnemex.mvp.ui.activity.imchat;

import android.view.View;
import android.widget.AdapterView;

final class ConversationItemClickListener implements AdapterView.OnItemClickListener {
    private final ConversationActivity activity;

    private ConversationItemClickListener(ConversationActivity conversationActivity) {
        this.activity = conversationActivity;
    }

    public static AdapterView.OnItemClickListener create(ConversationActivity conversationActivity) {
        return new ConversationItemClickListener(conversationActivity);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.onListItemClick(parent, view, position, id);
    }
}
