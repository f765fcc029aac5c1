/*
 * Looks up each required view by id in the given root view and assigns it to the matching field of
 * the activity; `unbind` clears those fields again. A binder serves one activity and can be
 * cleared only once.
 */
package cn.telnemex.telnemex.mvp.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.TitleView;
import cn.telnemex.telnemex.common.widget.VideoView;
import cn.telnemex.telnemex.common.widget.flowlayout.TagFlowLayout;

public class PublishDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Held until `unbind`; null marks the bindings as cleared.
   */
  private PublishDynamicActivity target;

  @UiThread
  public PublishDynamicActivity_ViewBinding(PublishDynamicActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if a view is missing or has the wrong type, naming the field
    // in the message.
    target.mActivityPublishDynamicTitle = Utils.findRequiredViewAsType(source, R.id.activity_publish_dynamic_title, "field 'mActivityPublishDynamicTitle'", TitleView.class);
    target.mActivityPublishDynamicEt = Utils.findRequiredViewAsType(source, R.id.activity_publish_dynamic_et, "field 'mActivityPublishDynamicEt'", EditText.class);
    target.mPublishPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.publish_dynamic_photos_recycler, "field 'mPublishPhotoRecyclerView'", RecyclerView.class);
    target.mTagVideoLabel = Utils.findRequiredViewAsType(source, R.id.tag_video_label, "field 'mTagVideoLabel'", TagFlowLayout.class);
    target.mParentRoot = Utils.findRequiredViewAsType(source, R.id.activity_publish_dynamic_root, "field 'mParentRoot'", FrameLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.activity_publish_dynamic_video_thumb, "field 'videoView'", VideoView.class);
    target.mVideoDelete = Utils.findRequiredViewAsType(source, R.id.activity_publish_dynamic_video_delete, "field 'mVideoDelete'", ImageView.class);
    target.mImgPlayIcon = Utils.findRequiredViewAsType(source, R.id.publish_dynamic_video_play, "field 'mImgPlayIcon'", ImageView.class);
    target.mContentEtWordNumTv = Utils.findRequiredViewAsType(source, R.id.act_edit_specialist_data_word_num, "field 'mContentEtWordNumTv'", TextView.class);
    target.mActivityPublishDynamicVideo = Utils.findRequiredViewAsType(source, R.id.activity_publish_dynamic_video, "field 'mActivityPublishDynamicVideo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDynamicActivity target = this.target;
    // A second `unbind` throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the views cannot be reached through the activity after unbinding.
    target.mActivityPublishDynamicTitle = null;
    target.mActivityPublishDynamicEt = null;
    target.mPublishPhotoRecyclerView = null;
    target.mTagVideoLabel = null;
    target.mParentRoot = null;
    target.videoView = null;
    target.mVideoDelete = null;
    target.mImgPlayIcon = null;
    target.mContentEtWordNumTv = null;
    target.mActivityPublishDynamicVideo = null;
  }
}
