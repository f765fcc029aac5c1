/*
 * Drives the specialist's Dynamic tab through the publish screen to check photo and video posts
 * end to end. It signs in as a specialist with camera, storage and audio permissions, opens the
 * main screen and switches to the feed. The publish helper then walks the add tile, popup menu,
 * picker or recorder, result delivery, text and send. Because the host cannot decode media, the
 * helper registers the recorded clip's length and frames with Robolectric's media shadows. A
 * separate test checks that the app's own preview widget can be prepared and started twice in a
 * row.
 */
package cn.telnemex.telnemex.mvp.ui.activity.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import cn.telnemex.telnemex.PostsFixture;
import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.ui.activity.MainActivity;
import cn.telnemex.telnemex.mvp.ui.activity.media.VideoPlayerActivity;

import com.aliyun.demo.recorder.AliyunVideoRecorder;
import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

/** Jobs 30, 116: a specialist publishes a photo post and a recorded video post from the Dynamic tab; each tops the feed. */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicTest extends PostsFixture {
    @Test
    public void aPhotoPostAndAVideoPostFromTheDynamicTabTopTheFeedAndTheVideoPlays() throws Exception {
        MainActivity main = mainAsSpecialist();
        RecyclerView feed = dynamicFeed(main);

        // A photo post is published through the album menu item and the image picker.
        publish(main, R.id.txt_dialog_album, PickImageActivity.class, "周末的读书会");
        waitFor(() -> firstPost(feed).contains("周末的读书会"));
        assertTrue(firstPost(feed).contains("周末的读书会"));
        // A photo post shows the media area without the play icon.
        assertEquals(View.VISIBLE, feed.getChildAt(0).findViewById(R.id.item_specialist_dynamic_video_rl).getVisibility());
        assertEquals(View.INVISIBLE, feed.getChildAt(0).findViewById(R.id.item_specilist_dynamic_video_play).getVisibility());

        // The recorder's result carries the recorded file's path, which is used later to compare
        // the bytes.
        String clip = publish(main, R.id.txt_dialog_video, AliyunVideoRecorder.class, "三十秒讲清复利").getStringExtra("output_path");
        waitFor(() -> firstPost(feed).contains("三十秒讲清复利"));
        assertTrue(firstPost(feed).contains("三十秒讲清复利"));
        assertEquals(View.VISIBLE, feed.getChildAt(0).findViewById(R.id.item_specilist_dynamic_video_play).getVisibility());
        // Tapping the media area of the top post opens the video player.
        feed.getChildAt(0).findViewById(R.id.item_specialist_dynamic_video_rl).performClick();
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        VideoView view = player.findViewById(R.id.act_video_player_video);
        ShadowVideoView video = shadowOf(view);
        // The player sets its video address asynchronously, so the test polls until it is set.
        waitFor(() -> video.getVideoURIString() != null);
        // The address must serve the same bytes as the recorded file, which shows that the
        // uploaded clip is the one played.
        assertArrayEquals(Files.readAllBytes(new File(clip).toPath()), new OkHttpClient().newCall(
                new Request.Builder().url(video.getVideoURIString()).build()).execute().body().bytes());
        // The shadow view never prepares on its own, so its prepared listener is called by hand,
        // and that is what starts playback.
        video.getOnPreparedListener().onPrepared(null);
        assertTrue(view.isPlaying());
    }

    @Test
    public void aRecordedVideoDeletedBeforeSendingIsNotPublished() throws Exception {
        MainActivity main = mainAsSpecialist();
        RecyclerView feed = dynamicFeed(main);

        publish(main, R.id.txt_dialog_video, AliyunVideoRecorder.class,
                screen -> screen.findViewById(R.id.activity_publish_dynamic_video_delete).performClick(), "只留文字");
        waitFor(() -> firstPost(feed).contains("只留文字"));
        assertTrue(firstPost(feed).contains("只留文字"));
        // The top post must not show a video area.
        assertNotEquals("the top post shows a video", View.VISIBLE, feed.getChildAt(0).findViewById(R.id.item_specialist_dynamic_video_rl).getVisibility());
    }

    @Test
    public void thePreviewStartedAgainWhilePlayingStopsAndThenTakesANewClip() throws Exception {
        String clip = new File(app.getCacheDir(), "preview.mp4").getPath();
        // The clip is registered as 3000 ms long with no preparation delay. The file itself is
        // never created.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Players fail on calls out of their state as on a device.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        try {
            cn.telnemex.telnemex.common.widget.VideoView preview = new cn.telnemex.telnemex.common.widget.VideoView(app);
            boolean[] playing = new boolean[1];
            // On the second pass, setDataSource is called while the first pass's player is still
            // running after the start call at the end of the loop.
            for (int i = 0; i < 2; i++) {
                playing[0] = false;
                preview.setDataSource(app, Uri.parse(clip), clip);
                // Playback is started inside the prepared callback, and whether it is playing is
                // recorded at that point.
                preview.prepare(mp -> { preview.start(); playing[0] = mp.isPlaying(); }, mp -> { }, (mp, what, extra) -> false);
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(playing[0]);
                preview.start();
            }
        } finally {
            // The create listener is static shadow state, so it is cleared even when an assertion
            // fails.
            ShadowMediaPlayer.setCreateListener(null);
        }
    }

    private MainActivity mainAsSpecialist() throws Exception {
        signIn("13800000002", "spec123");
        // The permissions are granted ahead of time, so the picker and recorder open without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        return Robolectric.setupActivity(MainActivity.class);
    }

    private RecyclerView dynamicFeed(MainActivity main) throws Exception {
        ((RadioGroup) main.findViewById(R.id.activity_main_rg_tab)).check(R.id.activity_main_rb_dynamic);
        // The feed lives in the tab's parent container, so the search starts one level up.
        View pages = (View) main.findViewById(R.id.tab_dynamic).getParent();
        waitFor(() -> pages.findViewById(R.id.fragment_dynamic_nearby_recyclerview) != null);
        return pages.findViewById(R.id.fragment_dynamic_nearby_recyclerview);
    }

    private static String firstPost(RecyclerView feed) {
        // Returns "" when there are no rows or no text view, so contains checks fail rather than
        // throw.
        TextView text = feed.getChildCount() == 0 ? null : feed.getChildAt(0).findViewById(R.id.contentText);
        return text == null ? "" : text.getText().toString();
    }

    private Intent publish(MainActivity main, int menuItem, Class<? extends Activity> device, String text) throws Exception {
        return publish(main, menuItem, device, screen -> { }, text);
    }

    /** Publish button, the add tile's menu item, the device's picker or recorder, a step before the text, text, send; returns what the device gave back. */
    private Intent publish(MainActivity main, int menuItem, Class<? extends Activity> device, Consumer<PublishDynamicActivity> beforeText,
                           String text) throws Exception {
        main.findViewById(R.id.fragment_specialist_dynamic_publish).performClick();
        PublishDynamicActivity screen = Robolectric.buildActivity(PublishDynamicActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((RecyclerView) screen.findViewById(R.id.publish_dynamic_photos_recycler)).getChildAt(0).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(menuItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker or recorder is started for a result, and that request is used to build it.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // The device activity sets its result while it is being set up, and the result is read
        // straight back.
        Activity done = Robolectric.buildActivity(device, started.intent).setup().get();
        Intent result = shadowOf(done).getResultIntent();
        String clip = result.getStringExtra("output_path");
        // Only a recorded clip carries output_path, so photo picks skip the media setup.
        if (clip != null) {
            // The host has no media decoder: it is told the clip's length and a frame, as the device's player and retriever read
            // them (the cover asks at 1 µs, the frame loop at each tenth of the length).
            Bitmap frame = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(3000, 0));
            ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
            ShadowMediaMetadataRetriever.addFrame(clip, 1, frame);
            // A tenth of 3000 ms is 300 ms, or 300 000 µs, so one frame is registered at the first
            // step of the frame loop.
            ShadowMediaMetadataRetriever.addFrame(clip, 300_000, frame);
        }
        // The result is delivered to the publish screen as if the device activity had just
        // returned.
        shadowOf(screen).receiveResult(started.intent, shadowOf(done).getResultCode(), result);
        beforeText.accept(screen);
        ((EditText) screen.findViewById(R.id.activity_publish_dynamic_et)).setText(text);
        // The send button is the right-hand button of the screen's title bar.
        screen.findViewById(R.id.activity_publish_dynamic_title).findViewById(R.id.view_title_right_rl).performClick();
        waitFor(screen::isFinishing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the publish button's double-tap guard
        return result;
    }
}
