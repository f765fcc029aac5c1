/*
 * Registers three users through CustomerApi.sendCode and AccountApi.register, two invited by 10001
 * and one by 10002, then opens RecommendPrizeActivity as 10001. rows finds a tab's fragment by
 * class in the support FragmentManager and waits for its PrizeRankAdapter to fill. The referrer
 * ranking must list 10001 with a count of "2" above 10002, and the prize ranking must be led by
 * 10001. After paging to tab 2, the personal list must hold the two invitees, and the header must
 * read "2人".
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.adapter.PrizeRankAdapter;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.bean.RecommendBean;
import cn.telnemex.telnemex.mvp.ui.fragment.MyRecommendFragment;
import cn.telnemex.telnemex.mvp.ui.fragment.PrizeRankFragment;
import cn.telnemex.telnemex.mvp.ui.fragment.RecodPeopleRankFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class RecommendPrizeTest extends ProfilesFixture {
    private void register(String mobile, String inviter) {
        // sendCode must run first, because register is given the code read back with
        // ApiServer.code(mobile); the inviter id is the eleventh argument.
        api(CustomerApi.class).sendCode(mobile, "1").blockingFirst();
        api(AccountApi.class).register("86", mobile, "pw1234", "", "1", "", "", "", "0", ApiServer.code(mobile), inviter, "1", "", "", "")
                .blockingFirst();
    }

    private static List<RecommendBean.TopInfoBean> rows(RecommendPrizeActivity screen, Class<? extends Fragment> tab) throws Exception {
        // findFirst().get() throws NoSuchElementException if no fragment of that class is attached
        // yet.
        Fragment f = screen.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get();
        RecyclerView list = f.getView().findViewById(R.id.recyclerView);
        // The wait needs both an adapter and non-empty data, so it only passes for a tab that has
        // rows.
        waitFor(() -> list.getAdapter() != null && !((PrizeRankAdapter) list.getAdapter()).getData().isEmpty());
        return ((PrizeRankAdapter) list.getAdapter()).getData();
    }

    @Test
    public void theTabsListInviteesAndRanks() throws Exception {
        register("13900000011", "10001");
        register("13900000012", "10001");
        register("13900000013", "10002");
        login("10001", "0");
        RecommendPrizeActivity screen = Robolectric.buildActivity(RecommendPrizeActivity.class).setup().get();

        List<RecommendBean.TopInfoBean> referrers = rows(screen, RecodPeopleRankFragment.class);
        assertEquals("10001", referrers.get(0).opCustomerId);
        assertEquals("2", referrers.get(0).cnt);
        assertEquals("10002", referrers.get(1).opCustomerId);
        assertEquals("10001", rows(screen, PrizeRankFragment.class).get(0).opCustomerId);

        ((ViewPager) screen.findViewById(R.id.act_recommend_prize_viewpager)).setCurrentItem(2);
        // The pager is moved to page 2 first, so MyRecommendFragment is present when rows looks it
        // up.
        List<RecommendBean.TopInfoBean> mine = rows(screen, MyRecommendFragment.class);
        assertEquals(2, mine.size());
        // The invitee's nickname ends with the last four digits of the mobile number 13900000011.
        assertTrue(mine.get(0).nickName.endsWith("0011"));
        waitFor(() -> "2人".contentEquals(((TextView) screen.findViewById(R.id.layout_recommend_people)).getText()));
        assertEquals("2人", ((TextView) screen.findViewById(R.id.layout_recommend_people)).getText().toString());
    }
}
