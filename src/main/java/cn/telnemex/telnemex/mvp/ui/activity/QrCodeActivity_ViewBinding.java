/*
 * Butter Knife binding for QrCodeActivity: the constructor looks up each of the eleven @BindView
 * ids in the source view and stores the view in the matching activity field. Each lookup demands
 * that the view exists and has the stated type, and the quoted field name goes into the error if
 * not. unbind nulls the same eleven fields and may run only once per binding.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telnemex.telnemex.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; null after unbind, which is how a second unbind is detected.
   */
  private QrCodeActivity target;

  /**
   * Must run on the UI thread after the layout is inflated, because every lookup searches source
   * by id.
   */
  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when this id is missing or of another
    // type.
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save_qr_img, "field 'mBtnSave'", Button.class);
    target.mBtnShare = Utils.findRequiredViewAsType(source, R.id.btn_save_qr_share, "field 'mBtnShare'", Button.class);
    target.mHeadPhoto = Utils.findRequiredViewAsType(source, R.id.img_mine_head_photo, "field 'mHeadPhoto'", ImageView.class);
    target.mFolkCamId = Utils.findRequiredViewAsType(source, R.id.txt_mine_jwid, "field 'mFolkCamId'", TextView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.txt_mine_nick_name, "field 'mNickName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.img_mine_sex, "field 'mSex'", ImageView.class);
    target.mQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'mQrCode'", ImageView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_qr_code, "field 'mLinearLayout'", LinearLayout.class);
    target.mTxtQrCode = Utils.findRequiredViewAsType(source, R.id.txt_qr_code, "field 'mTxtQrCode'", TextView.class);
    target.mBtnCode = Utils.findRequiredViewAsType(source, R.id.btn_save_qr_copy, "field 'mBtnCode'", Button.class);
    target.mBtnUrl = Utils.findRequiredViewAsType(source, R.id.btn_save_qr_url, "field 'mBtnUrl'", Button.class);
  }

  /**
   * Subclasses overriding this must call it so these fields are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    QrCodeActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the binding no longer holds the activity once unbind
    // returns.
    this.target = null;

    target.mBtnSave = null;
    target.mBtnShare = null;
    target.mHeadPhoto = null;
    target.mFolkCamId = null;
    target.mNickName = null;
    target.mSex = null;
    target.mQrCode = null;
    target.mLinearLayout = null;
    target.mTxtQrCode = null;
    target.mBtnCode = null;
    target.mBtnUrl = null;
  }
}
