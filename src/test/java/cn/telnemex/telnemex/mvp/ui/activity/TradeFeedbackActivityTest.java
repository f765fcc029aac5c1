/*
 * Runs the trade feedback screen as a signed-in user. dispute opens the screen for one trade, adds
 * photos through the grid's add tile and its pop-up menu, types the complaint, submits, and waits
 * for the result view. The test calls dispute twice under one login, then reads the backend's
 * stored feedbacks. The text-only entry comes first and the two-photo entry second.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.telnemex.telnemex.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 85: a dispute of a trade, text and photos, is stored. */
@RunWith(RobolectricTestRunner.class)
public class TradeFeedbackActivityTest extends ProfilesFixture {
    /** A dispute of trade 60002 with this many photos, the first from the album, the rest from the camera. */
    private void dispute(int photos) throws Exception {
        Intent intent = new Intent(app, TradeFeedbackActivity.class).putExtra("tradeNum", "60002").putExtra("tradeTime", 1736004000000L);
        TradeFeedbackActivity screen = Robolectric.buildActivity(TradeFeedbackActivity.class, intent).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recyclerview);
        for (int i = 0; i < photos; i++) {
            // Measure and layout are needed before each click so the grid has children. Child i is
            // taken as the add tile, sitting after the i photos that earlier passes and pick have
            // already added.
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 1000);
            grid.getChildAt(i).performClick();
            shadowOf(app).getLatestPopupWindow().getContentView().findViewById(i == 0 ? R.id.txt_dialog_album : R.id.txt_dialog_photo).performClick();
            assertEquals(i == 0 ? 100 : 101, shadowOf(screen).peekNextStartedActivityForResult().requestCode); // album, then camera
            pick(screen);
        }
        ((EditText) screen.findViewById(R.id.act_trade_feedback_et)).setText("通话在第二分钟就断线了，却按完整时长扣了费用，请核实后退还多扣的部分");
        screen.findViewById(R.id.act_trade_feedback_submit).performClick();
        waitFor(() -> screen.findViewById(R.id.act_trade_feedback_result).getVisibility() == View.VISIBLE);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aTextOnlyAndATwoPhotoDisputeAreStored() throws Exception {
        login("10001", "0");
        dispute(0);
        dispute(2);
        List<Map<String, String>> stored = (List<Map<String, String>>) stored("feedbacks");
        assertEquals(2, stored.size());
        assertEquals("10001 60002", stored.get(0).get("customerId") + " " + stored.get(0).get("tradeId"));
        // The text-only dispute is stored with an empty picturePath rather than a missing one.
        assertEquals("", stored.get(0).get("picturePath"));
        // Photo paths are joined with commas, so two photos split into exactly two parts.
        assertEquals(2, stored.get(1).get("picturePath").split(",").length);
    }
}
