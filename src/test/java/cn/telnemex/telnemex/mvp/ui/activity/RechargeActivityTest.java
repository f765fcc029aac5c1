/*
 * Opens RechargeActivity for customer 10001, which shows a balance of 500.0, and tries to pay
 * twice: with the default channel, and with WeChat after choosing it. The first attempt ends in a
 * pay-failed toast and the second in an install-WeChat toast. Neither attempt shows the success
 * block or changes the server balance.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import cn.telnemex.telnemex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 44: a recharge creates an order, neither pay channel pays it, the screen says so and the balance stays. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest extends WalletTestBase {
    @Test
    public void rechargeStaysUnpaidAndTheBalanceIsUnchanged() throws Exception {
        login("10001");
        RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        TextView balance = screen.findViewById(R.id.act_recharge_balance);
        waitFor(() -> balance.getText().toString().equals("500.0聊币"));
        assertEquals("500.0聊币", balance.getText().toString());

        // This first attempt uses whichever channel the screen selects by default.
        click(screen.findViewById(R.id.act_recharge_btn));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // Tapping the WeChat label switches the channel before the second attempt.
        click(screen.findViewById(R.id.act_recharge_weixin_text));
        click(screen.findViewById(R.id.act_recharge_btn));
        waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        assertEquals(View.GONE, screen.findViewById(R.id.act_recharge_success_ll).getVisibility());
        assertEquals(500, balance("10001"), 0.001);
    }
}
