/*
 * Tests GiftListActivity sending a gift for the "from" values 101, 102 and 100, then checks
 * balances and bill lists. open builds the screen with the target, the "from" value and a fixed
 * actionId, and lays out its grid so that view holders exist. cell reads one text view out of a
 * holder, and confirm checks the text of the latest dialog and taps its confirm button. firstBill
 * switches the login and reads the top row of BillListActivity. A gift that is sent must move its
 * price from the sender to the receiver and write a bill on each side. A gift that costs more than
 * the balance must leave the balance untouched and lead to RechargeActivity.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.adapter.BillListAdapter;
import cn.telnemex.telnemex.mvp.model.api.service.CustomerApi;
import cn.telnemex.telnemex.mvp.model.bean.db.GiftBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 42: pick a gift and send it (from a post, from a specialist's gift list); job 48: both bill lists read it back. */
@RunWith(RobolectricTestRunner.class)
public class GiftListActivityTest extends WalletTestBase {
    private GiftListActivity open(String target, int from) {
        Intent intent = new Intent(app, GiftListActivity.class).putExtra("targetId", target).putExtra("from", from).putExtra("actionId", "20001");
        GiftListActivity screen = Robolectric.buildActivity(GiftListActivity.class, intent).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        // The grid is measured and laid out at a fixed 1080x1800 size, which is what gives
        // findViewHolderForAdapterPosition any holders to return; without it, cell would get null
        // and throw.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1800);
        return screen;
    }

    private static TextView cell(GiftListActivity screen, int position, int id) {
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        // position is an adapter position. If that row was not laid out within the 1800-pixel
        // height, the holder is null and this line throws NullPointerException.
        return (TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void confirm(String content) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(content, ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
    }

    /**
     * This calls login, so the current user changes; that is why each test reads the bills last,
     * after all the sender's steps are done.
     */
    private String firstBill(String customerId) throws Exception {
        login(customerId);
        BillListActivity bills = Robolectric.buildActivity(BillListActivity.class).setup().get();
        RecyclerView list = bills.findViewById(R.id.act_bill_detail_recyclerview);
        // The test waits until the adapter holds at least one bill before the layout, because
        // getChildAt(0) needs a row that has been laid out.
        waitFor(() -> ((BillListAdapter) list.getAdapter()).getData().size() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1800);
        // Joins the type and the amount with one space, for example "赠送礼物 -5.0聊币" on the sender's
        // side.
        return ((TextView) list.getChildAt(0).findViewById(R.id.item_bill_list_type)).getText() + " "
                + ((TextView) list.getChildAt(0).findViewById(R.id.item_bill_list_money)).getText();
    }

    @Test
    public void sendingAGiftFromAPostMovesItsPriceAndWritesBothBills() throws Exception {
        login("10001");
        GiftListActivity screen = open("10002", 101);
        // Position 1 is the gift priced at 5 in the confirm text. So the sender's balance goes
        // from 500 to 495 and the receiver's from 350 to 355.
        assertEquals("咖啡", cell(screen, 1, R.id.item_gift_list_name).getText().toString());
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        screen.findViewById(R.id.footer_gift_list_sendgift).performClick();
        confirm("是否花费5聊币赠送礼物咖啡给专家？");
        waitFor(screen::isFinishing);
        assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
        assertEquals(495, balance("10001"), 0.001);
        assertEquals(355, balance("10002"), 0.001);
        assertEquals("赠送礼物 -5.0聊币", firstBill("10001"));
        assertEquals("收到礼物 +5.0聊币", firstBill("10002"));
    }

    @Test
    public void aGiftFromTheChatIsPaidAndHandedBackToTheChat() throws Exception {
        login("10001");
        // With "from" set to 102, the screen hands the gift back through its result intent as well
        // as paying for it.
        GiftListActivity screen = open("10002", 102); // as ConversationActivity starts it
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        screen.findViewById(R.id.footer_gift_list_sendgift).performClick();
        confirm("是否花费5聊币赠送礼物咖啡给专家？");
        waitFor(screen::isFinishing);
        // The result carries the GiftBean under "giftBean" and the success flag under the key
        // spelled "isSucess".
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("咖啡 true", ((GiftBean) result.getSerializableExtra("giftBean")).giftName + " " + result.getBooleanExtra("isSucess", false));
        assertEquals(495, balance("10001"), 0.001);
        assertEquals("收到礼物 +5.0聊币", firstBill("10002"));
    }

    @Test
    public void aGiftDearerThanTheBalanceIsRefusedWithTheRechargePrompt() throws Exception {
        login("10003");
        // One logged gift beforehand is what the waited-for label "跑车*1" at position 3 reflects.
        api(CustomerApi.class).giftLog("10003", "跑车", "4", 1, "10002").blockingFirst();
        GiftListActivity screen = open("10002", 100);
        waitFor(() -> cell(screen, 3, R.id.item_gift_list_name).getText().toString().equals("跑车*1"));
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(3).itemView.performClick();
        confirm("是否花费100聊币赠送礼物跑车给专家？");
        // The balance dialog only appears after the server answers, so the test waits until a
        // dialog with that text exists before confirming it.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString().contains("余额不足"));
        confirm("你的聊币余额不足，请及时充值");
        assertEquals(RechargeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Customer 10003 holds 20, which is below the price of 100, so the balance stays at 20 and
        // the screen stays open.
        assertEquals(20, balance("10003"), 0.001);
        assertTrue(!screen.isFinishing());
    }
}
