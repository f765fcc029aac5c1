/*
 * Opens the referral reward screen as user 10001, taps its title's right button, and builds the
 * web screen from the intent it started. It then checks that the loaded address is the backend's
 * reward_rules.html and that fetching that address returns the rules page.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import cn.telnemex.telnemex.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends ProfilesFixture {
    @Test
    public void theRewardRulesComeFromTheBackend() throws Exception {
        login("10001", "0");
        RecommendPrizeActivity referral = Robolectric.buildActivity(RecommendPrizeActivity.class).setup().get();
        clickTitleRight(referral.findViewById(R.id.act_recommend_prize_titleview));
        Intent started = shadowOf(referral).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        String url = shadowOf((WebView) web.findViewById(R.id.web_content)).getLastLoadedUrl();
        assertEquals(server.url() + "reward_rules.html", url);
        // Robolectric's WebView does not fetch pages, so a separate OkHttp call checks that the
        // backend really serves this address.
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page.contains("<title>奖励规则</title>"));
    }
}
