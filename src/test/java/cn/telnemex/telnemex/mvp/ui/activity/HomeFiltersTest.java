/*
 * Checks the filter flow of ChooseDomainActivity opened on tab 6: a city chosen through
 * ChooseCityActivity, a domain tag, the "new" toggle and then the title-right button. The results
 * leave the screens as EventBus posts, which the nested Events subscriber records by tag. Events
 * must therefore be registered before the screens open and unregistered at the end. The last part
 * reopens the screen to show that the choices come back; the domain is kept in PreferenceUtils
 * under the industry name.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.PreferenceUtils;
import cn.telnemex.telnemex.common.widget.flowlayout.TagFlowLayout;
import cn.telnemex.telnemex.mvp.model.bean.HomeFilterBean;
import cn.telnemex.telnemex.mvp.model.bean.eventbus.StringEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@RunWith(RobolectricTestRunner.class)
public class HomeFiltersTest {
    public static class Events {
        HomeFilterBean filter;
        StringEvent city;

        @Subscriber(tag = "on_refresh_speclist")
        public void onFilter(HomeFilterBean bean) {
            filter = bean;
        }

        @Subscriber(tag = "choose_city")
        public void onCity(StringEvent event) {
            city = event;
        }
    }

    static ChooseDomainActivity openLaw() {
        // Tab 6 is the one whose industry the test expects as "法律". openLaw runs twice so that a
        // fresh screen can be compared with the saved choices.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseDomainActivity.class).putExtra("currenttab", 6);
        return Robolectric.buildActivity(ChooseDomainActivity.class, intent).setup().get();
    }

    @Test
    public void cityAndDomainsArePostedToTheIndustryAndKept() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        ChooseDomainActivity domain = openLaw();
        assertEquals("全国", ((TextView) domain.findViewById(R.id.act_choose_telnemex_city)).getText().toString());

        domain.findViewById(R.id.act_choose_telnemex_city_rl).performClick();
        ChooseCityActivity city = Robolectric.buildActivity(ChooseCityActivity.class, shadowOf(domain).getNextStartedActivity()).setup().get();
        ListView areas = city.findViewById(R.id.lv_area);
        ((EditText) city.findViewById(R.id.city_et_search)).setText("上海");
        // Typing narrows the list first; the tall 5000-pixel layout makes every matching row a
        // child that the loop can read.
        areas.measure(0, 0);
        areas.layout(0, 0, 1080, 5000);
        View row = null;
        // The loop starts at child 1 and asserts that no row still shows "北京市". row keeps the last
        // child that shows "上海市".
        for (int i = 1; i < areas.getChildCount(); i++) {
            TextView name = areas.getChildAt(i).findViewById(R.id.txt_area_name);
            assertTrue(!"北京市".equals(name.getText().toString()));
            if ("上海市".equals(name.getText().toString())) row = areas.getChildAt(i);
        }
        areas.performItemClick(row, areas.getPositionForView(row), 0);
        // Idling the main looper runs the posted event and the finish, so the asserts below see
        // both.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(city.isFinishing());
        assertEquals(1, events.city.from);
        assertEquals("上海市", ((TextView) domain.findViewById(R.id.act_choose_telnemex_city)).getText().toString());

        TagFlowLayout tags = domain.findViewById(R.id.act_choose_domain_taglayout);
        // Child 2 of the tag layout is the tag that comes back as "合同纠纷" in the filter and as
        // selected position 2 after the screen is reopened.
        tags.getChildAt(2).performClick();
        domain.findViewById(R.id.act_choose_telnemex_new).performClick();
        domain.findViewById(R.id.act_choose_domain_titleview).findViewById(R.id.view_title_right_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("法律", events.filter.industry);
        assertEquals("上海市", events.filter.city);
        assertEquals("合同纠纷", events.filter.domain);
        // expertoClass is expected to be 1 once the "new" toggle has been selected.
        assertEquals(1, events.filter.expertoClass);
        assertEquals("合同纠纷", PreferenceUtils.getString("法律"));
        assertTrue(domain.isFinishing());

        // This is a new instance, so the city, the selected tag and the toggle state must all be
        // read from what was saved earlier.
        ChooseDomainActivity again = openLaw();
        assertEquals("上海市", ((TextView) again.findViewById(R.id.act_choose_telnemex_city)).getText().toString());
        assertTrue(((TagFlowLayout) again.findViewById(R.id.act_choose_domain_taglayout)).getSelectedList().contains(2));
        assertTrue(again.findViewById(R.id.act_choose_telnemex_new).isSelected());
        EventBus.getDefault().unregister(events);
    }
}
