package cn.telnemex.telnemex.mvp.ui.activity.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.telnemex.telnemex.PostsFixture;
import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.model.bean.HomePostBean;
import cn.telnemex.telnemex.mvp.ui.fragment.DynamicFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screen loads the video recorder's native libraries; instrumenting its package makes that load a no-op here. */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicTest extends PostsFixture {
    @Test
    public void aPostWithAPhotoIsUploadedAndTopsTheFeed() throws Exception {
        login("10002", "1");
        File photo = new File(app.getCacheDir(), "shot.jpg");
        byte[] bytes = "photo bytes".getBytes();
        Files.write(photo.toPath(), bytes);
        PublishDynamicActivity publish = Robolectric.setupActivity(PublishDynamicActivity.class);
        publish.cameraPhotoPath = photo.getPath();
        publish.onActivityResult(200, Activity.RESULT_OK, null);
        ((EditText) publish.findViewById(R.id.activity_publish_dynamic_et)).setText("周末的读书会");
        publish.findViewById(R.id.activity_publish_dynamic_title).findViewById(R.id.view_title_right_rl).performClick();
        waitFor(publish::isFinishing);

        List<HomePostBean> feed = api().findAttentionActionList("10001", "1", "10", "1", "3", "").blockingFirst().data;
        assertEquals("周末的读书会", feed.get(0).actionTitle);
        String url = feed.get(0).proPhotoList.get(0).actionPhoto;
        assertArrayEquals(bytes, new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes());

        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        DynamicFragment tabs = DynamicFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> !tabs.getChildFragmentManager().getFragments().isEmpty() && (list[0] = tabs.getChildFragmentManager()
                .getFragments().get(0).getView().findViewById(R.id.fragment_dynamic_nearby_recyclerview)).getChildCount() > 0);
        assertTrue(((TextView) list[0].getChildAt(0).findViewById(R.id.contentText)).getText().toString().contains("周末的读书会"));
    }
}
