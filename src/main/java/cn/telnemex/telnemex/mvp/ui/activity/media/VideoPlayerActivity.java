/*
 * Asks the presenter for a video's details by video id and customer id. showVideoInfo then loads
 * the cover image and sets the video source. Playback starts, and the cover hides, only once the
 * video is prepared. A failure shows a toast, a tap on the root closes, and destroying stops
 * playback.
 */
package cn.telnemex.telnemex.mvp.ui.activity.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.di.DaggerVideoPlayerComponent;
import cn.telnemex.telnemex.di.module.VideoPlayerModule;
import cn.telnemex.telnemex.mvp.contract.VideoInfoContract;
import cn.telnemex.telnemex.mvp.model.bean.VideoInfo;
import cn.telnemex.telnemex.mvp.model.common.ImageLoader2;
import cn.telnemex.telnemex.mvp.presenter.VideoPlayerPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

/**
 * 视频播放: asks for the video's address by id, shows its cover and plays it; a tap closes.
 */
public class VideoPlayerActivity extends BaseActivity<VideoPlayerPresenter> implements VideoInfoContract.VideoInfoView {
    private VideoView videoView;
    private ImageView coverView;

    public static void launch(Context context, long videoId, String customerId) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("customerId", customerId);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerVideoPlayerComponent.builder().appComponent(appComponent).videoPlayerModule(new VideoPlayerModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_video_player;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        videoView = findViewById(R.id.act_video_player_video);
        coverView = findViewById(R.id.act_video_player_cover);
        // The listener is on the root, so a tap anywhere that no child consumes closes the screen.
        findViewById(R.id.act_video_player_root).setOnClickListener(v -> finish());
        // A missing videoId extra reads as 0 and is still sent to the presenter.
        presenter.loadVideoInfo(getIntent().getLongExtra("videoId", 0), getIntent().getStringExtra("customerId"));
    }

    @Override
    public void showVideoInfo(VideoInfo bean) {
        ImageLoader2.loadImage(bean.videoIcon, coverView);
        // The prepared listener is set before the URI, so it is in place when preparation
        // finishes. The cover stays up until then, so the screen is not blank while loading.
        videoView.setOnPreparedListener(mp -> {
            coverView.setVisibility(View.GONE);
            videoView.start();
        });
        // Setting the URI starts preparation, and start waits for the listener above.
        videoView.setVideoURI(Uri.parse(bean.videoUrl));
    }

    @Override
    public void onLoadFailed() {
        // Only a toast is shown; the screen stays open until tapped.
        showToast("视频加载失败");
    }

    @Override
    public void getActivity2() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            // Stopping playback here releases the video's player when the screen closes.
            videoView.stopPlayback();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
