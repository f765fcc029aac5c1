/*
 * Checks the home tab: industry pages listing specialists, the city filter, opening a specialist
 * from a row, and the search icon. Fragments are hosted through HomeFixture's `host` or found
 * inside a real MainActivity. Their specialist lists are read with `names`, which maps each row's
 * bean to its name. Screens opened from the home tab are built from the intents they were started
 * with, and their results reach the home lists.
 */
package cn.telnemex.telnemex.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.telnemex.telnemex.HomeFixture;
import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.model.bean.SpecialistListBean;
import cn.telnemex.telnemex.mvp.ui.activity.ChooseCityActivity;
import cn.telnemex.telnemex.mvp.ui.activity.ChooseDomainActivity;
import cn.telnemex.telnemex.mvp.ui.activity.HomeSearchActivity;
import cn.telnemex.telnemex.mvp.ui.activity.MainActivity;
import cn.telnemex.telnemex.mvp.ui.activity.SpecHomePageActivity;
import cn.telnemex.telnemex.mvp.ui.fragment.home.PsychologyFragment;

import com.gxz.PagerSlidingTabStrip;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends HomeFixture {
    /**
     * The specialist names in a page's list, taken from the row beans through HomeFixture's
     * `rows`.
     */
    static List<String> names(View page) {
        return rows(page, R.id.fragment_dynamic_nearby_recyclerview, (SpecialistListBean b) -> b.speName);
    }

    @Test
    public void anIndustryListsItsSpecialistsAndFiltersByCity() throws Exception {
        HomeFragment home = host(new HomeFragment());
        ViewPager pager = home.getView().findViewById(R.id.fragment_ranklist_viewpager);
        // Eight industry pages; page 0 is expected to list one psychology specialist.
        assertEquals(8, pager.getAdapter().getCount());
        View psychology = home.getChildFragmentManager().getFragments().get(0).getView();
        waitFor(() -> !names(psychology).isEmpty());
        assertEquals(Collections.singletonList("李心怡"), names(psychology));

        PagerSlidingTabStrip tabs = home.getView().findViewById(R.id.fragment_ranklist_tabs);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(6).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, pager.getCurrentItem());
        // Child fragments are looked up by page index, which assumes they are held in page order.
        View law = home.getChildFragmentManager().getFragments().get(6).getView();
        waitFor(() -> !names(law).isEmpty());
        assertEquals(Collections.singletonList("王明远"), names(law));

        home.getView().findViewById(R.id.fragment_home_filter).performClick();
        ChooseDomainActivity filter = Robolectric.buildActivity(ChooseDomainActivity.class,
                shadowOf(home.getActivity()).getNextStartedActivity()).setup().get();
        // The filter screen is titled after the industry of the page that is showing.
        assertEquals("筛选“法律”专家", ((TextView) filter.findViewById(R.id.view_title_text)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800)); // past ClickUtils' double-tap guard
        filter.findViewById(R.id.act_choose_telnemex_city_rl).performClick();
        ChooseCityActivity city = Robolectric.buildActivity(ChooseCityActivity.class,
                shadowOf(filter).getNextStartedActivity()).setup().get();
        ListView areas = city.findViewById(R.id.lv_area);
        // The list creates child rows only once it is measured and laid out; the tall height keeps
        // the row clicked below among them.
        areas.measure(0, 0);
        areas.layout(0, 0, 1080, 5000);
        // Chooses the second area in the list.
        areas.performItemClick(areas.getChildAt(1), 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the filter reloads only the current page. No law specialist is in that city,
        // so its list empties, while page 0 keeps its specialist.
        filter.findViewById(R.id.act_choose_domain_titleview).findViewById(R.id.view_title_right_rl).performClick();
        waitFor(() -> names(law).isEmpty());
        assertEquals(Collections.emptyList(), names(law));
        View psychologyAgain = home.getChildFragmentManager().getFragments().get(0).getView();
        assertEquals(Collections.singletonList("李心怡"), names(psychologyAgain));
    }

    @Test
    public void theMainScreenOpensOnHomeWhereARowOpensTheSpecialistAndTheIconOpensSearch() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        HomeFragment home = null;
        // Finds the HomeFragment among the main screen's fragments, since it is not kept in a
        // field.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) home = (HomeFragment) f;
        View psychology = home.getChildFragmentManager().getFragments().get(0).getView();
        waitFor(() -> !names(psychology).isEmpty());
        RecyclerView list = psychology.findViewById(R.id.fragment_dynamic_nearby_recyclerview);
        list.measure(0, 0);
        // Laid out by hand so the first row's view holder exists before it is clicked.
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SpecHomePageActivity.class.getName(), next.getComponent().getClassName());
        // The row opens the specialist page with that specialist's id in the extra.
        assertEquals("10002", next.getStringExtra("intent_extra_customer_id"));
        SpecHomePageActivity page = Robolectric.buildActivity(SpecHomePageActivity.class, next).setup().get(); // signed out
        // The certification text fills in only after the page has loaded, so the test waits for it
        // before checking the follow label.
        waitFor(() -> ((TextView) page.findViewById(R.id.frag_spec_home_page_is_certify)).length() > 0);
        assertEquals("关注", ((TextView) page.findViewById(R.id.view_follow_tv)).getText().toString());
        // Lets the click guard's delay pass before the second click on the home screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        home.getView().findViewById(R.id.home_top_iv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's static click debounce open again for later tests
        assertEquals(HomeSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOlderIndustryTabShowsItsSpecialists() throws Exception {
        PsychologyFragment psychology = host(new PsychologyFragment());
        // The older psychology fragment also holds its list in its first child fragment.
        View list = psychology.getChildFragmentManager().getFragments().get(0).getView();
        waitFor(() -> !names(list).isEmpty());
        assertEquals(Collections.singletonList("李心怡"), names(list));
    }
}
