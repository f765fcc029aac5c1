/*
 * Finds the contacts ListView by id in the given root and stores it in
 * ContactAddLocalActivity.mListView, throwing if it is missing or is not a ListView. unbind nulls
 * that field and throws if it is called a second time.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class ContactAddLocalActivity_ViewBinding implements Unbinder {
  private ContactAddLocalActivity target;

  @UiThread
  public ContactAddLocalActivity_ViewBinding(ContactAddLocalActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.contact_add_local_friends, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactAddLocalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
