/*
 * Exercises MainActivity after a normal launch through Screens. The bottom radio buttons and the
 * view pager must keep each other in step. Home rows open the details screen with the article as a
 * serializable extra, and the search bar opens SearchActivity. The details screen lists an
 * article's content blocks in order, and image blocks open an image dialog.
 */
package com.normerix.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normerix.model.databinding.ActivityMainBinding;
import com.normerix.model.entitys.DBContentEntity;
import com.normerix.model.entitys.DBKnowledgeEntity;
import com.normerix.model.ui.mime.details.KnowledgeDetailsActivity;
import com.normerix.model.ui.mime.main.MainActivity;
import com.normerix.model.ui.mime.search.SearchActivity;
import com.viterbi.common.widget.dialog.ImageExhibitionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void radioButtonsAndPagerFollowEachOther() throws Exception {
        MainActivity main = Screens.openMain();
        // The binding is built on the activity's root view rather than inflated, so it reads the
        // views already on screen.
        ActivityMainBinding binding = new ActivityMainBinding(main.findViewById(R.id.main_page).getRootView());
        // Clicking the second button selects page 1. Setting page 2 must then check rbMy, which
        // only happens once the looper runs, hence the wait.
        binding.rbTwo.performClick();
        assertEquals(1, binding.mainPage.getCurrentItem());
        binding.mainPage.setCurrentItem(2);
        Screens.waitUntil(binding.rbMy::isChecked);
        assertTrue(!binding.rbTwo.isChecked());
    }

    @Test
    public void homeListsArticlesWithImagesAndOpensThem() throws Exception {
        MainActivity main = Screens.openMain();
        RecyclerView home = main.findViewById(R.id.recycler);
        // Articles load off the main thread, so the list stays empty until the looper delivers
        // them; after that it may hold 1 to 31 rows.
        Screens.waitUntil(() -> home.getAdapter().getItemCount() > 0);
        assertTrue(home.getAdapter().getItemCount() <= 31);
        // Rows 0 and 1 must each start the details screen. The article it receives must carry the
        // row's title and at least one image block, meaning type "1" with an http URL.
        for (int position : new int[]{0, 1}) {
            String title = ((TextView) Screens.row(home, position).findViewById(R.id.tv_title)).getText().toString();
            Screens.row(home, position).performClick();
            DBKnowledgeEntity article = (DBKnowledgeEntity) shadowOf(main).getNextStartedActivity().getSerializableExtra("knowledge");
            assertEquals(title, article.getTitle());
            assertTrue(article.getContent().stream().anyMatch(c -> "1".equals(c.getType()) && c.getCt().startsWith("http")));
        }
        main.findViewById(R.id.con_title_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailsShowTheBlocksInOrderAndTheImageDialog() throws Exception {
        MainActivity main = Screens.openMain();
        RecyclerView home = main.findViewById(R.id.recycler);
        Screens.waitUntil(() -> home.getAdapter().getItemCount() > 0);
        // The intent that the click started is built into a real details activity, so it gets the
        // same knowledge extra.
        Screens.row(home, 1).performClick();
        KnowledgeDetailsActivity details = Screens.openNext(main);
        DBKnowledgeEntity article = (DBKnowledgeEntity) details.getIntent().getSerializableExtra("knowledge");
        assertEquals(article.getTitle(), ((TextView) details.findViewById(R.id.tv_title_name)).getText().toString());
        // The time label shows publish_time exactly as stored.
        assertEquals(article.getPublish_time(), ((TextView) details.findViewById(R.id.tv_time)).getText().toString());

        RecyclerView blocks = details.findViewById(R.id.recycler);
        Screens.waitUntil(() -> blocks.getAdapter().getItemCount() > 0);
        List<DBContentEntity> content = article.getContent();
        // Each content block gives one row, in the article's order.
        assertEquals(content.size(), blocks.getAdapter().getItemCount());
        for (int i = 0; i < content.size(); i++) {
            View row = Screens.row(blocks, i);
            boolean image = "1".equals(content.get(i).getType());
            // A block of type "1" shows the image view, and clicking its row opens an
            // ImageExhibitionDialog with the block's URL. Any other type puts its text in tv_text.
            assertEquals(image, row.findViewById(R.id.iv_img).getVisibility() == View.VISIBLE);
            if (image) {
                row.performClick();
                assertEquals(content.get(i).getCt(), ((ImageExhibitionDialog) ShadowDialog.getLatestDialog()).getImageUrl());
                assertTrue(ShadowDialog.getLatestDialog().isShowing());
            } else {
                assertEquals(content.get(i).getCt(), ((TextView) row.findViewById(R.id.tv_text)).getText().toString());
            }
        }
    }
}
