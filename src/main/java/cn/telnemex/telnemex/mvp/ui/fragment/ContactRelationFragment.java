/*
 * Shows one relation list in the shared pull-to-refresh layout, with an alphabet side bar added.
 * The relation type travels in the arguments bundle and is read again on every refresh. The
 * presenter hands back its adapter through setPresenter. That adapter is both attached to the list
 * and kept, so a touched letter can be mapped to a row.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.SideBar;
import cn.telnemex.telnemex.di.DaggerContactRelationComponent;
import cn.telnemex.telnemex.di.module.ContactRelationModule;
import cn.telnemex.telnemex.mvp.adapter.ContactAdapter2;
import cn.telnemex.telnemex.mvp.contract.ContactContract;
import cn.telnemex.telnemex.mvp.presenter.ContactRelationPresenter;
import cn.telnemex.telnemex.mvp.ui.fragment.message.MessageListFragment;

import com.jess.arms.di.component.AppComponent;

/**
 * 关注、好友、粉丝列表（按首字母索引）
 */
public class ContactRelationFragment extends MessageListFragment<ContactRelationPresenter> implements ContactContract.ContactView {
    /**
     * Null until the presenter calls setPresenter; scrollToLetter checks for that.
     */
    private ContactAdapter2 adapter;

    /**
     * @param relationType 1关注 2好友 4粉丝
     */
    public static ContactRelationFragment newInstance(int relationType) {
        ContactRelationFragment fragment = new ContactRelationFragment();
        Bundle args = new Bundle();
        // The key must match the one onRefresh reads. It lives in the arguments rather than a
        // field so it is restored along with the fragment.
        args.putInt("relationType", relationType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerContactRelationComponent.builder()
                .appComponent(appComponent)
                .contactRelationModule(new ContactRelationModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        // A replacement layout must still contain message_list_srl and message_list_rv, which the
        // base initView looks up, plus the side bar and its dialog view used in initData.
        return R.layout.fragment_contact_relation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SideBar sideBar = getView().findViewById(R.id.contact_right_sidrbar);
        sideBar.setTextView(getView().findViewById(R.id.contact_right_dialog));
        sideBar.setOnTouchingLetterChangedListener(ContactRelationSideBarListener.create(this));
    }

    @Override
    public void onRefresh() {
        // Runs on pull-down and from the base class's visibility hook. It always asks for page 1
        // of the type given at creation, e.g. 4 for the third tab built by ContactListFragment.
        mPresenter.loadRelations(true, 1, getArguments().getInt("relationType"));
    }

    void scrollToLetter(String letter) {
        // Only the first character of letter is looked up. A result of -1 means no row was found,
        // or no adapter has arrived yet, and the list then stays where it is.
        int position = adapter == null ? -1 : adapter.findLetterPosition(letter.charAt(0));
        if (position != -1) mRecyclerView.scrollToPosition(position);
    }

    @Override
    public View getRootView() {
        return getView();
    }

    @Override
    public void setPresenter(ContactAdapter2 adapter) {
        // Kept for scrollToLetter as well as handed to the base list.
        this.adapter = adapter;
        setAdapter(adapter);
    }
}
