/*
 * Connects the activity's fields and click handling to its inflated layout. The constructor finds
 * each view by id in the source view and assigns it to the matching field. For the four duration
 * views and the parent layout, it also attaches a debouncing click listener that forwards to
 * onViewClicked. It keeps its own references to those five views so that unbind can detach their
 * listeners after clearing the activity's fields. unbind succeeds once; a second call throws
 * because target has already been cleared.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.TitleView;

public class ReceiveOrderSetActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null in unbind and also serves as the marker that the bindings have already
   * been cleared.
   */
  private ReceiveOrderSetActivity target;

  /**
   * The clickable views are held here as well so that their listeners can still be removed after
   * the activity's fields are cleared.
   */
  private View audio30View;

  private View audio60View;

  private View video30View;

  private View video60View;

  private View parentLlView;

  @UiThread
  public ReceiveOrderSetActivity_ViewBinding(final ReceiveOrderSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mActReceiveOrderSetTitleview = Utils.findRequiredViewAsType(source, R.id.act_receive_order_set_titleview, "field 'mActReceiveOrderSetTitleview'", TitleView.class);
    target.mActReceiveOrderSwitchOpen = Utils.findRequiredViewAsType(source, R.id.act_receive_order_switch_open, "field 'mActReceiveOrderSwitchOpen'", Switch.class);
    target.mActReceiveOrderSwitchAudio = Utils.findRequiredViewAsType(source, R.id.act_receive_order_switch_audio, "field 'mActReceiveOrderSwitchAudio'", Switch.class);
    target.mActReceiveOrderSwitchVideo = Utils.findRequiredViewAsType(source, R.id.act_receive_order_switch_video, "field 'mActReceiveOrderSwitchVideo'", Switch.class);
    target.mActReceiveOrderSetDes = Utils.findRequiredViewAsType(source, R.id.act_receive_order_set_des, "field 'mActReceiveOrderSetDes'", TextView.class);
    // Views that need both a field and a click handler are fetched once as plain Views and then
    // cast, so the same reference can take a listener.
    view = Utils.findRequiredView(source, R.id.act_receive_order_set_audio30, "field 'mActReceiveOrderSetAudio30' and method 'onViewClicked'");
    target.mActReceiveOrderSetAudio30 = Utils.castView(view, R.id.act_receive_order_set_audio30, "field 'mActReceiveOrderSetAudio30'", TextView.class);
    audio30View = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks before calling
    // doClick, which forwards the view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_receive_order_set_audio60, "field 'mActReceiveOrderSetAudio60' and method 'onViewClicked'");
    target.mActReceiveOrderSetAudio60 = Utils.castView(view, R.id.act_receive_order_set_audio60, "field 'mActReceiveOrderSetAudio60'", TextView.class);
    audio60View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mActReceiveOrderSetAudioEt = Utils.findRequiredViewAsType(source, R.id.act_receive_order_set_audio_et, "field 'mActReceiveOrderSetAudioEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_receive_order_set_video30, "field 'mActReceiveOrderSetVideo30' and method 'onViewClicked'");
    target.mActReceiveOrderSetVideo30 = Utils.castView(view, R.id.act_receive_order_set_video30, "field 'mActReceiveOrderSetVideo30'", TextView.class);
    video30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_receive_order_set_video60, "field 'mActReceiveOrderSetVideo60' and method 'onViewClicked'");
    target.mActReceiveOrderSetVideo60 = Utils.castView(view, R.id.act_receive_order_set_video60, "field 'mActReceiveOrderSetVideo60'", TextView.class);
    video60View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mActReceiveOrderSetVideoEt = Utils.findRequiredViewAsType(source, R.id.act_receive_order_set_video_et, "field 'mActReceiveOrderSetVideoEt'", EditText.class);
    // The parent layout is bound as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.act_receive_order_set_parentll, "field 'mActReceiveParentLl' and method 'onViewClicked'");
    target.mActReceiveParentLl = view;
    parentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied into a local and then cleared, so that a repeated unbind hits the
    // IllegalStateException above.
    ReceiveOrderSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActReceiveOrderSetTitleview = null;
    target.mActReceiveOrderSwitchOpen = null;
    target.mActReceiveOrderSwitchAudio = null;
    target.mActReceiveOrderSwitchVideo = null;
    target.mActReceiveOrderSetDes = null;
    target.mActReceiveOrderSetAudio30 = null;
    target.mActReceiveOrderSetAudio60 = null;
    target.mActReceiveOrderSetAudioEt = null;
    target.mActReceiveOrderSetVideo30 = null;
    target.mActReceiveOrderSetVideo60 = null;
    target.mActReceiveOrderSetVideoEt = null;
    target.mActReceiveParentLl = null;

    // The listeners are removed because each anonymous listener holds the activity through target;
    // once they are removed, the views no longer reach it.
    audio30View.setOnClickListener(null);
    audio30View = null;
    audio60View.setOnClickListener(null);
    audio60View = null;
    video30View.setOnClickListener(null);
    video30View = null;
    video60View.setOnClickListener(null);
    video60View = null;
    parentLlView.setOnClickListener(null);
    parentLlView = null;
  }
}
