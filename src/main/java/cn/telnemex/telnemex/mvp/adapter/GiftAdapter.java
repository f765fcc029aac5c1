/*
 * Shows gifts with their image, name and price in 聊币, and keeps one selected row marked by a tick.
 * selectedPosition holds the chosen adapter position, with 1000 meaning nothing is chosen yet.
 * convert shows the tick only on the matching row, and a click moves the tick by editing the old
 * and new row views directly rather than rebinding.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.model.bean.db.GiftBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 礼物列表
 */
public class GiftAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {

    private RecyclerView recyclerView;
    /**
     * 1000 is the "none selected" marker, so a row bound at position 1000 would show the tick.
     */
    private int selectedPosition = 1000;

    public GiftAdapter(@LayoutRes int layoutResId, @Nullable List<GiftBean> data, RecyclerView recyclerView) {
        super(layoutResId, data);
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean item) {

        // The position is captured at bind time, and the click listener below compares it with
        // selectedPosition.
        final int position = helper.getPosition();

        ImageView image = helper.getView(R.id.item_gift_list_image);
        ImageLoader2.loadImage(item.giftImage, image);

        helper.setText(R.id.item_gift_list_name, item.giftName);
        helper.setText(R.id.item_gift_list_price, "(" + item.giftPrice + "聊币)");
        // In BaseQuickAdapter, setGone(id, true) makes the view visible and false sets it GONE, so
        // only the selected row shows the tick.
        helper.setGone(R.id.item_gift_list_select_iv, position == selectedPosition);

        //设置监听
        helper.setOnClickListener(R.id.item_gift_list_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the row that is already selected does nothing; there is no way to
                // deselect.
                if (position != selectedPosition) {

                    // The previous tick is cleared through its current view when that row is
                    // on screen; otherwise it is cleared when the row is bound again.
                    if (selectedPosition != 1000) {
                        // findViewByPosition returns null when that row is not laid out, so the
                        // null check skips rows that are off screen.
                        View prevView = recyclerView.getLayoutManager().findViewByPosition(selectedPosition);
                        if (prevView != null) {
                            ImageView prevImageView = prevView.findViewById(R.id.item_gift_list_select_iv);
                            prevImageView.setVisibility(View.GONE);
                        }
                    }

                    helper.setGone(R.id.item_gift_list_select_iv, true);

                    // Stored after the views are updated, so the next click knows which tick to
                    // clear.
                    selectedPosition = position;
                }

            }
        });
    }

}
