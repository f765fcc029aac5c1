/*
 * Binds account ledger entries to rows: it picks a type code and a timestamp from the entry
 * according to mode, maps the code to a label, and writes the amount with a sign that depends on
 * the code.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.mvp.model.bean.AccountBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BillListAdapter extends BaseQuickAdapter<AccountBean, BaseViewHolder> {


    /**
     *  1：按 accountMsgType 和 tradeTime 显示，其他：按 billType 和 endTime 显示
     */
    private int mode;

    public BillListAdapter(@LayoutRes int layoutResId, @Nullable List<AccountBean> data, int mode) {
        super(layoutResId, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder holder, AccountBean item) {

        String type = "";
        // -2 is only a starting value; both branches below overwrite it before the switch.
        int intType = -2;

        if (mode == 1) {
            // Integer.parseInt throws NumberFormatException on a null, empty or non-numeric code,
            // so every entry needs a numeric code in the field that the mode reads.
            intType = Integer.parseInt(item.accountMsgType);
            holder.setText(R.id.item_bill_list_time, DateTextUtils.formatDateTime(item.tradeTime));
        } else {
            intType = Integer.parseInt(item.billType);
            holder.setText(R.id.item_bill_list_time, DateTextUtils.formatDateTime(item.endTime));
        }
        // Codes with no case here, such as 12 or any negative number, leave the label as the empty
        // string.
        switch (intType) {
            case 0:

                type = mContext.getString(R.string.text_account_watch);
                break;
            case 1:
                type = mContext.getString(R.string.text_account_service);
                break;
            case 2:
                type = mContext.getString(R.string.text_account_req_see);
                break;
            case 3:
                type = mContext.getString(R.string.text_account_grab_single);
                break;
            case 4:
                type = mContext.getString(R.string.text_account_reg);
                break;
            case 5:
                type = mContext.getString(R.string.text_account_cash_success);
                break;
            case 6:
                type = mContext.getString(R.string.text_account_cash_ask_for);
                break;
            case 7:
                type = mContext.getString(R.string.text_account_cash_no);
                break;
            case 8:
                type = mContext.getString(R.string.text_account_msg);
                break;
            case 9:
                type = mContext.getString(R.string.text_account_msg_cash);
                break;
            case 10:
                type = mContext.getString(R.string.text_account_zs);
                break;
            case 11:
                type = mContext.getString(R.string.text_account_hd);
                break;
            case 13:
                type = mContext.getString(R.string.text_tuijian_tic);
                break;
            case 14:
                type = mContext.getString(R.string.text_yaoqing_nanx);
                break;
            case 15: //退款
                type = "退款支出";
                break;
            case 16: //退款
                type = "退款收入";
                break;
        }



        holder.setText(R.id.item_bill_list_type, type);
        // Codes 0, 2, 5, 8, 10 and 15 are shown as spending with a minus sign, 7 with no sign, and
        // every other code, including unmatched ones, with a plus sign. Example: code 16 with amt
        // 50 shows "+50聊币", code 15 with amt 50 shows "-50聊币".
        if (intType == 0 || intType == 2 || intType == 8 || intType == 10 || intType == 5 || intType == 15) {
            holder.setText(R.id.item_bill_list_money, "-" + item.amt + "聊币");
        } else if (intType == 7) {
            holder.setText(R.id.item_bill_list_money, item.amt + "聊币");
        } else {
            holder.setText(R.id.item_bill_list_money, "+" + item.amt + "聊币");
        }





    }
}
