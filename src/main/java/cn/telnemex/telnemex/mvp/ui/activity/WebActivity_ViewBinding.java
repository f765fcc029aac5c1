/*
 * Binds the progress bar and web view of the web page activity's layout to its fields and nulls
 * them on unbind. A second unbind throws because the activity reference is already cleared.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity activity;

  @UiThread
  public WebActivity_ViewBinding(WebActivity activity, View view) {
    this.activity = activity;

    // Either lookup throws if the layout lacks the id or the view has a different type.
    activity.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    activity.mWebView = Utils.findRequiredViewAsType(view, R.id.web_content, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mProgressBar = null;
    activity.mWebView = null;
  }
}
