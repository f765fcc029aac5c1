/*
 * Checks that the user list loads its users a page at a time, using the inherited fixture helpers
 * to reach the app's API and to poll the main looper. The test registers nine extra accounts
 * through the same verify-code-then-register calls the app makes, then opens the list screen. It
 * expects a first page of 10 rows, then a second page that brings the total to 12 once the list is
 * scrolled to its end. It then scrolls past the end a second time and expects the count to stay at
 * 12 with no crash recorded.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class UserListTest extends ProfilesFixture {
    @Test
    public void theListPagesThroughTheUsers() throws Exception {
        // The loop runs for i = 10 to 18, giving nine numbers from "13900000010" to "13900000018".
        // Each number asks for a code first, because register is given the code the server issued
        // for that number.
        for (int i = 10; i < 19; i++) {
            String mobile = "139000000" + i;
            api(CustomerApi.class).sendCode(mobile, "1").blockingFirst();
            api(AccountApi.class).register("86", mobile, "pw1234", "", "1", "", "", "", "", ApiServer.code(mobile), "", "1", "", "", "")
                    .blockingFirst();
        }
        UserActivity screen = Robolectric.buildActivity(UserActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The first page arrives asynchronously, so the test polls until the adapter holds 10
        // rows.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The list has to be measured and laid out by hand before getChildAt(0) returns a row and
        // before scrollBy has content it can move through.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        assertEquals("小明", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // Scrolled to its end, the list asks for the next page: the other 2.
        list.scrollBy(0, 10000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());
        // Past the last page the server answers an empty page: the list keeps what it shows.
        List<Throwable> crashes = crashes();
        // The two new rows change the content height, so the list is laid out again before the
        // scroll can reach the new end.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        list.scrollBy(0, 10000);
        // The predicate turns true only on its eleventh call, so waitFor keeps polling for a while
        // instead of returning at once. A one-element array is used because the lambda can only
        // capture effectively final locals.
        int[] turns = {0};
        waitFor(() -> ++turns[0] > 10);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("[]", crashes.toString());
    }
}
