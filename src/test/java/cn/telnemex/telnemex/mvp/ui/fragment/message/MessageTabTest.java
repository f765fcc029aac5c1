/*
 * Tests the Message tab, its lists and the notice centre with two or more accounts, using
 * MessageFixture's login, signIn, host, texts, notices and api. Each test seeds data through the
 * API as one account, logs in as another, hosts a fragment or starts MainActivity, waits for the
 * expected text and then acts on a row. Screens a click starts are read from the fragment's
 * activity and built with Robolectric. Counts and relations are checked back through the API, so
 * the tests prove the server state changed.
 */
package cn.telnemex.telnemex.mvp.ui.fragment.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.dialog.MissCallDialog;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.api.service.DynamicApi;
import cn.telnemex.telnemex.mvp.model.api.service.MessageApi;
import cn.telnemex.telnemex.mvp.ui.activity.BillNoticeActivity;
import cn.telnemex.telnemex.mvp.ui.activity.CheckFeedbackActivity;
import cn.telnemex.telnemex.mvp.ui.activity.DynamicCommentActivity;
import cn.telnemex.telnemex.mvp.ui.activity.MainActivity;
import cn.telnemex.telnemex.mvp.ui.activity.NewEvaluateActivity;
import cn.telnemex.telnemex.mvp.ui.activity.ReportFeedbackActivity;
import cn.telnemex.telnemex.mvp.ui.activity.SystemNoticeActivity;
import cn.telnemex.telnemex.mvp.ui.activity.EditRecordActivity;
import cn.telnemex.telnemex.mvp.ui.activity.NewFansActivity;
import cn.telnemex.telnemex.mvp.ui.activity.imchat.ConversationActivity;
import cn.telnemex.telnemex.mvp.ui.fragment.ContactRelationFragment;
import cn.telnemex.telnemex.mvp.ui.fragment.MessageFragment;

import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Message tab, its lists and the notice centre, tried with two accounts. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest extends MessageFixture {

    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.message_list_rv);
    }

    /**
     * Returns the list once its texts contain the text; the assert passes the texts as its
     * message, so a failure prints what the list did show.
     */
    private static RecyclerView shows(Fragment fragment, int listId, String text) throws InterruptedException {
        RecyclerView list = fragment.getView().findViewById(listId);
        waitFor(() -> texts(list).contains(text));
        assertTrue(texts(list), texts(list).contains(text));
        return list;
    }

    @Test
    public void signedInUserSeesSixTabsWithUnreadDots() throws Exception {
        // Before anyone logs in, the fragment shows its logged-out panel.
        assertEquals(View.VISIBLE, host(new MessageFragment()).getView().findViewById(R.id.fragment_message_unlogin_rl).getVisibility());
        login("10002", "1");
        NIMClient.getService(AuthService.class).login(new LoginInfo("10002", "token"));
        // The IM client is logged in as 10002 and a text from 10001 is sent to it, so the letters
        // tab has something unread.
        ImServer.send("10001", MessageBuilder.createTextMessage("10002", SessionTypeEnum.P2P, "在吗"));
        // The tab labels are the children of the tab layout's first child.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) host(new MessageFragment()).getView().findViewById(R.id.tab_message_main)).getChildAt(0);
        assertEquals("私信|联系人|通话记录|访客|评价|通知|", texts(tabs));
        // Index 2 of getCompoundDrawables is the right-hand drawable: the dot is set on the
        // letters tab (0) and the notices tab (5), and not on the call-records tab (2).
        waitFor(() -> ((TextView) tabs.getChildAt(0)).getCompoundDrawables()[2] != null);
        assertNotNull(((TextView) tabs.getChildAt(0)).getCompoundDrawables()[2]);
        assertNotNull(((TextView) tabs.getChildAt(5)).getCompoundDrawables()[2]);
        assertNull(((TextView) tabs.getChildAt(2)).getCompoundDrawables()[2]);
    }

    @Test
    public void letterFromAnotherAccountShowsUnreadUntilOpenedAndCanBeDeleted() throws Exception {
        api(MessageApi.class).insertLetter("10001", "10002", "老师您好", "0", "false").blockingFirst();
        login("10002", "1");
        ChatListFragment fragment = host(new ChatListFragment());
        RecyclerView list = shows(fragment, R.id.message_list_rv, "小***明");
        // The row's tip shows the unread count 1 until the row is clicked; idling the looper lets
        // the click clear it.
        assertEquals("1|", texts(list.getChildAt(0).findViewById(R.id.chat_notice_tip)));
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", texts(list.getChildAt(0).findViewById(R.id.chat_notice_tip)));
        assertEquals(ConversationActivity.class.getName(), shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
        list.getChildAt(0).performLongClick();
        // The long press opens a popup; its delete item removes the letter on the server.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        waitFor(() -> api(MessageApi.class).getLetter("10002", 1, 10).blockingFirst().data.isEmpty());
        assertTrue(api(MessageApi.class).getLetter("10002", 1, 10).blockingFirst().data.isEmpty());
    }

    @Test
    public void aUserReopensASpecialistsChatFromTheListWithTheGiftAndCallButtons() throws Exception {
        api(MessageApi.class).insertLetter("10001", "10002", "老师您好", "0", "false").blockingFirst();
        login("10001", "0");
        ChatListFragment fragment = host(new ChatListFragment());
        // The same letter seen from 10001: the list names the other party, and the chat opened
        // from that row shows the gift container.
        shows(fragment, R.id.message_list_rv, "李心怡").getChildAt(0).performClick();
        Intent chat = shadowOf(fragment.getActivity()).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_right_gift_container).getVisibility());
    }

    @Test
    public void followingShowsUnderFollowingAndTheFollowerUnderFansWhoCanFollowBack() throws Exception {
        api(CustomerApi.class).isAttention("10001", "10003", 1, 1).blockingFirst();
        login("10001", "0");
        // newInstance(1) is the following list for 10001 and newInstance(4) the fans list for
        // 10003, as the test name pairs them.
        assertTrue(texts(shows(host(ContactRelationFragment.newInstance(1)), R.id.message_list_rv, "王明远")).contains("李心怡"));
        login("10003", "1");
        RecyclerView fans = shows(host(ContactRelationFragment.newInstance(4)), R.id.message_list_rv, "小***明");
        fans.getChildAt(0).findViewById(R.id.view_follow_tv).performClick();
        // findFriends for 10003 becomes non-empty only after the follow-back, and its first entry
        // targets 10001.
        waitFor(() -> !api(MessageApi.class).findFriends("10003", 1, 2, 1, 200).blockingFirst().data.isEmpty());
        assertEquals("10001", api(MessageApi.class).findFriends("10003", 1, 2, 1, 200).blockingFirst().data.get(0).targetCustomerId);
    }

    @Test
    public void talkedWithListOpensTheEditorOnLongPress() throws Exception {
        api(MessageApi.class).createCustomerChated("10002", "10001", 0).blockingFirst();
        login("10002", "1");
        ContactTalkedFragment fragment = host(new ContactTalkedFragment());
        shows(fragment, R.id.message_list_rv, "小***明").getChildAt(0).performLongClick();
        Intent edit = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(EditRecordActivity.class.getName(), edit.getComponent().getClassName());
        // The editor opened from the talked-with list gets type 3.
        assertEquals(3, edit.getIntExtra("type", 0));
    }

    @Test
    public void callsAndVisitsShowUnderCallRecordsAndVisitors() throws Exception {
        api(MessageApi.class).postingPush("10001", "10002", 1, 1, 0, 555L, 1, 1).blockingFirst();
        api(AccountApi.class).accessCustomer("10001", "10002").blockingFirst();
        login("10002", "1");
        // The call row carries the call-type label asserted here; the visitors fragment uses a
        // different list id, recyclerview.
        assertTrue(texts(shows(host(new CallRecordsFragment()), R.id.message_list_rv, "小***明")).contains("音频来电"));
        shows(host(new VisitedMeFragment()), R.id.recyclerview, "小***明");
    }

    /** The notice centre's post-comments entry, once it counts the given number, opens its screen. */
    private static Activity dynamicComments(String count) throws Exception {
        login("10002", "1");
        NoticeListFragment fragment = host(new NoticeListFragment());
        waitFor(() -> texts(fragment.getView()).contains("动态评论|" + count + "|"));
        assertTrue(texts(fragment.getView()), texts(fragment.getView()).contains("动态评论|" + count + "|"));
        // Each notice entry is clicked through its inner view_write_data_item row.
        fragment.getView().findViewById(R.id.item_dynamic_comment).findViewById(R.id.view_write_data_item).performClick();
        return Robolectric.buildActivity(DynamicCommentActivity.class, shadowOf(fragment.getActivity()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void newCommentRaisesItsCountOpeningMarksItReadAndAReplyIsStored() throws Exception {
        api(DynamicApi.class).dynamicEvaluate("10003", "说得好", "10002", "20001").blockingFirst();
        Activity comments = dynamicComments("3");
        waitFor(() -> texts(comments.findViewById(R.id.recyclerView)).contains("说得好"));
        // Opening the comments screen sets 10002's comment count to zero on the server.
        waitFor(() -> notices("10002").commentMsgNum == 0);
        assertEquals(0, notices("10002").commentMsgNum);
        ((RecyclerView) comments.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.act_dynamic_comment_reply).performClick();
        View box = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) box.findViewById(R.id.popup_dynamic_detail_et)).setText("谢谢");
        box.findViewById(R.id.edit_send_btn).performClick();
        // The reply raises the count of 10003, the commenter answered, from 0 to 1.
        waitFor(() -> notices("10003").commentMsgNum == 1);
        assertEquals(1, notices("10003").commentMsgNum);
    }

    @Test
    public void theReplyBoxNamesWhicheverCommenterIsAnswered() throws Exception {
        api(DynamicApi.class).dynamicEvaluate("10003", "说得好", "10002", "20001").blockingFirst();
        api(DynamicApi.class).dynamicEvaluate("10001", "学到了", "10002", "20001").blockingFirst();
        Activity comments = dynamicComments("4");
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).contains("说得好") && texts(list).contains("学到了"));
        String[] hints = new String[2];
        for (int i = 0; i < 2; i++) {
            list.getChildAt(i).findViewById(R.id.act_dynamic_comment_reply).performClick();
            PopupWindow box = shadowOf(app).getLatestPopupWindow();
            hints[i] = ((EditText) box.getContentView().findViewById(R.id.popup_dynamic_detail_et)).getHint().toString();
            // Dismissing each popup before the next click keeps getLatestPopupWindow pointing at
            // the box for row i.
            box.dismiss();
        }
        // Different hints show the box names each commenter rather than a fixed one.
        assertNotEquals(hints[0], hints[1]);
    }

    @Test
    public void aSpecialistWhoMissedACallIsRemindedOnTheMainScreen() throws Exception {
        api(MessageApi.class).postingPush("10001", "10002", 1, 1, 0, 556L, 0, 0).blockingFirst(); // rang out unanswered
        signIn("13800000002", "spec123");
        Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MissCallDialog);
        // The dialog title and the caller's masked name are joined into one string and compared at
        // once.
        assertEquals("你有1个未接来电|小***明|", texts(ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_title))
                + texts(ShadowDialog.getLatestDialog().findViewById(R.id.item_post_title)));
    }

    @Test
    public void mainScreensMessageTabShowsTheChatsAndEveryNoticeEntryOpensItsScreen() throws Exception {
        api(MessageApi.class).insertLetter("10001", "10002", "老师您好", "0", "false").blockingFirst();
        signIn("13800000002", "spec123");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((RadioGroup) main.findViewById(R.id.activity_main_rg_tab)).check(R.id.activity_main_rb_message);
        waitFor(() -> main.findViewById(R.id.tab_message_main) != null && texts(main.findViewById(R.id.frag_message_root)).contains("小***明"));
        assertTrue(texts(main.findViewById(R.id.tab_message_main)).startsWith("私信|联系人|"));
        assertTrue(texts(main.findViewById(R.id.frag_message_root)), texts(main.findViewById(R.id.frag_message_root)).contains("小***明"));
        NoticeListFragment notices = host(new NoticeListFragment());
        // items and screens are parallel arrays: entry i must start screens[i].
        int[] items = {R.id.item_dynamic_comment, R.id.item_new_comment, R.id.item_new_fans, R.id.item_bill_notice,
                R.id.item_report_feedback, R.id.item_check_feedback, R.id.item_system_notice};
        Class<?>[] screens = {DynamicCommentActivity.class, NewEvaluateActivity.class, NewFansActivity.class, BillNoticeActivity.class,
                ReportFeedbackActivity.class, CheckFeedbackActivity.class, SystemNoticeActivity.class};
        for (int i = 0; i < items.length; i++) {
            // A second of idle time before each click spaces the seven clicks apart, as all of
            // them go to the one fragment.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            notices.getView().findViewById(items[i]).findViewById(R.id.view_write_data_item).performClick();
            assertEquals(screens[i].getName(), shadowOf(notices.getActivity()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void newFollowerIsListedMarkedReadAndFollowedBack() throws Exception {
        api(CustomerApi.class).isAttention("10003", "10002", 1, 1).blockingFirst();
        // One seeded follow makes 2 for 10002, so it starts with 1; the count is read before
        // login.
        assertEquals(2, notices("10002").fansMsgNum);
        login("10002", "1");
        Activity activity = Robolectric.setupActivity(NewFansActivity.class);
        waitFor(() -> texts(activity.findViewById(R.id.recyclerView)).contains("王明远"));
        // Only opening the new-fans screen has happened since, so that is what zeroes the count.
        assertEquals(0, notices("10002").fansMsgNum);
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.view_follow_tv).performClick();
        waitFor(() -> !api(MessageApi.class).findFriends("10002", 1, 2, 1, 200).blockingFirst().data.isEmpty());
        // The follow-back makes 10003 the first friend that findFriends returns for 10002.
        assertEquals("10003", api(MessageApi.class).findFriends("10002", 1, 2, 1, 200).blockingFirst().data.get(0).targetCustomerId);
    }
}
