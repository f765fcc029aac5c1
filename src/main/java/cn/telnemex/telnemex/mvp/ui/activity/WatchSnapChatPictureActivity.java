/*
 * Shows a snap chat message's image full screen: first its thumbnail with a loading indicator,
 * then the full image once the attachment is on disk. onCreate reads the message, finds the views,
 * creates the handler and registers the status observer before loadPicture runs, because loading
 * and the observer both use the views and handler. If the attachment is not downloaded, a download
 * is requested and messageObserver shows the full image or a failure picture when the status
 * changes. A static reference to the live instance lets closeInstance finish the viewer from
 * elsewhere.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.im.attachment.SnapAttachment;

import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nim.uikit.common.ui.imageview.BaseZoomableImageView;
import com.netease.nim.uikit.common.util.media.BitmapDecoder;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class WatchSnapChatPictureActivity extends UI {
  private BaseZoomableImageView imageView;
  private View loadingLayout;
  private IMMessage message;
  private Handler handler;

  /**
   * Set at the end of onCreate and cleared in onDestroy or closeInstance, so it holds at most the
   * most recently created viewer.
   */
  private static WatchSnapChatPictureActivity instance;

  /**
   * The message travels as a serializable extra under the same key that loadMessageFromIntent
   * reads back.
   */
  public static void start(Context context, IMMessage message) {
    Intent intent = new Intent();
    intent.putExtra("INTENT_EXTRA_IMAGE", message);
    intent.setClass(context, WatchSnapChatPictureActivity.class);
    context.startActivity(intent);
  }

  /**
   * Finishes the open viewer if there is one; with none open it does nothing.
   */
  public static void closeInstance() {
    if (instance != null) {
      instance.finish();
      instance=null;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.nim_watch_snapchat_activity);
    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN);

    loadMessageFromIntent();
    initViews();
    handler = new Handler();
    observeStatus(true);
    loadPicture();
    instance = this;
  }

  @Override
  protected void onDestroy() {
    // Unregisters the observer that onCreate registered, so status events stop reaching this
    // screen.
    observeStatus(false);
    super.onDestroy();
    instance = null;
  }

  private void loadMessageFromIntent() {
    message = (IMMessage) getIntent().getSerializableExtra("INTENT_EXTRA_IMAGE");
  }


  protected CustomAlertDialog loadingDialog;
  /**
   * 初始化控件
   */
  private void initViews() {
    loadingDialog = new CustomAlertDialog(this);

    loadingLayout = (View) findViewById(R.id.loading_layout);
    imageView = (BaseZoomableImageView) findViewById(R.id.watch_image_view);
  }

  private void loadPicture() {
    // Downloaded means the status is transferred and a local path is set. Otherwise the thumbnail
    // is shown and the full attachment is fetched, with the outcome arriving through
    // messageObserver.
    if (isDownloaded(message)) {
      displayImage(message);
    } else {
      showImageOrLoading(message);
      NIMClient.getService(MsgService.class).downloadAttachment(message, false);
    }

  }

  private boolean isDownloaded(IMMessage message) {
    // Casts the attachment to SnapAttachment, so any message passed in must carry that attachment
    // type.
    return message.getAttachStatus() == AttachStatusEnum.transferred &&
      !TextUtils.isEmpty(((SnapAttachment) message.getAttachment()).getPath());
  }

  private void loadThumbnail() {
    SnapAttachment imageAttachment = (SnapAttachment) message.getAttachment();
    String thumbPath = imageAttachment.getThumbPath();
    Bitmap bitmap = null;
    // An empty thumbnail path and a failed decode both end in the default picture.
    if (!TextUtils.isEmpty(thumbPath)) {
      bitmap = BitmapDecoder.decodeSampledForDisplay(thumbPath);
      bitmap = ImageUtil.rotateBitmapInNeeded(thumbPath, bitmap);
    }

    if (bitmap != null) {
      imageView.setImageBitmap(bitmap);
    } else {
      imageView.setImageBitmap(ImageUtil.getBitmapFromDrawableRes(getDefaultImageRes()));
    }
  }

  private void loadFullImage(IMMessage message) {
    SnapAttachment imageAttachment = (SnapAttachment) message.getAttachment();
    String path = imageAttachment.getPath();
    if (TextUtils.isEmpty(path)) {
      imageView.setImageBitmap(ImageUtil.getBitmapFromDrawableRes(getDefaultImageRes()));
    } else {
      // 显示原图，实时从磁盘读取
      Bitmap bitmap = BitmapDecoder.decodeSampledForDisplay(path, false);
      bitmap = ImageUtil.rotateBitmapInNeeded(path, bitmap);

      // A null bitmap here means a path exists but could not be decoded. The user then gets an
      // error toast and the failure picture.
      if (bitmap == null) {
        Toast.makeText(this, R.string.picker_image_error, Toast.LENGTH_LONG).show();
        imageView.setImageBitmap(
          ImageUtil.getBitmapFromDrawableRes(getFailedImageRes()));
      } else {
        imageView.setImageBitmap(bitmap);
      }
    }
  }

  private int getDefaultImageRes() {
    return R.drawable.nim_image_default;

  }

  private int getFailedImageRes() {
    return R.drawable.nim_image_download_failed;
  }

  private Observer<IMMessage> messageObserver = new Observer<IMMessage>() {
    @Override

    public void onEvent(IMMessage msg) {
      // Status changes for other messages also arrive here, so anything that is not the viewed
      // message is ignored.
      if (!msg.isTheSame(message)) {
        return;
      }

      // An event can arrive after the screen is destroyed; view updates are skipped then.
      if (isDestroyedCompatible()) {
        return;
      }

      // A transferred status alone is not enough, since isDownloaded also requires a local path.
      // Statuses other than transferred or fail leave the screen unchanged.
      if (msg.getAttachStatus() == AttachStatusEnum.transferred && isDownloaded(msg)) {
        displayImage(msg);
      } else if (msg.getAttachStatus() == AttachStatusEnum.fail) {
        showDownloadFailed();
      }
    }
  };

  private void observeStatus(boolean register) {
    NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageObserver, register);
  }

  private void showImageOrLoading(IMMessage msg) {
    loadThumbnail();
    SnapAttachment imageAttachment = (SnapAttachment) msg.getAttachment();
    String path = imageAttachment.getPath();
    // The loading indicator stays visible while there is no local full-image path; a path that is
    // already present hides it.
    if (TextUtils.isEmpty(path)) {
      loadingLayout.setVisibility(View.VISIBLE);
    } else {
      loadingLayout.setVisibility(View.GONE);
    }
  }

  private void displayImage(final IMMessage msg) {
    loadingLayout.setVisibility(View.GONE);
    // Decoding is posted to the handler instead of running inline, so it runs on a later pass of
    // the looper of the thread that created the handler in onCreate.
    handler.post(new Runnable() {
      @Override
      public void run() {
        loadFullImage(msg);
      }
    });
  }

  /**
   * Used when the download status becomes fail. It hides the loader, shows the failure picture and
   * toasts.
   */
  private void showDownloadFailed() {
    loadingLayout.setVisibility(View.GONE);
    imageView.setImageBitmap(ImageUtil.getBitmapFromDrawableRes(getFailedImageRes()));
    Toast.makeText(this, R.string.download_picture_fail, Toast.LENGTH_LONG).show();
  }
}
