/*
 * Binds leaderboard rows: rank, display name, avatar, and a figure that depends on type. Type 1
 * shows the total reward in 聊币, 2 shows how many people were recommended, and 3 shows the
 * formatted registration date.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.mvp.model.bean.RecommendBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 排行榜
 */
public class PrizeRankAdapter extends BaseQuickAdapter<RecommendBean.TopInfoBean, BaseViewHolder> {

    private int type;

    public PrizeRankAdapter(@LayoutRes int layoutResId, @Nullable List<RecommendBean.TopInfoBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean.TopInfoBean item) {
        //排名
        if(!DateTextUtils.isBlank(item.rownum)){
            // The rank is written only when rownum is non-blank.
            helper.setText(R.id.item_prize_rank_num,item.rownum);
        }
        //昵称
        if(!DateTextUtils.isBlank(item.remarkName)){
            helper.setText(R.id.item_prize_rank_nickname,item.remarkName);
        }else{
            // Without a remark name, the nickname is always masked; there is no specialist check
            // here.
            helper.setText(R.id.item_prize_rank_nickname,DateTextUtils.maskName(item.nickName));
        }
        //头像
        ImageView icon = helper.getView(R.id.item_prize_rank_icon);
        ImageLoader2.loadUserPhoto(item.photo,icon);
        //奖励数额
        TextView gainMoney = helper.getView(R.id.item_prize_rank_gain_money);
        // Any type other than 1, 2 or 3 leaves the figure view untouched.
        switch (type) {
            case 1://奖励榜
                gainMoney.setText("共奖励"+item.amt+"聊币");
                break;
            case 2://推荐榜
                gainMoney.setText("共推荐"+item.cnt+"人");

                break;
            case 3://注册时间
                if(!DateTextUtils.isBlank(item.registerDate)){
                    // registerDate must hold a numeric string, since Long.parseLong throws
                    // NumberFormatException otherwise.
                    gainMoney.setText(DateTextUtils.formatDateTime(Long.parseLong(item.registerDate)));
                }
                break;
        }
    }


}
