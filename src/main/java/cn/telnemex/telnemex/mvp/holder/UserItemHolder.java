/*
 * Binds one User to a list row: the login goes to the name text, and the avatar URL goes through
 * ImageLoader2's user-photo loader into the image view.
 */
package cn.telnemex.telnemex.mvp.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.model.bean.User;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;

import com.jess.arms.base.BaseHolder;

/**
 * One row of the users list: avatar and login name.
 */
public class UserItemHolder extends BaseHolder<User> {
    public UserItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(User data, int position) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(data.getLogin());
        ImageLoader2.loadUserPhoto(data.getAvatarUrl(), (ImageView) itemView.findViewById(R.id.iv_avatar));
    }
}
