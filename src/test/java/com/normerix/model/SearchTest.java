/*
 * Tests SearchActivity on its own, without the launcher, building a fresh activity and binding
 * before each test in openSearch. A search for 范文 pages forward and back through 20-row pages,
 * with toasts at either end, and the home button returns to the first page. A result row opens the
 * details screen. A blank keyword, or one that matches nothing, is handled without paging.
 */
package com.normerix.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normerix.model.databinding.ActivitySearchBinding;
import com.normerix.model.ui.mime.details.KnowledgeDetailsActivity;
import com.normerix.model.ui.mime.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private SearchActivity search;
    private ActivitySearchBinding binding;

    @Before
    public void openSearch() {
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The binding wraps the root of the views already on screen instead of inflating new ones.
        binding = new ActivitySearchBinding(search.findViewById(R.id.recycler).getRootView());
    }

    /**
     * A page has loaded once the list holds exactly the given count, so the looper runs until
     * then.
     */
    private void clickAndWait(View view, int rows) {
        view.performClick();
        Screens.waitUntil(() -> binding.recycler.getAdapter().getItemCount() == rows);
    }

    private String firstTitle() {
        // Each result row is itself a TextView holding the article title.
        return ((TextView) Screens.row(binding.recycler, 0)).getText().toString();
    }

    @Test
    public void pagesForwardAndBack() throws Exception {
        binding.etSearch.setText("范文");
        // The IME search action starts the search, as the search icon does in the next test.
        binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitUntil(() -> binding.recycler.getAdapter().getItemCount() == 20);
        assertEquals(View.VISIBLE, binding.llOffset.getVisibility());
        String first = firstTitle();

        // The results are 20 on page 0 plus 2 on page 1. Clicking next on the last page keeps its
        // 2 rows and shows the no-next-page toast.
        clickAndWait(binding.tvNextPage, 2);
        clickAndWait(binding.tvNextPage, 2);
        assertEquals("没有下一页了", ShadowToast.getTextOfLatestToast());
        // Previous from page 1 reloads page 0 with the same first title. Previous again on page 0
        // stays there and shows the no-previous-page toast.
        clickAndWait(binding.tvPreviousPage, 20);
        assertEquals(first, firstTitle());
        clickAndWait(binding.tvPreviousPage, 20);
        assertEquals("没有上一页了", ShadowToast.getTextOfLatestToast());
        clickAndWait(binding.tvNextPage, 2);
        // Home returns to page 0 from a later page.
        clickAndWait(binding.tvHomePage, 20);
        assertEquals(first, firstTitle());

        // The row's intent is built into a real details activity, which must show the same title.
        Screens.row(binding.recycler, 0).performClick();
        KnowledgeDetailsActivity details = Screens.openNext(search);
        assertEquals(first, ((TextView) details.findViewById(R.id.tv_title_name)).getText().toString());
    }

    @Test
    public void emptyKeywordAndNoMatch() {
        // A keyword made only of spaces counts as empty, so only a toast appears.
        binding.etSearch.setText("  ");
        binding.ivSearch.performClick();
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast());

        binding.etSearch.setText("没有这个词");
        binding.ivSearch.performClick();
        // A keyword with no match shows the warning and hides the paging bar.
        Screens.waitUntil(() -> binding.tvWarn.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.llOffset.getVisibility());

        binding.ivBack.performClick();
        assertTrue(search.isFinishing());
    }
}
