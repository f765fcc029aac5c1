/*
 * Shows a contact list in one of four modes: following, friends, followers, or a mode with no
 * follow control. Each row has an avatar, a display name, a follow control and an optional letter
 * header. sortContacts gives each contact a first-letter key from the pinyin of its name, sorts
 * the list and installs it, and convert then shows the header only on the first row of each
 * letter. A follow or unfollow tap sends a request through the RelationContract.Model and at once
 * updates or removes the row. When the list runs out it shows an empty view, and it posts a
 * "refresh_relation_list" event. The mode, fixed at construction, picks the follow layout, the
 * refresh behaviour and the empty text.
 */
package cn.telnemex.telnemex.mvp.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.app.global.TelnemexApp;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.rx.RxTransformers;
import cn.telnemex.telnemex.common.utils.sort.ContactComparator;
import cn.telnemex.telnemex.common.utils.sort.PinyinHelper;
import cn.telnemex.telnemex.common.widget.FollowView;
import cn.telnemex.telnemex.common.widget.image.SpecImageView;
import cn.telnemex.telnemex.mvp.contract.RelationContract;
import cn.telnemex.telnemex.mvp.model.bean.BaseJson;
import cn.telnemex.telnemex.mvp.model.bean.ContactBean;
import cn.telnemex.telnemex.mvp.model.bean.eventbus.StringEvent;

import io.reactivex.annotations.NonNull;

import java.util.Collections;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ContactAdapter2 extends BaseQuickAdapter<ContactBean, BaseViewHolder> {
    /**
     * 1 is the following list, 2 the friends list and 4 the followers list, while 3 hides the
     * follow control. The empty-view texts cover 1, 2 and 4 only.
     */
    private int mode;
    private View parentView;
    /**
     * Source of the operateContact request that requestFollow sends.
     */
    private RelationContract.Model presenter;
    private Activity activity;
    private RxErrorHandler errorHandler;

    public ContactAdapter2(int layoutResId, @Nullable List<ContactBean> data, int mode, Activity activity, View parentView, RelationContract.Model presenter, RxErrorHandler errorHandler) {
        super(layoutResId, data);
        this.mode = mode;
        this.activity = activity;
        this.parentView = parentView;
        this.presenter = presenter;
        this.errorHandler = errorHandler;
    }

    /**
     * Must run before rows are shown, since convert relies on sortLetters and on rows being
     * grouped by letter. The passed list itself gets its keys set, is sorted and is handed to
     * setNewData.
     */
    public void sortContacts(List<ContactBean> list) {
        PinyinHelper pinyinHelper = new PinyinHelper();
        for (int i = 0; i < list.size(); i++) {
            //获取name首字母
            ContactBean contactBean = list.get(i);
            String pinyin = pinyinHelper.getPinyin(contactBean.targetName);
            // A name with no pinyin gets "#". Otherwise the first pinyin character is uppercased
            // and kept only if it is A–Z, so "li" gives "L" while a pinyin starting with a digit
            // gives "#".
            if (TextUtils.isEmpty(pinyin) || pinyin.length() <= 0) {
                contactBean.sortLetters = "#";
            } else {
                String sortLetter = pinyin.substring(0, 1).toUpperCase();
                // 正则
                if (sortLetter.matches("[A-Z]")) {
                    contactBean.sortLetters = sortLetter.toUpperCase();
                } else {
                    contactBean.sortLetters = "#";
                }
            }
        }
        // 根据拼音进行排序
        Collections.sort(list, new ContactComparator());
        setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactBean item) {

        //头像
        SpecImageView imageView = helper.getView(R.id.item_contact_icon);
        // The avatar's special marking follows tagertspecialistFlag == 1.
        imageView.setAvatar(item.photo, item.tagertspecialistFlag == 1);
        //姓名
        if (!DateTextUtils.isBlank(item.remarkName)) {
            // A remark name comes first. Without one, a contact with tagertspecialistFlag 1 shows
            // targetName in full and others get the masked name.
            helper.setText(R.id.item_contact_name, item.remarkName);
        } else if (item.tagertspecialistFlag == 1) {
            helper.setText(R.id.item_contact_name, item.targetName);
        } else {
            helper.setText(R.id.item_contact_name, DateTextUtils.maskName(item.targetName));
        }

        //根据状态设置关注状态显示和布局
        //模式1   关注列表
        //模式2   好友列表
        //模式4   粉丝列表

        //用于刷新关注状态
        FollowView followView = helper.getView(R.id.item_contact_follow);
        followView.setActivity(activity);
        // Modes 2 and 1 always anchor the control as followed, and mode 1 sets the "相互关注" label
        // only for relationType 2. Mode 4 anchors it as followed for relationType 2 and as not
        // followed otherwise.
        if (mode == 2) {
            //好友列表，相互关注
            followView.setFollowAnchored(true, parentView);
            followView.setText("相互关注");
            followView.setTextSize(10);
        } else if (mode == 1) {
            followView.setFollowAnchored(true, parentView);
            if (item.relationType == 2) {
                //2 表示相互关注
                followView.setText("相互关注");
            }
            followView.setTextSize(10);
        } else if (mode == 4) {
            if (item.relationType == 2) {
                followView.setFollowAnchored(true, parentView);
                followView.setText("相互关注");
            } else {
                followView.setFollowAnchored(false, parentView);
            }
            followView.setTextSize(10);
        } else if (mode == 3) {
            //模式3下不显示关注按钮
            followView.setVisibility(View.GONE);
        }


        // The position is read at tap time, the holder position minus the header count, so it
        // indexes getData() even after earlier rows have been removed.
        followView.setOnFollowListener(new FollowView.OnFollowListener() {
            @Override
            public void onFollow() {
                requestFollow(item, 1, helper.getPosition() - getHeaderLayoutCount());
            }

            @Override
            public void onUnfollow() {
                requestFollow(item, 0, helper.getPosition() - getHeaderLayoutCount());
            }
        });

        //获取首字母的char值
        if (!TextUtils.isEmpty(item.sortLetters)) {
            // The letter is compared as a char code, e.g. "L" is 76. The header shows only when
            // this item is the first in the data with that letter, which needs the list grouped by
            // letter.
            int section = item.sortLetters.charAt(0);
            //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
            if (findLetterPosition(section) == mData.indexOf(item)) {
                helper.setText(R.id.item_contact_tv_header, item.sortLetters);
                helper.getView(R.id.item_contact_tv_header).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.item_contact_tv_header).setVisibility(View.GONE);
            }
        }

    }

    /**
     * 关注和取消关注的操作
     */
    private void requestFollow(ContactBean bean, int type, int position) {
        // The last argument is the flag XOR 1, so a flag of 1 is sent as 0 and 0 as 1. The
        // response body is not inspected, and errors go to the RxErrorHandler.
        presenter.operateContact(TelnemexApp.customerId, bean.targetCustomerId, type, bean.tagertspecialistFlag ^ 1)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleJson((BaseJson) o);
                    }

                    public void handleJson(@NonNull BaseJson<Object> baseJson) {
                    }
                });

        // Runs right after subscribing, without waiting for the response.
        refreshItem(type, position);

    }

    /**
     * 处理删除操作
     */
    private void refreshItem(int type, int position) {
        // In the followers list, an unfollow sets relationType 4 and a follow sets 2, so the row
        // redraws its control. In the other modes the row is removed from the data.
        if (mode == 4) {
            if (type == 0) {
                //刷新布局
                getData().get(position).relationType = 4;
            } else {
                getData().get(position).relationType = 2;
            }
            notifyItemChanged(position);
        } else {
            getData().remove(position);
        }
        // After the change the whole list redraws. An empty list then gets the mode's empty view,
        // and a StringEvent holding type as text ("1" for follow, "0" for unfollow) is posted
        // under "refresh_relation_list".
        notifyDataSetChanged();
        //判断是否显示空布局
        if (getData().size() == 0) {
            showEmptyView();
        }

        //通知关系列表被修改
        EventBus.getDefault().post(new StringEvent("" + type), "refresh_relation_list");//字符串事件

    }


    private void showEmptyView() {
        String string = "";
        // Mode 3 or any other value leaves the empty text blank.
        switch (mode) {
            case 1:
                string = "你还没有关注的人";
                break;
            case 4:
                string = "你还没有粉丝";
                break;
            case 2:
                string = "你还没有好友";
                break;

        }
        View view = AppUtils.inflateView(R.layout.view_empty);
        TextView tvEmpty = view.findViewById(R.id.view_empty_text);
        tvEmpty.setText(string);
        setEmptyView(view);
    }

    /**
     * A linear scan that returns the first index whose sortLetters starts with the given char
     * after uppercasing, or -1. Entries with null sortLetters are skipped.
     */
    public int findLetterPosition(int letter) {
        for (int i = 0; i < mData.size(); i++) {
            String sortStr = mData.get(i).sortLetters;
            if (null != sortStr) {
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == letter) {
                    return i;
                }
            }
        }
        return -1;
    }

}
