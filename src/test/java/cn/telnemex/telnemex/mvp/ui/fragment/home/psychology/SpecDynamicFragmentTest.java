/*
 * Drives the specialist feed pages through Robolectric and checks each outcome both on screen and
 * through the API. The like test hosts one page with feed() and reads its rows via posts(). The
 * followed-feed test hosts the whole Dynamic tab, pages to its second child and relies on a login
 * event to load it.
 */
package cn.telnemex.telnemex.mvp.ui.fragment.home.psychology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.telnemex.telnemex.PostsFixture;
import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.adapter.HomePostAdapter;
import cn.telnemex.telnemex.mvp.model.bean.HomePostBean;
import cn.telnemex.telnemex.mvp.ui.activity.login.LoginActivity;
import cn.telnemex.telnemex.mvp.ui.fragment.DynamicFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

/** The Dynamic tab's two feeds: a like from the list is stored; the followed feed waits for a login. */
@RunWith(RobolectricTestRunner.class)
public class SpecDynamicFragmentTest extends PostsFixture {
    /**
     * commitNow adds the page synchronously, so getView() is already non-null when the list is
     * looked up.
     */
    private static RecyclerView feed(int tab) {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        SpecDynamicFragment page = SpecDynamicFragment.newInstance(tab);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.getView().findViewById(R.id.fragment_dynamic_nearby_recyclerview);
    }

    private static HomePostAdapter posts(RecyclerView list) {
        return (HomePostAdapter) list.getAdapter();
    }

    @Test
    public void aLikeFromTheFeedIsStored() throws Exception {
        login("10003", "1");
        RecyclerView list = feed(0);
        // Rows come from a request, so child 0 is read only after this wait.
        waitFor(() -> list.getChildCount() > 0);
        HomePostBean first = posts(list).getData().get(0);
        // Taken before the click: a post at 4 likes must read "5" afterwards.
        int before = first.allPraiseCount;
        TextView like = list.getChildAt(0).findViewById(R.id.item_specilist_dynamic_like);
        like.performClick();
        waitFor(like::isSelected);
        assertEquals("" + (before + 1), like.getText().toString());
        // Reads the action back for 10003, the signed-in account, and isPraise must be 1.
        assertEquals(1, api().findActionByActionId("" + first.actionId, "10003").blockingFirst().data.isPraise);
    }

    @Test
    public void theFollowedPageAsksAGuestToLogInThenLoadsFollowedAuthorsOnly() throws Exception {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        DynamicFragment tab = DynamicFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Runs queued main-thread work so the pager's child pages exist before switching.
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewPager) tab.getView().findViewById(R.id.fragment_ranklist_viewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 takes the followed page to be the child manager's second fragment, matching
        // pager item 1.
        View followed = tab.getChildFragmentManager().getFragments().get(1).getView();
        assertEquals(View.VISIBLE, followed.findViewById(R.id.view_login).getVisibility());
        followed.findViewById(R.id.btn_login).performClick();
        // Robolectric records started activities instead of launching them, so the next started
        // intent is read here.
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        RecyclerView list = followed.findViewById(R.id.fragment_dynamic_nearby_recyclerview);
        // The session is set before the "login"-tagged event is posted, so the page reloads as
        // 10001.
        login("10001", "0");
        EventBus.getDefault().post(true, "login");
        waitFor(() -> list.getAdapter() != null && !posts(list).getData().isEmpty());
        assertTrue(posts(list).getData().stream().allMatch(p -> "10002".equals(p.customerId)));
    }
}
