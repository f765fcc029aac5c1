/*
 * Binds each RechargeBean to a recharge row: the checkbox mirrors the item's isChecked flag, and
 * the amount is shown twice with two unit suffixes. A bonus label is shown only when both the
 * item's isShowGiveaway flag is set and giveawayMoney is non-blank. setGiveawayVisible rewrites
 * that flag on every item, and then redraws the list so that convert applies it.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.CheckBox;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.mvp.model.bean.RechargeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RechargeListAdapter extends BaseQuickAdapter<RechargeBean, BaseViewHolder> {

    private BaseQuickAdapter.OnItemClickListener listener;

    public RechargeListAdapter(@LayoutRes int layoutResId, @Nullable List<RechargeBean> data, BaseQuickAdapter.OnItemClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeBean item) {

        CheckBox checkBox = helper.getView(R.id.item_recharge_list_checkbox);
        // Set on every bind so that a recycled row never keeps the checked state of the item it
        // showed before.
        checkBox.setChecked(item.isChecked);

        // For example, isShowGiveaway true with giveawayMoney "10" shows "+10" plus the unit
        // suffix. A blank amount hides the label even when the flag is on.
        if (item.isShowGiveaway && !DateTextUtils.isBlank(item.giveawayMoney)) {
            helper.setVisible(R.id.item_recharge_giveaway, true);
            helper.setText(R.id.item_recharge_giveaway, "+" + item.giveawayMoney + "聊币");
        } else {
            helper.setVisible(R.id.item_recharge_giveaway, false);
            // Clearing the text as well as hiding the label keeps a reused row from holding an old
            // bonus amount.
            helper.setText(R.id.item_recharge_giveaway, "");
        }

        helper.setText(R.id.item_recharge_list_zibi, item.money + "聊币");
        helper.setText(R.id.item_recharge_list_renminbi, item.money + "元");
    }


    /**
     * Changes only the isShowGiveaway flag on the items in getData(). notifyDataSetChanged then
     * rebinds the visible rows, because convert is what reads the flag.
     */
    public void setGiveawayVisible(boolean isVisible){
        List<RechargeBean> dataList = getData();
        for (int i = 0; i < dataList.size(); i++) {
            if (isVisible){
                dataList.get(i).isShowGiveaway = true;
            }else{
                dataList.get(i).isShowGiveaway = false;
            }
        }
        notifyDataSetChanged();
    }

}
