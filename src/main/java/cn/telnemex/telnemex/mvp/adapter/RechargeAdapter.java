/*
 * Binds recharge options to checkbox rows that show the amount in 聊币 and in 元, plus an optional
 * bonus label. setGiveawayVisible switches the bonus label for every row at once.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.CheckBox;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.mvp.model.bean.RechargeBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RechargeAdapter extends BaseQuickAdapter<RechargeBean, BaseViewHolder> {


    public RechargeAdapter(@LayoutRes int layoutResId, @Nullable List<RechargeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeBean item) {
        CheckBox checkBox = helper.getView(R.id.item_dialog_recharge_list_checkbox);

        checkBox.setChecked(item.isChecked);

        // The bonus shows only when the flag is set and giveawayMoney is non-blank, so "5" gives
        // "+5聊币". Otherwise the label is hidden and its text cleared.
        if (item.isShowGiveaway && !DateTextUtils.isBlank(item.giveawayMoney)) {
            //赠送
            helper.setVisible(R.id.item_recharge_giveaway, true);
            helper.setText(R.id.item_recharge_giveaway, "+" + item.giveawayMoney + "聊币");
        } else {
            helper.setVisible(R.id.item_recharge_giveaway, false);
            helper.setText(R.id.item_recharge_giveaway, "");
        }

        // Both labels use money unchanged, so "30" shows as "30聊币" and "30元".
        helper.setText(R.id.item_dialog_recharge_list_zibi, item.money + "聊币");
        helper.setText(R.id.item_dialog_recharge_list_reminbi, item.money + "元");

    }

    /**
     * Writes the flag into every item, then redraws the whole list.
     */
    public void setGiveawayVisible(boolean visible) {
        List<RechargeBean> data = getData();
        for (int index = 0; index < data.size(); index++) {
            if (visible) {
                data.get(index).isShowGiveaway = true;
            } else {
                data.get(index).isShowGiveaway = false;
            }
        }
        notifyDataSetChanged();
    }
}
