/*
 * Runs the cash-out screen against the test server: the withdrawable balance, the amount received
 * after the fee, the SMS code sent to the bound mobile and the checks on amount and balance. Some
 * checks answer at once with a toast, while the balance check goes through the server, so the test
 * waits for its toast. A customer without a bound phone is sent through the binding screen first.
 * Afterwards the code goes to the newly bound number.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.model.api.service.AccountApi;
import cn.telnemex.telnemex.mvp.model.api.service.WalletApi;

import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** Jobs 45 and 46: cash-out with an SMS code to the bound mobile; the fee is the one the screen computes. */
@RunWith(RobolectricTestRunner.class)
public class CashOutActivityTest extends WalletTestBase {
    @Test
    public void cashOutTakesTheAmountOutWithTheFeeTheScreenShows() throws Exception {
        // This customer starts with 300.0 withdrawable, which the later limit and balance checks
        // depend on.
        login("10002");
        CashOutActivity screen = Robolectric.buildActivity(CashOutActivity.class).setup().get();
        TextView cash = screen.findViewById(R.id.act_cash_out_gianzibi);
        waitFor(() -> cash.length() > 0);
        assertEquals("300.0", cash.getText().toString());
        ((EditText) screen.findViewById(R.id.act_cash_out_nameet)).setText("李心怡");
        ((EditText) screen.findViewById(R.id.act_cash_out_zhifubaoet)).setText("xinyi@example.com");
        EditText amount = screen.findViewById(R.id.act_cash_out_moneyet);
        amount.setText("100");
        // Typing 100 shows 98.0 to be received, so the screen takes a fee of 2 on that amount. The
        // same fee is read back from the stored bill at the end.
        assertEquals("98.0元", ((TextView) screen.findViewById(R.id.act_cash_out_moneytv)).getText().toString());

        // Takes the current code for the bound mobile first, so that a fresh code can be told
        // apart from an old one.
        String before = ApiServer.code("13800000002");
        click(screen.findViewById(R.id.act_cash_out_codetv));
        // Sending is asynchronous, so the test polls until the server holds a different code.
        waitFor(() -> !Objects.equals(before, ApiServer.code("13800000002")));
        ((EditText) screen.findViewById(R.id.act_cash_out_codeet)).setText(ApiServer.code("13800000002"));

        amount.setText("6000");
        // The 5000 ceiling is checked on the screen, so its toast is there right after the click.
        click(screen.findViewById(R.id.act_cash_out_applyfor));
        assertEquals("提现金额不能超过5000", ShadowToast.getTextOfLatestToast());
        amount.setText("400");
        click(screen.findViewById(R.id.act_cash_out_applyfor));
        // 400 is above the 300 withdrawable, and this refusal comes back asynchronously, so the
        // test waits for its toast.
        waitFor(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast());

        amount.setText("100");
        click(screen.findViewById(R.id.act_cash_out_applyfor));
        // On success the screen finishes and starts the success screen, which is the next started
        // activity.
        waitFor(screen::isFinishing);
        assertEquals(CashOutSuccessActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The balance the base reads for this customer ends at 250 after the withdrawal.
        assertEquals(250, balance("10002"), 0.001);
        // Asks for bill type "5", page 1, size 25, up to now, and takes the first entry as the new
        // cash-out bill.
        String billId = api(AccountApi.class).getBillLists("10002", "" + System.currentTimeMillis(), "5", 1, 25).blockingFirst().data.get(0).billId;
        // The server stored a fee of 2, the same fee the screen showed for 100.
        assertEquals(2, api(WalletApi.class).getBillDetail("10002", billId, 5).blockingFirst().data.serveFee, 0.001);
    }

    @Test
    public void withNoBoundPhoneTheScreenSendsToBindingFirst() throws Exception {
        // Registers a third-party account with only a nickname and a third-party id filled, so the
        // account has no bound phone.
        login(api(AccountApi.class).registerThirdParty("", "", "", "", "", "", "", "", "", "", "小新", "", "", "wx-cash-1", "", "")
                .blockingFirst().data.customerId);
        CashOutActivity screen = Robolectric.buildActivity(CashOutActivity.class).setup().get();
        click(screen.findViewById(R.id.act_cash_out_codetv));
        // The no-phone prompt is shown asynchronously, so the test waits for a dialog to appear.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("你还未绑定手机号，请先绑定手机号，再进行提现", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the prompt starts the binding screen, which the test builds from the recorded
        // intent.
        BindTelVerActivity bind = Robolectric.buildActivity(BindTelVerActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ((EditText) bind.findViewById(R.id.edit_mobile)).setText("13900000007");
        click(bind.findViewById(R.id.txt_get_code));
        // Waits until the server has issued a code for the number being bound.
        waitFor(() -> ApiServer.code("13900000007") != null);
        String first = ApiServer.code("13900000007");
        ((EditText) bind.findViewById(R.id.edit_code)).setText(first);
        click(bind.findViewById(R.id.btn_next));
        // A successful bind finishes the binding screen, which returns the flow to cash-out.
        waitFor(bind::isFinishing);
        click(screen.findViewById(R.id.act_cash_out_codetv)); // now the code goes to the bound phone
        // A second code for the same number shows that this send reached the newly bound phone.
        waitFor(() -> ApiServer.code("13900000007") != null && !first.equals(ApiServer.code("13900000007")));
        // Checks only that the code has six characters, not its value.
        assertEquals(6, ApiServer.code("13900000007").length());
    }

    @Test
    public void aLoneDecimalPointAsTheAmountAsksForTheAmount() throws Exception {
        login("10002");
        CashOutActivity screen = Robolectric.buildActivity(CashOutActivity.class).setup().get();
        TextView cash = screen.findViewById(R.id.act_cash_out_gianzibi);
        waitFor(() -> cash.length() > 0);
        ((EditText) screen.findViewById(R.id.act_cash_out_nameet)).setText("李心怡");
        ((EditText) screen.findViewById(R.id.act_cash_out_zhifubaoet)).setText("xinyi@example.com");
        ((EditText) screen.findViewById(R.id.act_cash_out_codeet)).setText("123456");
        EditText amount = screen.findViewById(R.id.act_cash_out_moneyet);
        amount.setText("100");
        // A lone point replaces the 100 that was typed.
        amount.setText(".");
        // The received-amount label still shows the value computed for 100; the lone point does
        // not change it.
        assertEquals("98.0元", ((TextView) screen.findViewById(R.id.act_cash_out_moneytv)).getText().toString());
        click(screen.findViewById(R.id.act_cash_out_applyfor));
        // Applying is refused with the toast that asks for an amount.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
    }
}
