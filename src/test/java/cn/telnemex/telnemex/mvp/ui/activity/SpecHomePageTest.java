/*
 * Checks specialist 10002's public page as viewed by user 10001, and a specialist's own page
 * reached from the Me tab. open builds the page for 10002 and waits until the certification text
 * is filled, which marks the profile as loaded. tab reaches the content of one child tab, and
 * relation asks the server, through the app's Retrofit service, for the follow state. Follow and
 * unfollow are each confirmed twice: first on the server, then on a freshly opened page.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.telnemex.telnemex.HomeFixture;
import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.bean.ActionBean;
import cn.telnemex.telnemex.mvp.model.bean.ServeCommentBean;

import com.jess.arms.utils.ArmsUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpecHomePageTest extends HomeFixture {
    static SpecHomePageActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecHomePageActivity.class)
                .putExtra("intent_extra_customer_id", "10002").putExtra("specName", "李心怡");
        SpecHomePageActivity page = Robolectric.buildActivity(SpecHomePageActivity.class, intent).setup().get();
        // The certification label is empty until the profile has been bound, so a non-empty value
        // means the page has its data.
        waitFor(() -> text(page, R.id.frag_spec_home_page_is_certify).length() > 0);
        return page;
    }

    static String text(SpecHomePageActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * The second fragment on the activity hosts the tabs as child fragments; index picks the tab,
     * and that tab's root view is returned.
     */
    static View tab(SpecHomePageActivity page, int index) {
        List<Fragment> pages = page.getSupportFragmentManager().getFragments();
        return pages.get(1).getChildFragmentManager().getFragments().get(index).getView();
    }

    /**
     * Reads relationType from the server's profile reply for 10002 as seen by 10001; the checks
     * below treat 1 as following and 0 as not.
     */
    static int relation() {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .obtainRetrofitService(AccountApi.class).getSpecialistInfo("10002", "10001").blockingFirst().data.relationType;
    }

    @Test
    public void theSpecialistsPageShowsPricesPostsReviewsAndFollowIsReadBack() throws Exception {
        login("10001");
        SpecHomePageActivity page = open();
        assertEquals("语音咨询：5聊币/1分钟", text(page, R.id.frag_spec_home_page_price_audio_tv2));
        assertEquals("视频咨询：10聊币/1分钟", text(page, R.id.frag_spec_home_page_price_video_tv2));
        assertEquals("北京市", text(page, R.id.frag_spec_basic_info_city));
        assertEquals("五星：1次", text(page, R.id.frag_spec_data_statistics_star_five));
        // Tab 1 holds the qualification album, which has two pictures for this specialist.
        assertEquals(2, ((RecyclerView) tab(page, 1).findViewById(R.id.act_write_data_qualification_recyclerview)).getAdapter().getItemCount());
        // Posts load separately, so the list is polled until both rows are bound before the
        // contents are compared.
        waitFor(() -> rows(tab(page, 3), R.id.recyclerview, (ActionBean b) -> b.actionTitle).size() == 2);
        List<String> posts = Arrays.asList("今天的团体辅导结束了，谢谢每一位伙伴。", "焦虑的时候，试着把担心的事一条条写下来。");
        assertEquals(posts, rows(tab(page, 3), R.id.recyclerview, (ActionBean b) -> b.actionTitle));
        page.findViewById(R.id.item_spec_all_dynamic_lookall).performClick();
        // The see-all button's started intent is built into the activity, to check that it shows
        // the same two posts.
        AllDynamicActivity all = Robolectric.buildActivity(AllDynamicActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        waitFor(() -> rows(all.getWindow().getDecorView(), R.id.recyclerView, (ActionBean b) -> b.actionTitle).size() == 2);
        assertEquals(posts, rows(all.getWindow().getDecorView(), R.id.recyclerView, (ActionBean b) -> b.actionTitle));
        waitFor(() -> !rows(tab(page, 2), R.id.frag_spec_comment_recyclerview, (ServeCommentBean b) -> b.assessmentContent).isEmpty());
        assertEquals(Collections.singletonList("分析很透彻，很有帮助。"),
                rows(tab(page, 2), R.id.frag_spec_comment_recyclerview, (ServeCommentBean b) -> b.assessmentContent));

        assertEquals("已关注", text(page, R.id.view_follow_tv));
        // Cancelling a follow goes through a confirm popup; following again is a single tap with
        // no popup.
        page.findViewById(R.id.view_follow_tv).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_cancel_follow).performClick();
        waitFor(() -> relation() == 0);
        // Each open() is a new page, so the label reflects what the server now holds, not the old
        // view's state.
        assertEquals("关注", text(open(), R.id.view_follow_tv));
        open().findViewById(R.id.view_follow_tv).performClick();
        waitFor(() -> relation() == 1);
        assertEquals("已关注", text(open(), R.id.view_follow_tv));
    }

    @Test
    public void aSpecialistsMeTabOpensTheOwnPageWithItsStatistics() throws Exception {
        // Signs in as the specialist account so the Me tab shows its home-page entry.
        signIn("13800000002", "spec123");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((RadioGroup) main.findViewById(R.id.activity_main_rg_tab)).check(R.id.activity_main_rb_me);
        waitFor(() -> main.findViewById(R.id.me_home_page) != null && main.findViewById(R.id.me_home_page).isShown());
        main.findViewById(R.id.me_home_page).performClick();
        SpecHomePageActivity page = Robolectric.buildActivity(SpecHomePageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The left segment puts the pager on item 0, where the statistics are read.
        page.findViewById(R.id.view_smart_segament_left).performClick();
        waitFor(() -> text(page, R.id.frag_spec_data_statistics_star_five).length() > 0);
        assertEquals(0, ((ViewPager) page.findViewById(R.id.act_specialist_home_page_smartviewpager)).getCurrentItem());
        assertEquals("五星：1次", text(page, R.id.frag_spec_data_statistics_star_five));
    }
}
