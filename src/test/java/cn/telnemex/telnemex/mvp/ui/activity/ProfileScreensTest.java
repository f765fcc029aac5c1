/*
 * Covers the domain-choosing screen and the small pages reached from it: feedback on a missing
 * domain, the limit of four chosen domains, and two pages that only need to open. The domain list
 * is laid out in a tall 1080 by 5000 frame, so that its footer and its first rows exist as
 * children before they are clicked.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.telnemex.telnemex.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest extends ProfilesFixture {
    @Test
    public void aMissingDomainIsSuggestedFromTheDomainList() throws Exception {
        login("10001", "0");
        AuthChooseDomainActivity choose = Robolectric.setupActivity(AuthChooseDomainActivity.class);
        RecyclerView rows = choose.findViewById(R.id.act_auth_domain_recyclerview);
        rows.measure(0, 0);
        // The tall frame makes the footer's feedback button a laid-out child that findViewById can
        // reach.
        rows.layout(0, 0, 1080, 5000);
        rows.findViewById(R.id.footer_view_feedback_btn).performClick();
        DomainFeedBackActivity feedback = Robolectric.buildActivity(DomainFeedBackActivity.class, shadowOf(choose).getNextStartedActivity()).setup().get();
        // An empty submission must be refused with a toast, and the form must stay open.
        clickTitleRight(feedback.findViewById(R.id.act_domain_feed_titleview));
        assertEquals("输入的内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.act_domain_feed_et)).setText("宠物行为");
        clickTitleRight(feedback.findViewById(R.id.act_domain_feed_titleview));
        waitFor(feedback::isFinishing);
        assertEquals("感谢你的反馈！", ShadowToast.getTextOfLatestToast());
        @SuppressWarnings("unchecked")
        Map<String, String> stored = ((List<Map<String, String>>) stored("feedbacks")).get(0);
        assertEquals("宠物行为", stored.get("question"));
        assertEquals("2", stored.get("questionType"));
    }

    @Test
    public void noMoreThanFourDomainsAreChosenInOneRowOrAcrossRows() {
        login("10001", "0");
        AuthChooseDomainActivity choose = Robolectric.setupActivity(AuthChooseDomainActivity.class);
        RecyclerView rows = choose.findViewById(R.id.act_auth_domain_recyclerview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        ViewGroup first = rows.getChildAt(0).findViewById(R.id.item_auth_domain_tagflowlayout);
        // Five taps in the first row, one more than the limit of four.
        for (int i = 0; i < 5; i++) first.getChildAt(i).performClick();
        // Opens the second row and taps one of its tags, which must also be refused because four
        // are already chosen.
        rows.getChildAt(1).findViewById(R.id.item_auth_domain_rl).performClick();
        ((ViewGroup) rows.getChildAt(1).findViewById(R.id.item_auth_domain_tagflowlayout)).getChildAt(0).performClick();
        clickTitleRight(choose.findViewById(R.id.act_auth_choose_domain_titleview));
        // The result extra holds exactly four names, the first four tags of row one, joined by the
        // list separator.
        assertEquals("家庭关系、两性关系、人际关系、情绪压力", shadowOf(choose).getResultIntent().getStringExtra("intent_result_seleted_domain"));
    }

    @Test
    public void theSuggestionAndFeedbackResultPagesOpen() {
        login("10001", "0");
        SuggestPrizeActivity suggest = Robolectric.setupActivity(SuggestPrizeActivity.class);
        // The suggestion list must hold exactly one item.
        assertEquals(1, ((RecyclerView) suggest.findViewById(R.id.act_suggest_prize_recyclerview)).getAdapter().getItemCount());
        FeedBackResultActivity result = Robolectric.setupActivity(FeedBackResultActivity.class);
        assertFalse(result.isFinishing());
    }
}
