/*
 * Checks that the bill detail screen fills its labelled rows from the server's record of one bill.
 * The test signs in through the shared base and starts the activity with the bill id and trade
 * type as extras. It waits for the gift row to fill, then compares each label with its value.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import cn.telnemex.telnemex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 49: a bill's detail, as the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class BillDetailActivityTest extends WalletTestBase {
    /**
     * Reads a view's current text by id. It throws ClassCastException if the id is not a TextView,
     * and NullPointerException if the screen has no such view.
     */
    private static String text(BillDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsASentGift() throws Exception {
        login("10001");
        // The bill id goes in as a String extra and the trade type as an int extra.
        Intent intent = new Intent(app, BillDetailActivity.class).putExtra("billId", "60002").putExtra("tradeType", 10);
        BillDetailActivity screen = Robolectric.buildActivity(BillDetailActivity.class, intent).setup().get();
        // The detail loads off the main thread, so the test polls until the gift value has text.
        // The other rows are then read on the assumption that they filled at the same time.
        waitFor(() -> text(screen, R.id.act_bill_tv4_content).length() > 0);
        // Each check joins a row's label and value with one space, so a failure shows both halves
        // together.
        assertEquals("支出 5.0聊币", text(screen, R.id.act_bill_trade_money_tvdes) + " " + text(screen, R.id.act_bill_trade_money_tvmoney));
        assertEquals("送出对象 李心怡", text(screen, R.id.act_bill_tv3_des) + " " + text(screen, R.id.act_bill_tv3_content));
        assertEquals("礼物 咖啡", text(screen, R.id.act_bill_tv4_des) + " " + text(screen, R.id.act_bill_tv4_content));
    }
}
