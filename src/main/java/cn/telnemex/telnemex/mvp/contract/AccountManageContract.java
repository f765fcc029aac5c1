/*
 * Pairs an account-management screen with its data source. The model pages through AccountBean
 * records by modelId and offers delete and update calls keyed by accountId, each returned as an
 * Observable of BaseJson. The view supplies its Activity, takes a BillListAdapter and shows toast
 * messages.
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
 * ++ 账户管理
 */
public interface AccountManageContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface AccountManageView extends IView {
        Activity getActivity();

        void setPresenter(BillListAdapter presenter);

        void showToast(String message);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface AccountManageModel extends IModel {
        Observable<BaseJson<List<AccountBean>>> queryAccountPage(String modelId, int pageNum, int pageSize);
        // 删除账户
        Observable<BaseJson<Object>> deleteAccount(String accountId);
        Observable<BaseJson<Object>> updateAccount(String accountId);
    }
}
