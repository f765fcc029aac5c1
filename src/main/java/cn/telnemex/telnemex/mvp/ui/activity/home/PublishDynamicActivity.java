/*
 * Runs the screen for composing a post made of text plus photos or one video, with one tag from a
 * fixed list. It implements the presenter's video-upload view contract. Shared fields carry the
 * draft: `type` picks the post kind (1 text only, 2 photos, 3 video, 0 after a video is removed).
 * `imagePath` holds the picked photo paths and `videoPath` the chosen video. Picker and camera
 * results come back through `onActivityResult`, which sets `type` before routing to a handler.
 * `submitDynamic` then reads all of this and hands it to the presenter in one call. A bottom popup
 * offers recording, album and camera, and its actions go through a runtime permission check before
 * the image picker is opened.
 */
package cn.telnemex.telnemex.mvp.ui.activity.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.PublishDynamicComponentImpl;
import cn.telnemex.telnemex.di.module.PublishDynamicModule;
import cn.telnemex.telnemex.common.utils.AvLog;
import cn.telnemex.telnemex.common.utils.FileUtils;
import cn.telnemex.telnemex.common.utils.ImageUtils;
import cn.telnemex.telnemex.common.utils.VideoCoverSaver;
import cn.telnemex.telnemex.common.utils.DateTextUtils;
import cn.telnemex.telnemex.common.utils.SystemUtils;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.widget.TitleView;
import cn.telnemex.telnemex.common.widget.VideoView;
import cn.telnemex.telnemex.common.widget.SpaceItemDecoration;
import cn.telnemex.telnemex.common.widget.flowlayout.FlowLayout;
import cn.telnemex.telnemex.common.widget.flowlayout.TagFlowLayout;
import cn.telnemex.telnemex.common.widget.flowlayout.TagAdapter;
import cn.telnemex.telnemex.mvp.adapter.PublishPhotoAdapter;
import cn.telnemex.telnemex.mvp.contract.VideoUploadContract;
import cn.telnemex.telnemex.mvp.presenter.PublishDynamicPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;
import com.netease.nim.uikit.common.media.picker.model.PhotoInfo;
import com.netease.nim.uikit.common.media.picker.model.PickerContract;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class PublishDynamicActivity extends BaseActivity<PublishDynamicPresenter> implements View.OnClickListener,VideoUploadContract.VideoUploadView {

    /**
     * Request codes matched in `onActivityResult` to route each result; the two photo codes are
     * also what `checkPermissionAndPick` passes to the picker.
     */
    private static final int REQUEST_PHOTO_ALBUM = 100;
    private static final int REQUEST_PHOTO_CAMERA = 200;
    private static final int REQUEST_VIDEO_CROP = 2001;


    /**
     * These fields are filled by the `_ViewBinding` class, so they stay package-private for it to
     * assign.
     */
    @BindView(R.id.activity_publish_dynamic_title)
    TitleView mActivityPublishDynamicTitle;
    @BindView(R.id.activity_publish_dynamic_et)
    EditText mActivityPublishDynamicEt;
    @BindView(R.id.publish_dynamic_photos_recycler)
    RecyclerView mPublishPhotoRecyclerView;
    @BindView(R.id.tag_video_label)
    TagFlowLayout mTagVideoLabel;
    @BindView(R.id.activity_publish_dynamic_root)
    FrameLayout mParentRoot;
    //视频预览使用
    @BindView(R.id.activity_publish_dynamic_video_thumb)
    VideoView videoView;
    @BindView(R.id.activity_publish_dynamic_video_delete)
    ImageView mVideoDelete;
    @BindView(R.id.publish_dynamic_video_play)
    ImageView mImgPlayIcon;
    @BindView(R.id.act_edit_specialist_data_word_num)
    TextView mContentEtWordNumTv;
    @BindView(R.id.activity_publish_dynamic_video)
    RelativeLayout mActivityPublishDynamicVideo;
    /**
     * Created on the first `showLoading` call and reused after that.
     */
    private ProgressDialog progressDialog;
    /**
     * Cover path from `VideoCoverSaver`, set in `extractVideoFrames` and handed to the presenter
     * in `onUploadFinished`.
     */
    private String videoHash;
    static {
        // Loads the native libraries when the class is initialised; if either is missing, an
        // `UnsatisfiedLinkError` is thrown before any instance exists.
        System.loadLibrary("QuCore-ThirdParty");
        System.loadLibrary("QuCore");
    }
    private boolean isVideoPlaying;
    /**
     * Set to false whenever a landscape cover frame is rotated in `extractVideoFrames`.
     */
    private boolean isPortrait;

    /**
     * Paths of cover frames cut from the video, kept apart from `imagePath`, which holds the
     * user's picked photos.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Filled in `onUploadStart`; `getSelectedTag` indexes into it, so it must be set before a post
     * is submitted.
     */
    private List<String> tagNames;
    /**
     * Running list of picked photo paths; the album branch caps it at 9 and it decides between
     * type 1 and type 2 on submit.
     */
    private List<String> imagePath;
    /**
     * Size of the first cover bitmap, measured after any 90° rotation.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Temp file path made just before the camera opens and read back in `handleCameraResult`.
     */
    public String cameraPhotoPath;
    private String videoPath;
    private int type;

    private View popupView;
    private PopupWindow popupWindow;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module that holds this view, then injects the
        // presenter into this activity.
        PublishDynamicComponentImpl.builder()
                .appComponent(appComponent)
                .module(new PublishDynamicModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_publish_dynamic;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later `getIntent` calls see the newest one when this
        // activity is reused.
        setIntent(intent);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(AppUtils.getString(R.string.title_publish_dynamic));
        // Listeners and the photo list are set up before `presenter.setupPublish`, so anything the
        // presenter triggers finds them ready.
        setupListeners();
        imagePath = new ArrayList<>();
        presenter.setupPublish();
    }

    private void setupListeners() {
        mVideoDelete.setOnClickListener(this);
        mActivityPublishDynamicTitle.setRightBtnClickListener(new TitleView.OnRightBtnClickListener() {
            @Override
            public void onRightBtnClick() {
                submitDynamic();
            }
        });
        mActivityPublishDynamicEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter uses the trimmed length, so spaces at either end do not count toward
                // the 500 limit.
                String s1 = s.toString().trim();
                // Over the limit, only the count part turns red; for 503 characters the text is
                // "503/500" and the span covers its first 3 characters.
                if (s1.length() > 500) {
                    SpannableString string = new SpannableString(s1.length() + "/500");
                    string.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.red)), 0, ("" + s1.length()).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    mContentEtWordNumTv.setText(string);
                } else {
                    mContentEtWordNumTv.setText(s1.length() + "/500");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 发表动态
     */
    final void submitDynamic() {
        //如果没有选择视频，这种情况下是照片或者纯文本
        if (type != 3) {
            // Without a video the kind is worked out from the photos: a null or empty list gives
            // 1, and e.g. two photos give 2. This also replaces the 0 left by `hideVideo`.
            if (imagePath == null || imagePath.size() == 0) {
                type = 1;
            } else {
                type = 2;
            }
        }
        // `videoPath` goes along for every kind; for photo or text posts it may be null.
        presenter.publishDynamic(imagePath,videoPath,getContent(),getSelectedTag(),type);
    }

    /**
     * 刷新，播放选择的视频
     */
    private void refreshVideoPreview() {
        // `onActivityResult` sets type 3 before the crop handler runs, so the preview shows for a
        // video and for nothing else.
        if (type == 3) {
            showVideoLayout();
            playVideo();
        }
    }

    /**
     * 显示选中的视频预览
     */
    private void showVideoLayout() {
        mPublishPhotoRecyclerView.setVisibility(View.GONE);
        mActivityPublishDynamicVideo.setVisibility(View.VISIBLE);
    }

    /**
     * 播放视频
     */

    private void playVideo() {
        // Playback is muted and looped; the play icon is hidden because the video starts by itself
        // once prepared.
        isVideoPlaying = true;
        //隐藏播放按钮
        mImgPlayIcon.setVisibility(View.GONE);
        // An `IOException` from setting the source is only logged, and `prepare` is still called
        // afterwards.
        Uri parse = Uri.parse(videoPath);
        try {
            videoView.setDataSource(this, parse, videoPath);
            videoView.setVolume(0f, 0f);
            videoView.setLooping(true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Starting is deferred to the prepared callback, since the player cannot start before
        // preparation ends.
        videoView.prepare(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                startVideoPlayback(mp);
            }
        }, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onVideoCompleted(mp);
            }
        }, new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return onVideoError(mp, what, extra);
            }
        });
    }

    final void startVideoPlayback(MediaPlayer mp) {
        videoView.start();
    }


    private static void onVideoCompleted(MediaPlayer mp) {
    }

    /**
     * Returning false reports the error as not handled under the `MediaPlayer.OnErrorListener`
     * contract.
     */
    static boolean onVideoError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    /**
     * 隐藏视频预览，显示图片选择器
     */
    public void hideVideo() {
        // Releases the player, swaps the photo grid back in, and clears `type` and `videoPath`, so
        // the next submit works the kind out from photos again.
        if (videoView != null) {
            videoView.release();
        }
        mActivityPublishDynamicVideo.setVisibility(View.GONE);
        mPublishPhotoRecyclerView.setVisibility(View.VISIBLE);
        type = 0;
        videoPath = null;
    }

    /**
     * 获取发表内容
     */
    private String getContent() {
        String content = mActivityPublishDynamicEt.getText().toString().trim();
        return content;
    }

    @Override
    public void showLoading() {
        // The dialog is reused, and `show` runs only when it is not already visible, so repeated
        // calls do not stack dialogs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage("发布中...");
        progressDialog.setCanceledOnTouchOutside(false);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws `NullPointerException` for a null message before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Hides the keyboard while finishing so it does not stay on screen over the previous
        // activity.
        finish();
        SystemUtils.hideSoftKeyboardIfVisible(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PublishDynamicActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void removeImage(int position) {
        // Removes by index, so `position` must be within the list or an
        // `IndexOutOfBoundsException` is thrown; this keeps the count behind the 9-photo cap in
        // step.
        imagePath.remove(position);
    }

    @Override
    public void onUploadSuccess() {
        // The popup is inflated and wired once, on first use; later calls only show it again.
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.popup_select_photo_and_video, null);
            initPopupViews(popupView);
            popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            AppUtils.setupPopupWindow(popupWindow, this);
        }
        popupWindow.showAtLocation(mParentRoot, Gravity.BOTTOM, 0, 0);
        // Dims the activity window to 0.7 alpha while the popup is over it.
        AppUtils.setWindowAlpha(this, 0.7f);
    }

    private void initPopupViews(View popupView) {

        TextView albumTextView = (TextView) popupView.findViewById(R.id.txt_dialog_album);
        TextView photoTextView = (TextView) popupView.findViewById(R.id.txt_dialog_photo);
        TextView cancelTextView = (TextView) popupView.findViewById(R.id.txt_dialog_cancel);
        TextView videoTextView = (TextView) popupView.findViewById(R.id.txt_dialog_video);
        // The video entry is made visible and wired to this activity's `onClick` like the other
        // three entries.
        videoTextView.setVisibility(View.VISIBLE);
        videoTextView.setOnClickListener(this);
        albumTextView.setOnClickListener(this);
        photoTextView.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // One handler serves the video-delete button and the four popup entries, told apart by
        // view id.
        switch (v.getId()) {
            case R.id.activity_publish_dynamic_video_delete:
                //删除视频预览
                hideVideo();
                break;
            case R.id.txt_dialog_video://录制
                presenter.openRecorder();
                popupWindow.dismiss();
                break;
            case R.id.txt_dialog_album://相册
                popupWindow.dismiss();
                // Album is blocked at 9 or more photos. Otherwise the picker gets 9 minus the
                // current count, e.g. 6 picked leaves 3.
                if (imagePath.size() >= 9) {
                    showToast("最多只能选9张图片哟");
                } else {
                    checkPermissionAndPick(1, REQUEST_PHOTO_ALBUM);
                }
                break;
            case R.id.txt_dialog_photo://相机
                popupWindow.dismiss();
                // Camera has no count check here; one shot adds at most one path.
                checkPermissionAndPick(2, REQUEST_PHOTO_CAMERA);
                break;
            case R.id.txt_dialog_cancel://取消，关闭窗口
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * Source 1 is the album and 2 the camera. When the permission is denied, both failure
     * callbacks do nothing, so no picker opens.
     */
    private void checkPermissionAndPick(final int source, final int requestCode) {
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                if (source == 2) {
                    // A new random file name per camera launch keeps each shot from overwriting
                    // the last.
                    cameraPhotoPath = StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
                }
                // Single-select mode, with the camera option shown and the remaining slot count
                // passed as the picker limit.
                launchPhotoPicker(source, requestCode, false,
                        PublishDynamicActivity.this, cameraPhotoPath, true, 9 - imagePath.size());
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }
        }, new RxPermissions(this), presenter.errorHandler);
    }

    /**
     * 跳转图片选择器
     */
    private void launchPhotoPicker(int source, int requestCode, boolean isMulti, Context context,
                                   String cameraPhotoPath, boolean isShowCamera, int leftPicNum) {
        PickImageActivity.start((Activity) context, requestCode, source,
                cameraPhotoPath, isShowCamera, leftPicNum, true, isMulti, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 非正常情况下的返回
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        switch (requestCode) {
            case REQUEST_PHOTO_ALBUM:
                //图片，相册
                type = 2;
                handlePickedPhotos(data);
                break;
            case REQUEST_PHOTO_CAMERA:
                type = 2;
                handleCameraResult();
                break;
            case REQUEST_VIDEO_CROP:
                //视频
                type = 3;
                handleCropResult(data);
                break;
        }
    }

    private void handleCropResult(Intent data) {
        // Only the two recognised `result_type` values set `videoPath` and refresh the preview;
        // any other value leaves both as they were.
        int resultType = data.getIntExtra("result_type", 0);
        if (resultType == 4001) {
            videoPath = data.getStringExtra("crop_path");

            refreshVideoPreview();
        } else if (resultType == 4002) {
            videoPath = data.getStringExtra("output_path");

            refreshVideoPreview();
        }
    }

    /**
     * 从视频中截取封面帧，并记录封面的宽高
     */
    @Override
    public void extractVideoFrames() {

        // Reads the duration in milliseconds and steps through it in tenths, up to ten frames.
        // E.g. 8000 ms gives a step of 800 and frames at 800, 1600, up to 8000 ms, passed as
        // i*1000 microseconds.
        if (new File(videoPath).exists()) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            List<Bitmap> bitmaps = new ArrayList<>();
            imagePaths.clear();
            retriever.setDataSource(videoPath);
            String time = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);// 获得视频时长
            Log.v("Robin", "Time:" + time);
            int seconds = Integer.valueOf(time);
            videoHash = VideoCoverSaver.createCoverPath(videoPath,this);
            //每隔十分之一时长取一帧，时长单位为毫秒，取帧时间单位为微秒
            int i = seconds/10;
            while(i<=seconds) {
                // `OPTION_CLOSEST_SYNC` snaps to the nearest sync frame, so neighbouring steps may
                // return the same picture.
                Bitmap thumbnail = retriever.getFrameAtTime(i * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);// 缩略图片
                if (thumbnail != null) {
                    // Landscape frames are turned 90° so every stored cover is taller than wide.
                    if (thumbnail.getWidth() > thumbnail.getHeight()) {
                        thumbnail = ImageUtils.rotateBitmap(thumbnail, 90.0F);
                        isPortrait = false;
                    }
                    // Each file is named from the current millisecond time in the `FolkPictures`
                    // external dir.
                    String path = FileUtils.getExternalDir(this,"FolkPictures") + File.separator + new Date().getTime() + ".jpg";
                    try {
                        FileOutputStream fos = new FileOutputStream(path);
                        thumbnail.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                        AvLog.log("Picture Got");
                        // The path and bitmap are added only after `compress` returns without
                        // throwing, so the two lists grow together.
                        imagePaths.add(path);
                        bitmaps.add(thumbnail);
                        fos.close();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                i=seconds/10+i;
            }
            // If no frame was saved, one thumbnail is added three times under the same
            // `coverPath`, so both lists still hold entries.
            if(imagePaths.size()==0) {
                String coverPath = VideoCoverSaver.createCoverPath(videoPath, this);
                Bitmap bitmap = ImageUtils.createVideoThumbnail(videoPath, this);

                if (bitmap != null) {
                    if (bitmap.getWidth() > bitmap.getHeight()) {
                        bitmap = ImageUtils.rotateBitmap(bitmap, 90.0F);
                        isPortrait = false;
                    }

                    imagePaths.add(coverPath);
                    imagePaths.add(coverPath);
                    imagePaths.add(coverPath);
                    bitmaps.add(bitmap);
                    bitmaps.add(bitmap);
                    bitmaps.add(bitmap);
                }
            }
            // Width and height come from the first bitmap after rotation, so for a rotated
            // landscape video they are swapped relative to the source.
            videoWidth = bitmaps.get(0).getWidth();
            videoHeight=bitmaps.get(0).getHeight();
        } else {
            Toast.makeText(PublishDynamicActivity.this, "文件不存在", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUploadFinished() {
        // Hands over whatever covers and size extractVideoFrames collected; if it has not run, the
        // lists are empty and the sizes are 0.
        presenter.setVideoInfo(imagePaths,videoHeight,videoWidth,videoHash);
    }

    private void handlePickedPhotos(Intent data) {
        // A null result shows an error and returns. Otherwise each path goes into both the running
        // `imagePath` and `path`, which holds only this batch, and the presenter receives just
        // this batch.
        List<PhotoInfo> pic = PickerContract.getPhotos(data);
        List<String> path = new ArrayList<>();
        if (pic == null) {
            Toast.makeText(PublishDynamicActivity.this, R.string.picker_image_error, Toast.LENGTH_LONG).show();
            return;
        }
        for (int i = 0; i < pic.size(); i++) {
            imagePath.add(pic.get(i).getAbsolutePath());
            path.add(pic.get(i).getAbsolutePath());
        }
        AvLog.log("图片大小=" + pic.get(0).getSize());

        presenter.addPhotos(path);
    }

    /**
     * 对拍摄的照片进行处理
     */

    private void handleCameraResult() {
        // The shot is added only if the path is non-blank and the file exists; `addPhotos` is
        // still called, possibly with an empty list.
        File imageFile = new File(cameraPhotoPath);
        List<String> path = new ArrayList<>();
        if (!DateTextUtils.isBlank(cameraPhotoPath) && imageFile.exists()) {
            imagePath.add(cameraPhotoPath);
            path.add(cameraPhotoPath);
        }
        AvLog.log("图片大小=" + imageFile.length());

        presenter.addPhotos(path);

    }

    @Override
    public void showVideoEvent(PublishPhotoAdapter adapter) {
        int spanCount = 3; // 3 columns
        int spacing = 5;
        // Three-column grid with a spacing of 5 given to the decoration, and the presenter's
        // adapter as the data source.
        mPublishPhotoRecyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        mPublishPhotoRecyclerView.addItemDecoration(new SpaceItemDecoration(spacing));
        mPublishPhotoRecyclerView.setAdapter(adapter);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onUploadStart() {
        // Fixed set of eight tags; their positions are the indexes that `getSelectedTag` reads
        // back.
        tagNames = new ArrayList<>();
        tagNames.add("心理");
        tagNames.add("互联网");
        tagNames.add("形象");
        tagNames.add("职场");
        tagNames.add("教育");
        tagNames.add("理财");
        tagNames.add("法律");
        tagNames.add("医疗");

        TagAdapter<String> adapter = new TagAdapter<String>(tagNames) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView textView = (TextView) LayoutInflater.from(PublishDynamicActivity.this).inflate(R.layout.item_dynamic_tag, mTagVideoLabel, false);
                textView.setText(o);
                return textView;
            }
        };
        mTagVideoLabel.setAdapter(adapter);
        // Preselects the first tag, so a post has a tag unless the user clears the selection.
        adapter.setSelectedList(new int[]{0});
        mTagVideoLabel.setOnSelectMaxListener(new TagFlowLayout.OnSelectMaxListener() {
            @Override
            public void onSelectMax() {

            }
        });

    }

    private String getSelectedTag() {
        // Only the first selected index is used; with nothing selected the tag is null.
        Iterator<Integer> iterator = mTagVideoLabel.getSelectedList().iterator();
        String tag = null;
        //目前我们只需获取第一个选中的tag
        if (iterator.hasNext()) {
            int index = iterator.next();
            tag = tagNames.get(index);
        }
        return tag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player when the screen is torn down, covering the case where the video was
        // never removed by hand.
        if (videoView != null) {
            videoView.release();
        }
        SystemUtils.hideSoftKeyboardIfVisible(this);
    }
}
