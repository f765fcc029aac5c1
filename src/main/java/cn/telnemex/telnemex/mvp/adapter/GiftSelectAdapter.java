/*
 * Shows gifts in one of two modes chosen by viewType. With 100, each row shows the gift name with
 * a count looked up in giftSums and a greyed price. With any other value, the user can pick one
 * gift, using the same tick-moving logic as single selection. getSelectedPosition reports the
 * choice, with 1000 meaning none. setGiftSums swaps the counts and rebinds every row.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.mvp.model.bean.GiftSumListBean;
import cn.telnemex.telnemex.mvp.model.bean.db.GiftBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物列表
 */
public class GiftSelectAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {

    private RecyclerView recyclerView;
    /**
     * Only selectedPosition starts at 1000; viewType is set by the constructor.
     */
    private int viewType,selectedPosition = 1000;
    private ArrayList<GiftSumListBean> giftSums;

    public void setGiftSums(ArrayList<GiftSumListBean> giftSums) {
        this.giftSums = giftSums;
        // A full rebind makes the visible rows run bindGiftSum again with the new counts.
        notifyDataSetChanged();
    }

    public GiftSelectAdapter(@LayoutRes int layoutResId, @Nullable List<GiftBean> data, RecyclerView recyclerView, int viewType,ArrayList<GiftSumListBean> giftSums) {
        super(layoutResId, data);
        this.recyclerView = recyclerView;
        this.viewType = viewType;
        this.giftSums = giftSums;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GiftBean item) {
        ImageView image = helper.getView(R.id.item_gift_list_image);
        ImageLoader2.loadImage(item.giftImage, image);

        helper.setText(R.id.item_gift_list_price, "(" + item.giftPrice + "聊币)");

        //100 时显示礼物数量，否则可选择
        if (viewType == 100) {

            // Count mode attaches no click listener, so no row can be selected there.
            bindGiftSum(helper, item);

        } else {

            bindSelectClick(helper, item);

        }

    }

    private void bindGiftSum(BaseViewHolder helper, GiftBean item) {

        // Starts at zero, so a gift missing from giftSums shows, for example, "Rose*0".
        helper.setText(R.id.item_gift_list_name, item.giftName +"*"+ 0);

        // A null giftSums skips the scan and keeps zero; if several entries share a giftId, the
        // last match sets the text.
        for (int i = 0; giftSums != null && i < giftSums.size(); i++) {

            // item.id must be non-null, since equals is called on it.
            if (item.id.equals(giftSums.get(i).giftId)) {

                helper.setText(R.id.item_gift_list_name, item.giftName +"*"+ giftSums.get(i).giftInCnt);

            }

        }

        // The price is drawn in the minor_text colour only in count mode.
        helper.setTextColor(R.id.item_gift_list_price,AppUtils.getResources().getColor(R.color.minor_text));

    }

    private void bindSelectClick(BaseViewHolder helper, final GiftBean item){

        final int position = helper.getPosition();

        helper.setText(R.id.item_gift_list_name, item.giftName);
        // The tick is visible only on the row whose bound position equals selectedPosition.
        helper.setGone(R.id.item_gift_list_select_iv, position == selectedPosition);

        //设置监听
        helper.setOnClickListener(R.id.item_gift_list_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap on the row already selected leaves everything unchanged.
                if (position != selectedPosition) {

                    // The previous row's tick is hidden through its current view when that row is
                    // on screen; an off-screen row clears its tick when it is bound again.
                    if (selectedPosition != 1000) {
                        // The previous row is null when it is not laid out; its tick then clears
                        // when that row is bound again.
                        View prevView = recyclerView.getLayoutManager().findViewByPosition(selectedPosition);
                        if (prevView != null) {
                            ImageView prevImageView = prevView.findViewById(R.id.item_gift_list_select_iv);
                            prevImageView.setVisibility(View.GONE);
                        }
                    }

                    helper.setGone(R.id.item_gift_list_select_iv, true);

                    // Updated last, so the next tap clears this row's tick.
                    selectedPosition = position;
                }

            }
        });
    }


    /**
     * Returns 1000 when the user has not picked anything; otherwise it returns the adapter
     * position of the pick.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }
}
