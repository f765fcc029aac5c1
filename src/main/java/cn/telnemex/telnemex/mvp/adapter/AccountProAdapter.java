/*
 * Binds each AccountProBean in a RecyclerView list to a row that shows its phone model and phone
 * version.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.model.bean.AccountProBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AccountProAdapter extends BaseQuickAdapter<AccountProBean,BaseViewHolder> {

    public AccountProAdapter(@LayoutRes int layoutResId, @Nullable List<AccountProBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountProBean item) {
        // Both text fields are set on every bind, so a recycled row never shows values from an
        // earlier item.
        helper.setText(R.id.item_account_pro_phoneModel, item.phoneModel);
        helper.setText(R.id.item_account_pro_phoneVersion, item.phoneVersion);

    }
}
