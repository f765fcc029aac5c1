/*
 * Checks each notice screen the same way. Each test creates what raises the notice through the
 * API, confirms the unread count with notices(), signs in, opens the screen with open() until the
 * expected rows show, and confirms the count has dropped to zero. The bill tests also clear the
 * list, follow a notice into its trade detail, and page past the first 25 rows.
 */
package cn.telnemex.telnemex.mvp.ui.fragment.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.api.service.DynamicApi;
import cn.telnemex.telnemex.mvp.model.api.service.MessageApi;
import cn.telnemex.telnemex.mvp.model.bean.AccountBean;
import cn.telnemex.telnemex.mvp.ui.activity.BillDetailActivity;
import cn.telnemex.telnemex.mvp.ui.activity.BillNoticeActivity;
import cn.telnemex.telnemex.mvp.ui.activity.CheckFeedbackActivity;
import cn.telnemex.telnemex.mvp.ui.activity.NewEvaluateActivity;
import cn.telnemex.telnemex.mvp.ui.activity.NewFansActivity;
import cn.telnemex.telnemex.mvp.ui.activity.ReportFeedbackActivity;
import cn.telnemex.telnemex.mvp.ui.activity.SystemNoticeActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The notice screens: what raises a notice shows there, and opening the screen marks it read. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest extends MessageFixture {

    /**
     * Each expected text is polled in the screen's recyclerView, then asserted with the text as
     * message. With no texts, the screen is only created.
     */
    private Activity open(Class<? extends Activity> screen, String... expected) throws InterruptedException {
        Activity activity = Robolectric.setupActivity(screen);
        for (String text : expected) {
            waitFor(() -> texts(activity.findViewById(R.id.recyclerView)).contains(text));
            assertTrue(text, texts(activity.findViewById(R.id.recyclerView)).contains(text));
        }
        return activity;
    }

    @Test
    public void newEvaluationIsListedAndMarkedRead() throws Exception {
        api(MessageApi.class).addJudge("10003", "10002", "讲得很清楚", "3", "0", "5", "1", "0", "0", "1").blockingFirst();
        // Two unread evaluations are expected after this addition.
        assertEquals(2, notices("10002").judgementMsgNum);
        login("10002", "1");
        // Both the new evaluation and "分析很透彻", which this test did not add, must be listed.
        open(NewEvaluateActivity.class, "讲得很清楚", "分析很透彻");
        assertEquals(0, notices("10002").judgementMsgNum);
    }

    @Test
    public void billNoticesAreReadOnOpenAndCleared() throws Exception {
        // Nothing is added here, so the backend is expected to hold one unread bill notice for
        // 10002 already.
        assertEquals(1, notices("10002").accountMsgNum);
        login("10002", "1");
        Activity activity = open(BillNoticeActivity.class, "+5.0聊币");
        assertEquals(0, notices("10002").accountMsgNum);
        // The title's right button asks for confirmation, and the positive button confirms the
        // clearing.
        activity.findViewById(R.id.view_title_right_rl).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Clearing goes through a request, so the bill list is polled until it is empty.
        waitFor(() -> api(MessageApi.class).findMessageAccount("10002", 1, 25).blockingFirst().data.isEmpty());
        assertTrue(api(MessageApi.class).findMessageAccount("10002", 1, 25).blockingFirst().data.isEmpty());
    }

    @Test
    public void aBillNoticeOpensTheDetailOfThatTrade() throws Exception {
        login("10002", "1");
        Activity notices = open(BillNoticeActivity.class, "+5.0聊币");
        ((RecyclerView) notices.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Activity detail = Robolectric.buildActivity(BillDetailActivity.class, shadowOf(notices).getNextStartedActivity()).setup().get();
        // An empty TextView gives "|", length 1, so a longer text means the trade has loaded.
        waitFor(() -> texts(detail.findViewById(R.id.act_bill_trade_type)).length() > 1);
        // Three areas are joined: the trade type, then the charge label and sender, then the gift
        // label and name.
        assertEquals("收到礼物|送出用户|小***明|礼物|咖啡|", texts(detail.findViewById(R.id.act_bill_trade_type))
                + texts(detail.findViewById(R.id.act_bill_charge_standard)) + texts(detail.findViewById(R.id.act_bill_serve_second_rl)));
    }

    @Test
    public void billNoticesLoadTheSecondPageWithoutRepeatingTheFirst() throws Exception {
        // Adds twenty-five gift records from 10001 to 10002.
        for (int i = 0; i < 25; i++) api(CustomerApi.class).giftLog("10001", "玫瑰", "1", 1, "10002").blockingFirst();
        login("10002", "1");
        RecyclerView list = open(BillNoticeActivity.class, "+1.0聊币").findViewById(R.id.recyclerView);
        // Without an explicit measure and layout, the list has no size and lays out no rows, so
        // scrollBy would not reach the end.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        BaseQuickAdapter<AccountBean, ?> adapter = (BaseQuickAdapter<AccountBean, ?>) list.getAdapter();
        // The first page holds 25 rows, one short of the 26 notices, so a second page is needed.
        assertEquals(25, adapter.getData().size());
        // A scroll far past the content reaches the last row, which is what should start loading
        // the next page.
        list.scrollBy(0, 100000);
        waitFor(() -> adapter.getData().size() > 25);
        // 26 notices: the seeded gift and the 25 roses, each once.
        List<AccountBean> rows = adapter.getData();
        assertEquals(26, rows.size());
        // Distinct billIds must also number 26, since a page loaded twice would repeat ids and
        // lower this count.
        assertEquals(26, rows.stream().map(b -> b.billId).distinct().count());
    }

    @Test
    public void aNewFanWhoIsNotASpecialistIsListedByMaskedName() throws Exception {
        login("10002", "1");
        RecyclerView list = Robolectric.setupActivity(NewFansActivity.class).findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        // The fan's name is shown masked as "小***明".
        assertEquals("小***明", ((TextView) list.getChildAt(0).findViewById(R.id.item_visited_me_nickname)).getText().toString());
    }

    @Test
    public void reportFeedbackIsListedAndMarkedRead() throws Exception {
        api(CustomerApi.class).addReport("10001", "10003", "骚扰", "0", "", "0", "").blockingFirst();
        // The report raises one unread feedback notice for the reporter, 10001.
        assertEquals(1, notices("10001").reportMsgNum);
        login("10001", "0");
        open(ReportFeedbackActivity.class, "我们已经收到你的举报");
        assertEquals(0, notices("10001").reportMsgNum);
    }

    @Test
    public void postReviewIsListedAndMarkedRead() throws Exception {
        api(DynamicApi.class).createAction("10002", "今天也要好好休息", "", "心理", "0", "0", "0").blockingFirst();
        // The new post raises one review notice for its author, 10002.
        assertEquals(1, notices("10002").ToExamine);
        login("10002", "1");
        open(CheckFeedbackActivity.class, "审核通过");
        assertEquals(0, notices("10002").ToExamine);
    }

    @Test
    public void systemNoticesAreListed() throws Exception {
        login("10001", "0");
        // Only the listing is checked, and no count is read for system notices.
        open(SystemNoticeActivity.class, "欢迎来到专家咨询");
    }
}
