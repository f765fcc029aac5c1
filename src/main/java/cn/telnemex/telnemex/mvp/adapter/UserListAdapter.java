/*
 * Adapter for User items that inflates item_demo_recycle_list and wraps each row view in a
 * UserItemHolder, which does the binding.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.view.View;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.holder.UserItemHolder;
import cn.telnemex.telnemex.mvp.model.bean.User;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class UserListAdapter extends DefaultAdapter<User> {


    public UserListAdapter(List<User> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<User> getHolder(View v, int viewType) {
        return new UserItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is ignored, so every row shares this one layout.
        return R.layout.item_demo_recycle_list;
    }
}
