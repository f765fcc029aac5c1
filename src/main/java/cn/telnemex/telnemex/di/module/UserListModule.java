/*
 * Supplies the parts of the user list screen from the view passed in at construction: the view
 * itself, the model, an RxPermissions and a GridLayoutManager built on the view's activity, and a
 * UserListAdapter over a List<User>. provideAdapter takes its list as an argument, so the list
 * from provideUserList reaches the adapter only through whatever wires the two together.
 */
package cn.telnemex.telnemex.di.module;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.telnemex.telnemex.mvp.adapter.UserListAdapter;
import cn.telnemex.telnemex.mvp.contract.UserListContract;
import cn.telnemex.telnemex.mvp.model.UserModel;
import cn.telnemex.telnemex.mvp.model.bean.User;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class UserListModule {
    private UserListContract.UserListView view;

    public UserListModule(UserListContract.UserListView view) {
        this.view = view;
    }

    @ActivityScope
    UserListContract.UserListView provideView() {
        return this.view;
    }

    @ActivityScope
    UserListContract.UserListModel provideModel(UserModel model) {
        return model;
    }

    @ActivityScope
    RxPermissions provideRxPermissions() {
        return new RxPermissions(view.getActivity());
    }

    @ActivityScope
    RecyclerView.LayoutManager provideLayoutManager() {
        // The 2 is the span count, so items are laid out two to a row.
        return new GridLayoutManager(view.getActivity(), 2);
    }

    @ActivityScope
    List<User> provideUserList() {
        return new ArrayList<>();
    }

    @ActivityScope
    RecyclerView.Adapter provideAdapter(List<User> list) {
        return new UserListAdapter(list);
    }
}
