/*
 * Opens ReceiveGiftActivity as customer 10002 and checks that its grid shows four gifts, with the
 * item at position 3 showing its name and price. The grid is measured and laid out at 1080x1800 so
 * that view holders exist to read.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.telnemex.telnemex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 43: the gifts shown come from the local gift table, as the server's catalogue filled it. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveGiftActivityTest extends WalletTestBase {
    @Test
    public void showsTheCachedGifts() {
        login("10002");
        ReceiveGiftActivity screen = Robolectric.buildActivity(ReceiveGiftActivity.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1800);
        assertEquals(4, grid.getAdapter().getItemCount());
        TextView name = grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item_gift_list_name);
        TextView price = grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item_gift_list_price);
        // Name and price are joined with one space; the price text already carries its own
        // parentheses.
        assertEquals("跑车 (100聊币)", name.getText() + " " + price.getText());
    }
}
