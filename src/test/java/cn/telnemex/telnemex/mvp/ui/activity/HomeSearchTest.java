/*
 * Drives HomeSearchActivity. An empty search action only shows a toast, typing a keyword fills the
 * result list, and the search action saves the keyword to the history. A second instance of the
 * activity shows that the history persisted and that the hot-search tags include the keyword. Rows
 * are read through HomeFixture's rows helper, with a mapper for each bean type.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.telnemex.telnemex.HomeFixture;
import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.mvp.model.bean.HotSearchBean;
import cn.telnemex.telnemex.mvp.model.bean.SpecialistListBean;
import cn.telnemex.telnemex.mvp.model.bean.db.SearchHistory;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest extends HomeFixture {
    @Test
    public void aKeywordFindsTheSpecialistAndIsKeptInHistory() throws Exception {
        HomeSearchActivity search = Robolectric.setupActivity(HomeSearchActivity.class);
        View root = search.getWindow().getDecorView();
        EditText input = search.findViewById(R.id.home_search_et);
        // The field is still empty here, so the search action is refused with a toast.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索的关键字", ShadowToast.getTextOfLatestToast());

        // Typing alone fills the results before any search action, and exactly one specialist
        // matches.
        input.setText("合同");
        waitFor(() -> !rows(root, R.id.activity_home_search_result_recyclerview, (SpecialistListBean b) -> b.speName).isEmpty());
        assertEquals(Collections.singletonList("王明远"), rows(root, R.id.activity_home_search_result_recyclerview, (SpecialistListBean b) -> b.speName));
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Collections.singletonList("合同"), rows(root, R.id.act_home_search_history_rcy, SearchHistory::getSearchKeyWords));

        // This is a separate instance rather than a recreation of the first, so the history it
        // shows must come from storage.
        HomeSearchActivity again = Robolectric.setupActivity(HomeSearchActivity.class);
        View root2 = again.getWindow().getDecorView();
        assertEquals(Collections.singletonList("合同"), rows(root2, R.id.act_home_search_history_rcy, SearchHistory::getSearchKeyWords));
        waitFor(() -> !rows(root2, R.id.act_home_search_tag_recyclerview, (HotSearchBean b) -> b.antistop).isEmpty());
        assertTrue(rows(root2, R.id.act_home_search_tag_recyclerview, (HotSearchBean b) -> b.antistop).contains("合同"));
    }
}
