/*
 * Opens the city chooser with no location and drives its A–Z side bar, its search box and its
 * all-country entry. The chosen city comes back as an event on a shared event bus, so the test
 * registers a subscriber before starting and unregisters it at the end. Views are laid out by hand
 * so that rows and letters have real positions.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.widget.SideBar;
import cn.telnemex.telnemex.mvp.model.bean.AreaBean;
import cn.telnemex.telnemex.mvp.model.bean.eventbus.StringEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@RunWith(RobolectricTestRunner.class)
public class ChooseCityTest {
    /**
     * Holds the last city event received; it stays null until one arrives.
     */
    public static class Events {
        StringEvent city;

        /**
         * Receives only events posted with the "choose_city" tag.
         */
        @Subscriber(tag = "choose_city")
        public void onCity(StringEvent event) {
            city = event;
        }
    }

    /** No position comes here: the header keeps its placeholder, the A–Z list serves, "全国" is posted. */
    @Test
    public void withNoPositionTheLettersListServesAndAllCountryIsPosted() {
        Events events = new Events();
        // Registered before the activity starts, so no posted event is missed.
        EventBus.getDefault().register(events);
        // The "from" extra of 2 is expected back on the event below.
        ActivityController<ChooseCityActivity> controller = Robolectric.buildActivity(ChooseCityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseCityActivity.class).putExtra("from", 2)).setup();
        ChooseCityActivity city = controller.get();
        assertEquals("当前定位", ((TextView) city.findViewById(R.id.txt_current_location)).getText().toString());

        ListView areas = city.findViewById(R.id.lv_area);
        SideBar letters = city.findViewById(R.id.contact_right_sidrbar);
        // Giving the side bar a height of 2700 fixes where each letter lies, so the touch at
        // y=1850 falls on one letter.
        letters.layout(0, 0, 40, 2700);
        long t = SystemClock.uptimeMillis();
        letters.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 1850, 0)); // "S"
        areas.measure(0, 0);
        areas.layout(0, 0, 1080, 40); // one row high, so the list can put the row on top
        assertEquals("上海市", ((TextView) areas.getChildAt(0).findViewById(R.id.txt_area_name)).getText().toString());

        ((TextView) city.findViewById(R.id.city_et_search)).setText("shanghai");
        assertEquals(2, areas.getAdapter().getCount()); // the header and one city
        assertEquals("上海市", ((AreaBean) areas.getAdapter().getItem(1)).city_name);
        ((TextView) city.findViewById(R.id.city_et_search)).setText("zzzz");
        // A search with no match leaves only the header.
        assertEquals(1, areas.getAdapter().getCount());

        city.findViewById(R.id.txt_all_country).performClick();
        // Runs the main looper's pending work so the posted event reaches the subscriber before it
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("全国", events.city.string);
        // The event carries back the "from" value the screen was started with.
        assertEquals(2, events.city.from);
        assertTrue(city.isFinishing());
        // Destroys the activity and unregisters the subscriber. The default bus is shared across
        // tests, so a subscriber left registered would keep receiving events.
        controller.pause().stop().destroy();
        EventBus.getDefault().unregister(events);
    }
}
