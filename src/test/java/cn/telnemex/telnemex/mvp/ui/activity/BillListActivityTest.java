/*
 * Drives the wallet flow from the Me tab into the bill list, then filters that list by a month
 * picked in two dialog steps and by a type chosen from a popup. Started activities are only
 * recorded, so the test pulls each intent from the shadow queue and builds the next screen itself.
 * The second test first posts an encrypted call-end record through the message API, so a paid call
 * exists before the list is opened. Row text is read after forcing a fixed-size layout.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.DesUtils;
import cn.telnemex.telnemex.mvp.adapter.BillListAdapter;
import cn.telnemex.telnemex.mvp.model.api.service.MessageApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 14 and 48: the Me tab shows the wallet and opens the bills, which filter by month (picker) and type. */
@RunWith(RobolectricTestRunner.class)
public class BillListActivityTest extends WalletTestBase {
    /**
     * Drains the application's started-activity queue until it finds an intent for the given
     * class. Any intents before it are thrown away, and it returns null if the queue runs out.
     */
    private Intent next(Class<?> screen) {
        Intent i;
        while ((i = shadowOf(app).getNextStartedActivity()) != null && !i.getComponent().getClassName().equals(screen.getName())) ;
        // After a match, the intents still in the queue stay there for a later call.
        return i;
    }

    /** Picks an item in the picker's current column, by its text, and confirms. */
    private static void pick(String item) {
        // Works on whichever dialog opened most recently, so it must be called right after the
        // picker shows each column.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView items = dialog.getListView();
        // Items are matched with equals on the adapter's item. Every match is clicked, and if
        // nothing matches no item is clicked but the dialog is still confirmed.
        for (int i = 0; i < items.getAdapter().getCount(); i++)
            if (item.equals(items.getAdapter().getItem(i))) shadowOf(dialog).clickOnItem(i);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String rows(RecyclerView list) {
        // A zero measure spec is UNSPECIFIED. The fixed 1080×1800 layout that follows is what
        // makes the RecyclerView create child views.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1800);
        StringBuilder sb = new StringBuilder();
        // Only rows that fit within the 1800-pixel height become children, so rows further down
        // are not read.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView type = list.getChildAt(i).findViewById(R.id.item_bill_list_type);
            // Children without a type label, such as header or footer views, are skipped. Each row
            // adds "type money;", for example "赠送礼物 -5.0聊币;".
            if (type != null) sb.append(type.getText()).append(' ')
                    .append(((TextView) list.getChildAt(i).findViewById(R.id.item_bill_list_money)).getText()).append(';');
        }
        // With no rows laid out the result is the empty string.
        return sb.toString();
    }

    @Test
    public void theMeTabOpensTheBillsWhichFilterByMonthAndType() throws Exception {
        signIn("13800000001", "user123");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((RadioGroup) main.findViewById(R.id.activity_main_rg_tab)).check(R.id.activity_main_rb_me);
        // The Me tab's views can appear after the tab switch, so the test waits for the balance
        // view to exist and to have text.
        waitFor(() -> main.findViewById(R.id.me_recharge_bal) != null
                && ((TextView) main.findViewById(R.id.me_recharge_bal)).length() > 0);
        assertEquals("充值余额：500.0", ((TextView) main.findViewById(R.id.me_recharge_bal)).getText().toString());
        click(main.findViewById(R.id.me_bills));
        // Clicking the bills entry only records an intent, so the test finds that intent and
        // builds the list screen from it.
        BillListActivity bills = Robolectric.buildActivity(BillListActivity.class, next(BillListActivity.class)).setup().get();
        SwipeRefreshLayout srl = bills.findViewById(R.id.act_bill_list_srl);
        RecyclerView list = bills.findViewById(R.id.act_bill_detail_recyclerview);
        // The first load is treated as finished once the refresh indicator stops.
        waitFor(() -> !srl.isRefreshing());
        assertEquals(0, ((BillListAdapter) list.getAdapter()).getData().size()); // nothing this month

        // The calendar button opens the picker twice in a row: first for the year column, then for
        // the month column.
        click(bills.findViewById(R.id.act_bill_detail_calender));
        pick("2025");
        pick("01");
        // The list reloads asynchronously after the month is confirmed, so the test waits for
        // exactly two bills.
        waitFor(() -> ((BillListAdapter) list.getAdapter()).getData().size() == 2);
        assertEquals("2025-01", ((TextView) bills.findViewById(R.id.act_bill_detail_calender)).getText().toString());
        // The two bills are listed in adapter order, gift first and recharge second.
        assertEquals("赠送礼物 -5.0聊币;充值 +505.0聊币;", rows(list));

        click(bills.findViewById(R.id.act_bill_detail_type));
        // The type filter is a popup window whose content holds a ListView of types.
        ListView types = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list_filter);
        // The entry is picked by position, and the type button's text checked below confirms which
        // filter that position is.
        types.performItemClick(null, 4, 4); // 礼物
        waitFor(() -> ((BillListAdapter) list.getAdapter()).getData().size() == 1);
        assertEquals("礼物", ((TextView) bills.findViewById(R.id.act_bill_detail_type)).getText().toString());
        assertEquals("赠送礼物 -5.0聊币;", rows(list));

        // Tapping the only remaining row starts the detail screen, whose intent carries that
        // bill's id.
        list.getChildAt(0).performClick();
        Intent detail = next(BillDetailActivity.class);
        assertEquals("60002", detail.getStringExtra("billId"));
    }

    @Test
    public void aPaidVoiceCallShowsUnderConsultingWithItsStartPriceInTheDetail() throws Exception {
        // This call-end payload names the same customer as payer and as the customer, with a
        // different customer earning, and 40 served seconds.
        String call = "{\"callId\":557,\"customerId\":\"10001\",\"payCustomerId\":\"10001\",\"gainCustomerId\":\"10002\","
                + "\"serveSecond\":\"40\",\"tradeType\":1}";
        // The payload is encrypted with DesUtils before it is sent. Blocking on the first result
        // makes sure the server has stored the charge before the list loads.
        api(MessageApi.class).getServiceEndData(DesUtils.encrypt(call), 1).blockingFirst();
        login("10001");
        // This list opens straight into the default month, so the paid call must fall within the
        // current month.
        BillListActivity bills = Robolectric.setupActivity(BillListActivity.class);
        RecyclerView list = bills.findViewById(R.id.act_bill_detail_recyclerview);
        click(bills.findViewById(R.id.act_bill_detail_type));
        ((ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list_filter)).performItemClick(null, 1, 1);
        waitFor(() -> ((BillListAdapter) list.getAdapter()).getData().size() == 1);
        assertEquals("咨询服务", ((TextView) bills.findViewById(R.id.act_bill_detail_type)).getText().toString());
        // Only the money suffix is fixed here. Passing the row text as the message puts the full
        // rows into a failure.
        assertTrue(rows(list), rows(list).endsWith(" -5.0聊币;"));
        // Tapping the row only records the detail intent, which next then finds for building the
        // detail screen.
        list.getChildAt(0).performClick();
        BillDetailActivity detail = Robolectric.buildActivity(BillDetailActivity.class, next(BillDetailActivity.class)).setup().get();
        TextView type = detail.findViewById(R.id.act_bill_trade_type), price = detail.findViewById(R.id.act_bill_tv3_content);
        waitFor(() -> type.length() > 0);
        // The 40 served seconds from the payload show as a one-minute consultation costing 5.0.
        assertEquals("语音咨询 本次咨询时长1分钟，咨询费用5.0聊币", type.getText() + " " + price.getText());
    }
}
