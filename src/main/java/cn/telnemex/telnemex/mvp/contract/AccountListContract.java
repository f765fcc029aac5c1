/*
 * Declares the view and model pair for a paged account list. The model yields a BaseJson-wrapped
 * list of AccountBean records for one page, given userId, type, keyWord, pageNum and pageSize. The
 * view exposes its Activity and accepts a BillListAdapter through setPresenter.
 */
package cn.telnemex.telnemex.mvp.contract;

import android.app.Activity;

import cn.telnemex.telnemex.mvp.adapter.BillListAdapter;
import cn.telnemex.telnemex.mvp.model.bean.AccountBean;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * ++ 账户列表
 */
public interface AccountListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface AccountListView extends IView {
        Activity getActivity();

        void setPresenter(BillListAdapter presenter);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface AccountListModel extends IModel {
        Observable<BaseJson<List<AccountBean>>> queryAccounts(String userId, String type, String keyWord, int pageNum, int pageSize);
    }
}
