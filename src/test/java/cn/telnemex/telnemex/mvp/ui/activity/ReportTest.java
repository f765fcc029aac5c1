/*
 * Files a report from user 10001 against customer 10002 through ReportActivity and checks what the
 * backend kept. A description that is too short is refused with a toast first. One album photo is
 * then attached and a longer description is sent. The stored report's customer, text and first
 * picture are compared with what was entered, and the picture is compared byte for byte with the
 * picked local file.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.adapter.PhotoAdapter;

import java.nio.file.Files;
import java.nio.file.Paths;

import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportTest extends ProfilesFixture {
    @Test
    public void aReportWithAPhotoIsStored() throws Exception {
        login("10001", "0");
        Intent intent = new Intent(app, ReportActivity.class).putExtra("targetCustomerId", "10002").putExtra("channel", "4");
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        EditText text = report.findViewById(R.id.act_report_edittext);
        // Three characters is well under the twenty the toast asks for, so submission stops at
        // this check.
        text.setText("太短了");
        clickTitleRight(report.findViewById(R.id.act_report_titleview));
        assertEquals("你输入20个文字以上，我们才能了解到你的问题", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = report.findViewById(R.id.act_report_recyclerview);
        // The grid needs a measure and layout pass before it has child views; without it
        // getChildAt(0) would be null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1000);
        grid.getChildAt(0).performClick();
        popup().findViewById(R.id.txt_dialog_album).performClick();
        pick(report);
        String local = ((PhotoAdapter) grid.getAdapter()).getPhotos().get(0);
        // After one photo is picked, the adapter is expected to report two cells.
        assertEquals(2, grid.getAdapter().getItemCount());

        text.setText("该专家在咨询中索要站外联系方式并诱导私下转账，请核实处理");
        clickTitleRight(report.findViewById(R.id.act_report_titleview));
        waitFor(report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        @SuppressWarnings("unchecked")
        Map<String, String> stored = ((List<Map<String, String>>) stored("reports")).get(0);
        assertEquals("10002", stored.get("opCustomerId"));
        assertTrue(stored.get("description").startsWith("该专家在咨询中"));
        // picturePath holds comma-separated URLs; the first one is the upload of the local file.
        String photo = stored.get("picturePath").split(",")[0];
        // Downloads the stored URL and compares its bytes with the local file, so a wrong or
        // altered upload fails here.
        assertArrayEquals(Files.readAllBytes(Paths.get(local)), new OkHttpClient().newCall(new Request.Builder().url(photo).build()).execute().body().bytes());
    }
}
