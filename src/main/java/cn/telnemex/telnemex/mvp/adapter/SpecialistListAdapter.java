/*
 * Binds one specialist card: the photo, name, city, job, an online-status badge, a rating and a
 * grid of domain tags. The tags come from splitting antistopDt on "、", and each piece becomes a
 * cell in the nested DomainTagAdapter. Tapping the photo uses a SpecialistListClickListener built
 * with this adapter and the bound item. openHomePage opens SpecHomePageActivity with that item's
 * customerId, speName and spePhoto.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.mvp.model.bean.SpecialistListBean;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import cn.telnemex.telnemex.mvp.ui.activity.SpecHomePageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SpecialistListAdapter extends BaseQuickAdapter<SpecialistListBean, BaseViewHolder> {

    public SpecialistListAdapter(@LayoutRes int layoutResId, @Nullable List<SpecialistListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialistListBean item) {

        ImageView imageView = helper.getView(R.id.item_specilist_list_icon);
        ImageLoader2.loadUserPhoto(item.spePhoto, imageView);
        helper.setText(R.id.item_specialist_name, item.speName);

        // A city ending in 市 loses that last character, so 广州市 is shown as 广州. A blank city leaves
        // the text view unchanged.
        if (!DateTextUtils.isBlank(item.usualCity)) {
            if(item.usualCity.endsWith("市")){
                helper.setText(R.id.item_specilist_ask_city, item.usualCity.substring(0,item.usualCity.length()-1));
            }else{
                helper.setText(R.id.item_specilist_ask_city, item.usualCity);
            }
        }

        helper.setText(R.id.item_specialist_job, item.job);
        imageView.setOnClickListener(SpecialistListClickListener.create(this, item));

        TextView statusView = helper.getView(R.id.item_specilist_list_status);
        // A switch on a String throws NullPointerException when speStatus is null. Only "0", "1"
        // and "2" set the label and background; any other value leaves the badge as it was.
        switch (item.speStatus){
            case "0":
                statusView.setText("离线");
                statusView.setBackgroundResource(R.drawable.common_state_offline);
                break;
            case "1":
                statusView.setText("服务中");
                statusView.setBackgroundResource(R.drawable.common_state_busy);
                break;
            case "2":
                statusView.setText("在线");
                statusView.setBackgroundResource(R.drawable.common_state_online);
                break;
            default:
                break;
        }

        RatingBar ratingBar = helper.getView(R.id.item_specilist_list_rating);
        ratingBar.setRating(item.nowSt);

        GridView gridView = helper.getView(R.id.item_specilist_ask_gridview);
        if (!DateTextUtils.isBlank(item.antistopDt)) {
            String domainTag[] = item.antistopDt.split("、");
            // The grid height follows the tag count: 4 or more tags, such as "a、b、c、d", get 68dp,
            // while 0 to 3 tags get 30dp.
            if (domainTag.length>3){
                gridView.getLayoutParams().height = AppUtils.dpToPx(68);
            }else{
                gridView.getLayoutParams().height = AppUtils.dpToPx(30);
            }
            gridView.setAdapter(new DomainTagAdapter(domainTag));
        } else {
            gridView.getLayoutParams().height = AppUtils.dpToPx(30);
            // An empty array gives getCount 0, so a card with no tags shows no stale cells from a
            // recycled row.
            gridView.setAdapter(new DomainTagAdapter(new String[0]));
        }
    }

    /**
     * Package-private, so the click listener created in convert can reach it while other packages
     * cannot.
     */
    void openHomePage(SpecialistListBean item, View view) {
        //打开专家首页
        SpecHomePageActivity.startWithDetails(mContext, 0, item.customerId, item.speName, item.spePhoto);
    }


    /**
     * Adapter for the nested GridView. Each element of the array becomes one cell, and position
     * doubles as the item id.
     */
    public static class DomainTagAdapter extends BaseAdapter {
        private String[] domainTags;

        public DomainTagAdapter(String[] domainTags) {
            this.domainTags = domainTags;
        }

        @Override
        public int getCount() {
            return domainTags.length;
        }

        @Override
        public Object getItem(int position) {
            return domainTags[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // A new view is inflated for every cell, with the application context and without
            // reusing the recycled view argument. The layout's root must be a TextView or the cast
            // below fails.
            View item = View.inflate(AppUtils.getContext(),R.layout.item_home_domain_tag, null);
            TextView textView = (TextView) item;
            textView.setText(domainTags[i]);

            return item;
        }
    }
}
