/*
 * Tests the Message tab's lists and the screens they open, using MessageFixture's login, host and
 * api. Each test seeds records through the API, logs an account in, hosts a fragment and waits for
 * its RecyclerView to show the expected text, then clicks or long-presses a row. The intent the
 * fragment started is turned into the next screen with Robolectric. Results are read back through
 * the same API, so they prove the server data changed and not only the screen.
 */
package cn.telnemex.telnemex.mvp.ui.fragment.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.api.service.MessageApi;
import cn.telnemex.telnemex.mvp.model.bean.CustomerInfoBean;
import cn.telnemex.telnemex.mvp.ui.activity.EditRecordActivity;
import cn.telnemex.telnemex.mvp.ui.activity.EvaluateDetailActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Message tab's lists and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class MessageListsTest extends MessageFixture {

    @Before
    public void checkManifest() {
        shadowOf(app).checkActivities(true); // a screen missing from the manifest fails as on a device
    }

    private List<CustomerInfoBean> visitors() {
        // Page 1 of up to 25 of 10002's visitors, read straight from the API; the batch test reads
        // it before and after deleting.
        return api(MessageApi.class).getCustomerAccessList("10002", 1, 25, "1").blockingFirst().data;
    }

    /** The Evaluate tab's first evaluation, opened. */
    private static Activity firstEvaluation() throws Exception {
        EvaluateFragment fragment = host(new EvaluateFragment());
        RecyclerView list = fragment.getView().findViewById(R.id.message_list_rv);
        waitFor(() -> texts(list).contains("分析很透彻"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the list's double-tap guard
        list.getChildAt(0).performClick();
        // Takes the intent the row's click started and builds the detail screen from it.
        Intent detail = shadowOf(fragment.getActivity()).getNextStartedActivity();
        return Robolectric.buildActivity(EvaluateDetailActivity.class, detail).setup().get();
    }

    @Test
    public void evaluationOpensItsDetailWhereTheReplyIsStored() throws Exception {
        login("10002", "1");
        Activity activity = firstEvaluation();
        ((EditText) activity.findViewById(R.id.act_evaluate_detail_et)).setText("谢谢认可");
        activity.findViewById(R.id.act_evaluate_detail_confirm).performClick();
        waitFor(activity::isFinishing);
        // The reply is read back through findJudgeDetails for 10001, so the check is on the
        // server, not on the finished screen.
        assertEquals("谢谢认可", api(MessageApi.class).findJudgeDetails("10001", "", "", "1", "1", "25").blockingFirst().data.get(0).replyContent);
        // Opened again, it is the other side's evaluation with my reply.
        Activity answered = firstEvaluation();
        assertEquals("对方的评价", ((TextView) answered.findViewById(R.id.act_evaluate_detail_des)).getText().toString());
        assertEquals("你的回复：", ((TextView) answered.findViewById(R.id.act_evaluate_detail_reply_title)).getText().toString());
    }

    @Test
    public void callAndChatRecordsAreDeletedFromTheEditorTheirListsOpen() throws Exception {
        api(MessageApi.class).postingPush("10001", "10002", 1, 1, 0, 555L, 1, 1).blockingFirst();
        // One call record and one chat record between 10001 and 10002, so each list below has a
        // row for the other side.
        api(MessageApi.class).createCustomerChated("10002", "10001", 0).blockingFirst();
        login("10002", "1");
        // Both fragments use the same list id and the same long-press path into
        // EditRecordActivity, so one loop covers both.
        for (Fragment fragment : new Fragment[]{new CallRecordsFragment(), new ContactTalkedFragment()}) {
            RecyclerView list = host(fragment).getView().findViewById(R.id.message_list_rv);
            waitFor(() -> texts(list).contains("小***明"));
            list.getChildAt(0).performLongClick();
            Activity edit = Robolectric.buildActivity(EditRecordActivity.class, shadowOf(fragment.getActivity()).getNextStartedActivity()).setup().get();
            edit.findViewById(R.id.act_edit_record_delete).performClick();
            waitFor(edit::isFinishing);
        }
        // Both lists being empty shows that each delete removed its own kind of record.
        assertTrue(api(MessageApi.class).findCallLog("10002", 1, 25, "1").blockingFirst().data.isEmpty());
        assertTrue(api(MessageApi.class).getCustomerChated("10002", 1, 25).blockingFirst().data.isEmpty());
    }

    @Test
    public void batchDeleteRemovesOnlyTheChosenRecords() throws Exception {
        api(AccountApi.class).accessCustomer("10001", "10002").blockingFirst();
        api(AccountApi.class).accessCustomer("10003", "10002").blockingFirst();
        login("10002", "1");
        List<CustomerInfoBean> list = visitors();
        Activity host = Robolectric.setupActivity(Activity.class);
        // The editor is opened straight from a bare activity with the fetched visitors, so its
        // intent is taken from that host rather than from a list.
        EditRecordActivity.startForResult(host, 1, list, 100, 0);
        Activity edit = Robolectric.buildActivity(EditRecordActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        edit.findViewById(R.id.view_title_right_rl).performClick(); // 全选
        ((RecyclerView) edit.findViewById(R.id.act_edit_record_rv)).getChildAt(1).performClick(); // all but the second
        edit.findViewById(R.id.act_edit_record_delete).performClick();
        waitFor(edit::isFinishing);
        // Select-all followed by unticking index 1 leaves one visitor, and it must be list.get(1).
        assertEquals(1, visitors().size());
        assertEquals(list.get(1).opCustomerId, visitors().get(0).opCustomerId);
    }
}
