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
    @Test
    @SuppressWarnings("unchecked")
    public void aDisputeWithPhotosIsStored() throws Exception {
        login("10001", "0");
        Intent intent = new Intent(app, TradeFeedbackActivity.class).putExtra("tradeNum", "60002").putExtra("tradeTime", 1736004000000L);
        TradeFeedbackActivity screen = Robolectric.buildActivity(TradeFeedbackActivity.class, intent).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recyclerview);
        for (int i = 0; i < 5; i++) {
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 1000);
            grid.getChildAt(i).performClick();
            shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.txt_dialog_album).performClick();
            pick(screen);
        }
        ((EditText) screen.findViewById(R.id.act_trade_feedback_et)).setText("通话在第二分钟就断线了，却按完整时长扣了费用，请核实后退还多扣的部分");
        screen.findViewById(R.id.act_trade_feedback_submit).performClick();
        waitFor(() -> screen.findViewById(R.id.act_trade_feedback_result).getVisibility() == View.VISIBLE);
        Map<String, String> stored = ((List<Map<String, String>>) stored("feedbacks")).get(0);
        assertEquals("10001 60002", stored.get("customerId") + " " + stored.get("tradeId"));
        assertEquals(5, stored.get("picturePath").split(",").length);
    }
}
