/*
 * Recent-chats list on the shared message-list base. Besides the usual inject, refresh and adapter
 * callback, it has the presenter register observers once its data setup runs.
 */
package cn.telnemex.telnemex.mvp.ui.fragment.message;

import android.os.Bundle;

import cn.telnemex.telnemex.di.DaggerChatListComponent;
import cn.telnemex.telnemex.di.module.ChatListModule;
import cn.telnemex.telnemex.mvp.adapter.ChatListAdapter;
import cn.telnemex.telnemex.mvp.contract.LetterContract;
import cn.telnemex.telnemex.mvp.presenter.ChatListPresenter;

import com.jess.arms.di.component.AppComponent;

/**
 * 私信（最近聊天）
 */
public class ChatListFragment extends MessageListFragment<ChatListPresenter> implements LetterContract.LetterView {

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerChatListComponent.builder()
                .appComponent(appComponent)
                .chatListModule(new ChatListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Replaces the base's empty initData to register the presenter's observers; the loading
        // itself happens in onRefresh.
        mPresenter.registerObservers();
    }

    @Override
    public void onRefresh() {
        // Here the page comes first and the flag second, the reverse of the other lists' loaders.
        mPresenter.loadChats(1, true);
    }

    @Override
    public void setPresenter(ChatListAdapter adapter) {
        setAdapter(adapter);
    }
}
