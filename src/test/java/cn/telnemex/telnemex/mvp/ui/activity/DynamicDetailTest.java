/*
 * Drives the post detail screen, its tabs and its comment thread through real taps, then reads the
 * stored result back through the fixture's api() service. Each test signs in, and open builds
 * DynamicDetailActivity from a post id and owner id. The shared field detail always holds the
 * latest screen, so tab, openThread and the started-intent lookups act on it. Input goes through
 * the app's last popup window. Tab lists are measured and laid out by hand before rows are looked
 * up or counted. Two tests destroy or reopen screens mid-request and check the server state
 * afterwards.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.telnemex.telnemex.PostsFixture;
import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.GiftInitializer;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.api.service.MessageApi;
import cn.telnemex.telnemex.mvp.model.bean.ActionBean;
import cn.telnemex.telnemex.mvp.model.bean.DynamicCommentBean;
import cn.telnemex.telnemex.mvp.model.bean.HomePostBean;
import cn.telnemex.telnemex.mvp.ui.activity.media.ImagePreviewActivity;
import cn.telnemex.telnemex.mvp.ui.activity.media.VideoPlayerActivity;
import cn.telnemex.telnemex.mvp.ui.fragment.DynamicDetailCommentFragment;
import cn.telnemex.telnemex.mvp.ui.fragment.DynamicDetailGiftFragment;
import cn.telnemex.telnemex.mvp.ui.fragment.DynamicDetailLikeFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DynamicDetailTest extends PostsFixture {
    /**
     * The screen built by the latest open call; open replaces it, and tab and openThread read
     * fragments and started intents from it.
     */
    private DynamicDetailActivity detail;

    /**
     * Only the post id and owner id are put in the ActionBean; the screen is treated as loaded
     * once the nickname view has text. With waitFor's 100 tries 50 ms apart, that wait gives up
     * after about 5 seconds.
     */
    private void open(long actionId, String owner) throws Exception {
        ActionBean bean = new ActionBean();
        bean.actionId = actionId;
        bean.customerId = owner;
        detail = Robolectric.buildActivity(DynamicDetailActivity.class,
                new Intent(app, DynamicDetailActivity.class).putExtra("actionBean", bean)).setup().get();
        TextView name = detail.findViewById(R.id.act_dynamic_detail_nickname);
        waitFor(() -> name.length() > 0);
    }

    /**
     * Popups are read after the click that opens them; both the comment input and the title-bar
     * menu come through here.
     */
    private View popup() {
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    private void send(String text) throws Exception {
        // Runs the pending main-thread work first, so a popup opened by the previous click exists
        // before its text box is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) popup().findViewById(R.id.popup_dynamic_detail_et)).setText(text);
        // No wait for the server here; each caller waits on the change it expects.
        popup().findViewById(R.id.edit_send_btn).performClick();

    }

    /**
     * Every tab's fragment holds its list under the same recyclerView id, so only the fragment
     * class tells the tabs apart. Throws when no attached fragment has that class.
     */
    private RecyclerView tab(Class<?> type) {
        for (android.support.v4.app.Fragment f : detail.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView().findViewById(R.id.recyclerView);
        throw new AssertionError("no tab " + type);
    }

    @Test
    public void aLikeIsStoredAndReadBack() throws Exception {
        login("10003", "1");
        open(20001, "10002");
        TextView like = detail.findViewById(R.id.act_dynamic_detail_like);
        // The label starts as the unliked text, and the click must turn it into the liked text
        // once the server answers.
        assertEquals("点赞", like.getText().toString());
        like.performClick();
        waitFor(() -> like.getText().toString().equals("已点赞"));
        // The count expected is 2 after this one like from 10003, so the post already held one
        // like before the test.
        assertEquals(2, api().findActionByActionId("20001", "10003").blockingFirst().data.allPraiseCount);
        RecyclerView likes = tab(DynamicDetailLikeFragment.class);
        // The like tab shows one row per liker, so it must grow to the same 2.
        waitFor(() -> rows(likes, R.id.item_dynamic_detail_like_nickname) == 2);
        assertEquals(2, rows(likes, R.id.item_dynamic_detail_like_nickname));
        // Reopening builds a new screen, which must get the liked state from the server, not from
        // the old screen's views.
        open(20001, "10002");
        assertEquals("已点赞", ((TextView) detail.findViewById(R.id.act_dynamic_detail_like)).getText().toString());
    }

    @Test
    public void aCommentAndAReplyShowInTheDetailAndTheThread() throws Exception {
        login("10001", "0");
        open(20002, "10003");
        detail.findViewById(R.id.act_dynamic_detail_comment).performClick();
        send("写得很清楚");
        RecyclerView list = tab(DynamicDetailCommentFragment.class);
        // The new comment appears in the comment tab only after the server stores it and the list
        // reloads.
        waitFor(() -> row(list, R.id.item_dynamic_detail_comment_content) != null);
        View row = row(list, R.id.item_dynamic_detail_comment_content);
        assertEquals("写得很清楚", ((TextView) row.findViewById(R.id.item_dynamic_detail_comment_content)).getText().toString());

        // Tapping the comment row opens the input again, this time as a reply to that comment.
        row.performClick();
        send("补充一句");
        // The reply does not add a row; it shows as the comment row's all-replies link becoming
        // visible.
        waitFor(() -> row(list, R.id.item_dynamic_detail_comment_content) != null
                && row(list, R.id.item_dynamic_detail_comment_content).findViewById(R.id.item_dynamic_detail_comment_look_allreply).isShown());
        // The first segment reads 2 after one comment and one reply.
        assertEquals("2", ((TextView) detail.findViewById(R.id.view_multi_segament_first_text)).getText().toString());
        row(list, R.id.item_dynamic_detail_comment_content).findViewById(R.id.item_dynamic_detail_comment_look_allreply).performClick();
        // The link's intent is taken from the detail screen's started activities and built here
        // with Robolectric.
        Intent thread = shadowOf(detail).getNextStartedActivity();
        CommentDetailActivity replies = Robolectric.buildActivity(CommentDetailActivity.class, thread).setup().get();
        RecyclerView replyList = replies.findViewById(R.id.act_comment_detail_recyclerview);
        waitFor(() -> rows(replyList, R.id.item_comment_detail_authorkname) == 1);
        // Child 0 has no author-name view, which is why rows counts 1, so the single reply row is
        // child 1.
        assertEquals("补充一句", ((TextView) replyList.getChildAt(1).findViewById(R.id.item_comment_detail_content)).getText().toString());
        replies.findViewById(R.id.act_comment_detail_reply_tv).performClick();
        send("同意");
        waitFor(() -> rows(replyList, R.id.item_comment_detail_authorkname) == 2);
        // The comment id comes from the intent extra the thread was opened with; the server's
        // first page of 10 must then hold both replies.
        long commentId = ((DynamicCommentBean) thread.getSerializableExtra("dynamicCommentBean")).commentId;
        assertEquals(2, api().getCommentReplyList("20002", "" + commentId, "1", "10").blockingFirst().data.size());
    }

    @Test
    public void aReplySentAfterPagingTheThreadStillLoadsItsSecondPageNext() throws Exception {
        login("10001", "0");
        // Setup goes through the service: 10001 comments on post 20002, then 10003 sends 11
        // replies, one more than a page of 10.
        String commentId = api().dynamicEvaluate("10001", "第一条", "10003", "20002").blockingFirst().data.commentId;
        for (int i = 0; i < 11; i++) api().dynamicReply("10003", commentId, "20002", "3", "10003", 1, "回复" + i, commentId).blockingFirst();
        CommentDetailActivity replies = openThread().get();
        RecyclerView replyList = replies.findViewById(R.id.act_comment_detail_recyclerview);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) replyList.getAdapter();
        // The first page holds 10 replies, and scrolling to the end must load the 11th.
        waitFor(() -> adapter.getData().size() == 10);
        scrollToEnd(replyList);
        waitFor(() -> adapter.getData().size() == 11);
        replies.findViewById(R.id.act_comment_detail_reply_tv).performClick();
        send("同意");
        // After the send, the list drops back to 10 items. The next scroll must then bring all 12:
        // the 11 earlier replies plus this one.
        waitFor(() -> adapter.getData().size() == 10);
        scrollToEnd(replyList);
        waitFor(() -> adapter.getData().size() == 12);
        assertEquals(12, adapter.getData().size());
    }

    @Test
    public void aReplySentAsItsThreadClosesIsStoredWithoutACrash() throws Exception {
        login("10001", "0");
        String commentId = api().dynamicEvaluate("10001", "第一条", "10003", "20002").blockingFirst().data.commentId;
        api().dynamicReply("10003", commentId, "20002", "3", "10003", 1, "回复", commentId).blockingFirst();
        // From here on, errors that reach RxJava's global handler are collected; the test needs
        // the list to stay empty.
        List<Throwable> crashes = crashes();
        ActivityController<CommentDetailActivity> thread = openThread();
        RecyclerView replyList = thread.get().findViewById(R.id.act_comment_detail_recyclerview);
        waitFor(() -> rows(replyList, R.id.item_comment_detail_authorkname) == 1);
        thread.get().findViewById(R.id.act_comment_detail_reply_tv).performClick();
        send("同意");
        thread.pause().stop().destroy(); // before the reply is answered
        // The sleep lets the server answer, and the idle then delivers that answer on the main
        // thread to the destroyed screen.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // An empty list prints as [], so any late error shows up in the failure message.
        assertEquals("[]", crashes.toString());
        // The reply must still be stored: 2 replies, the one made in setup and the one sent here.
        assertEquals(2, api().getCommentReplyList("20002", commentId, "1", "10").blockingFirst().data.size());
    }

    /** Post 20002's comment thread, opened from its comment's "all replies" link. */
    private ActivityController<CommentDetailActivity> openThread() throws Exception {
        open(20002, "10003");
        RecyclerView list = tab(DynamicDetailCommentFragment.class);
        // The link is looked for on a comment row and must be shown; a reply to the comment exists
        // before this is called.
        waitFor(() -> row(list, R.id.item_dynamic_detail_comment_look_allreply) != null
                && row(list, R.id.item_dynamic_detail_comment_look_allreply).findViewById(R.id.item_dynamic_detail_comment_look_allreply).isShown());
        row(list, R.id.item_dynamic_detail_comment_look_allreply).findViewById(R.id.item_dynamic_detail_comment_look_allreply).performClick();
        // Returns the controller rather than the activity, so a caller can drive the thread's
        // lifecycle.
        return Robolectric.buildActivity(CommentDetailActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
    }

    /** The first list row that holds the view, skipping header, empty and footer views. */
    private static View row(RecyclerView list, int id) {
        // Lays out first, so the children match the adapter's current data.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).findViewById(id) != null) return list.getChildAt(i);
        return null;
    }

    /** Scrolled to its last row, a list asks for its next page. */
    private static void scrollToEnd(RecyclerView list) {
        // getItemCount also counts the adapter's header and footer positions, so the scroll
        // reaches the very end of the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layOut(list);
    }

    /** A tab's list lays out only when shown; lay it out as a shown list would be. */
    private static void layOut(RecyclerView list) {
        // A spec of 0 is MeasureSpec mode UNSPECIFIED with size 0. Layout then gives a fixed 1080
        // by 1800 frame, so children exist only for the rows that fit.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1800);
    }

    private static int rows(RecyclerView list, int id) {
        layOut(list);
        int n = 0;
        // Children without the view id, such as headers and footers, add 0.
        for (int i = 0; i < list.getChildCount(); i++) n += list.getChildAt(i).findViewById(id) != null ? 1 : 0;
        return n;
    }

    @Test
    public void aGiftSentFromThePostShowsInItsGiftTab() throws Exception {
        login("10001", "0");
        open(20001, "10002");
        // The main screen caches the gift catalogue at start; the gift screen reads that cache.
        new GiftInitializer().initGifts(detail, ArmsUtils.obtainAppComponentFromContext(app).repositoryManager()
                .obtainRetrofitService(CustomerApi.class).getGiftAll().blockingFirst().data);
        // The send-gift button starts GiftListActivity, built here from the detail screen's
        // started intent.
        detail.findViewById(R.id.act_dynamic_detail_sendgift).performClick();
        GiftListActivity gifts = Robolectric.buildActivity(GiftListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView grid = gifts.findViewById(R.id.recyclerView);
        // The grid is laid out again on each check because its data arrives after setup; position
        // 1 needs a view holder before it can be clicked.
        waitFor(() -> {
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 1800);
            return grid.findViewHolderForAdapterPosition(1) != null;
        });
        // Picks the gift at position 1, presses send and confirms the dialog; the gift screen must
        // finish once the send succeeds.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        gifts.findViewById(R.id.footer_gift_list_sendgift).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor(gifts::isFinishing);
        RecyclerView list = tab(DynamicDetailGiftFragment.class);
        waitFor(() -> row(list, R.id.item_dynamic_detail_gift_content) != null);
        assertEquals("送了一个咖啡", ((TextView) row(list, R.id.item_dynamic_detail_gift_content)
                .findViewById(R.id.item_dynamic_detail_gift_content)).getText().toString());
    }

    @Test
    public void anEmptyCommentIsRefused() throws Exception {
        login("10001", "0");
        open(20002, "10003");
        detail.findViewById(R.id.act_dynamic_detail_comment).performClick();
        // Three spaces count as empty, so the app must refuse the send with a toast, and the
        // comment list of post 20002 must stay empty on the server.
        send("   ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(api().getActionCommentList("20002", "1", "10").blockingFirst().data.isEmpty());
    }

    @Test
    public void theAuthorDeletesTheirPost() throws Exception {
        login("10002", "1");
        open(20003, "10002");
        // For the post's author, the title bar's right area opens a menu popup whose item must
        // carry the delete label.
        detail.findViewById(R.id.act_dynamic_detail_titleview).findViewById(R.id.view_title_right_rl).performClick();
        TextView delete = popup().findViewById(R.id.popup_report);
        assertEquals("删除动态", delete.getText().toString());
        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(detail::isFinishing);
        // Post 20003 must no longer appear in the list read back for 10002.
        assertTrue(api().findAttentionActionList("10002", "1", "10", "2", "0", "").blockingFirst().data.stream().noneMatch(p -> p.actionId == 20003));
    }

    @Test
    public void aReportIsStored() throws Exception {
        login("10001", "0");
        ReportDynamicActivity report = Robolectric.buildActivity(ReportDynamicActivity.class,
                new Intent(app, ReportDynamicActivity.class).putExtra("actionId", "20002")).setup().get();
        // The title bar's right tap sends the report on post 20002 as 10001.
        report.findViewById(R.id.act_report_dynamic_titleview).findViewById(R.id.view_title_right_rl).performClick();
        MessageApi messages = ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(MessageApi.class);
        waitFor(() -> !messages.findMessageReport("10001", 1, 10).blockingFirst().data.isEmpty());
        // The stored report names 10003, the owner that post 20002 is opened with in the other
        // tests.
        assertEquals("10003", messages.findMessageReport("10001", 1, 10).blockingFirst().data.get(0).opCustomerId);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // This toast uses a custom view, so its text is read from the first child of that view.
        assertEquals("感谢你的举报，我们将尽快核实并给出反馈！", ((TextView) ((android.view.ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0)).getText().toString());
    }

    @Test
    public void aPhotoOpensFullScreen() throws Exception {
        login("10001", "0");
        open(20001, "10002");
        View grid = detail.findViewById(R.id.act_dynamic_detail_gridview);
        waitFor(() -> ((android.widget.GridView) grid).getChildCount() > 1);
        ((android.widget.GridView) grid).performItemClick(((android.widget.GridView) grid).getChildAt(1), 1, 1);
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.act_image_preview_index)).getText().toString());
    }

    @Test
    public void aVideoPostPlaysItsVideo() throws Exception {
        login("10002", "1");
        // An upload slot gives the video id, the video is then posted with it, and the first post
        // read back for 10002 is taken as the new one.
        String videoId = api().getUploadAuthAndAddress("9", "v.mp4", "t").blockingFirst().data.videoId;
        api().uploadVideo("心理", "cover.png", "", "10002", "", "640", "360", "一段视频", videoId, "").blockingFirst();
        HomePostBean post = api().findAttentionActionList("10002", "1", "10", "2", "2", "").blockingFirst().data.get(0);
        open(post.actionId, "10002");
        detail.findViewById(R.id.act_dynamic_detail_video).performClick();
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        android.widget.VideoView video = player.findViewById(R.id.act_video_player_video);
        waitFor(() -> shadowOf(video).getVideoURIString() != null);
        // The player's URI must end with that video id plus .mp4.
        assertTrue(shadowOf(video).getVideoURIString().endsWith(videoId + ".mp4"));
    }

    @Test
    public void theGiftTabsNextPageIsAddedBelowTheFirst() throws Exception {
        login("10001", "0");
        // Ten gifts from 10001 on post 20001; after scrolling, 11 rows are expected, a first page
        // of 10 plus one more from page 2.
        for (int i = 0; i < 10; i++) api().dynamicGift("10001", "20001", "1", 2, "").blockingFirst();
        open(20001, "10002");
        // Selecting the third segment shows the gift tab so its list loads.
        detail.findViewById(R.id.view_multi_segament_third).performClick();
        RecyclerView list = tab(DynamicDetailGiftFragment.class);
        BaseQuickAdapter<?, ?> gifts = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> gifts.getData().size() == 10);
        scrollToEnd(list);
        waitFor(() -> gifts.getData().size() == 11);
        assertEquals(11, gifts.getData().size());
    }

}
