/*
 * Drives the categories tab and the category page under Robolectric and checks what their lists
 * show against DBKnowledgeDaoUtil queries on the same bundled database, so expected titles follow
 * the data rather than fixed strings. Every test starts from Screens.openMain, which is used to
 * click, wait and follow started activities. openCategoriesTab fills the main and two fields that
 * the other helpers read, so it must run first.
 */
package com.normerix.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.normerix.model.databinding.FraMainTwoBinding;
import com.normerix.model.entitys.DBKnowledgeEntity;
import com.normerix.model.entitys.DBTitlteEntity;
import com.normerix.model.greendao.daoUtils.DBKnowledgeDaoUtil;
import com.normerix.model.ui.mime.classification.ClassificationActivity;
import com.normerix.model.ui.mime.classification.KnowledgeFragment;
import com.normerix.model.ui.mime.details.KnowledgeDetailsActivity;
import com.normerix.model.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    private MainActivity main;
    private FraMainTwoBinding two;

    private void openCategoriesTab() throws Exception {
        main = Screens.openMain();
        main.findViewById(R.id.rb_two).performClick();
        Screens.waitUntil(() -> main.findViewById(R.id.recycler_two) != null);
        // recycler_two's grandparent is taken as the tab's root, so the binding finds both lists
        // and the container under it; this relies on that nesting depth in the layout.
        two = new FraMainTwoBinding((View) main.findViewById(R.id.recycler_two).getParent().getParent());
    }

    /**
     * Reads tv_title of every row, in adapter order.
     */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) Screens.row(list, i).findViewById(R.id.tv_title)).getText().toString());
        }
        return texts;
    }

    private static List<String> titles(List<DBKnowledgeEntity> articles) {
        return articles.stream().map(DBKnowledgeEntity::getTitle).collect(Collectors.toList());
    }

    /**
     * kind and entry are row indexes in the left and right lists; for example, (0, 1) is the
     * second entry of the first kind. Returns the activity that the click started.
     */
    private ClassificationActivity openEntry(int kind, int entry) throws Exception {
        openCategoriesTab();
        Screens.row(two.recycler, kind).performClick();
        Screens.row(two.recyclerTwo, entry).performClick();
        return Screens.openNext(main);
    }

    private static List<RecyclerView> pages(ClassificationActivity page) {
        // Waits for both page fragments, requires each to be a KnowledgeFragment, and returns
        // their lists in the fragment manager's order, taken as new first and hot second.
        Screens.waitUntil(() -> page.getSupportFragmentManager().getFragments().size() == 2);
        List<RecyclerView> lists = new ArrayList<>();
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            assertTrue(fragment instanceof KnowledgeFragment);
            lists.add(fragment.getView().findViewById(R.id.recycler));
        }
        return lists;
    }

    @Test
    public void kindsOnTheLeftFillTheRightListAndOpenTheirEntries() throws Exception {
        openCategoriesTab();
        DBKnowledgeDaoUtil dao = new DBKnowledgeDaoUtil(main);
        // LinkedHashSet drops repeated kinds but keeps first-seen order; for example, A, A, B, A
        // gives A, B, which the left list must match.
        List<String> kinds = new ArrayList<>(new LinkedHashSet<>(dao.getDBTitlteOnTitle("实用范文").stream()
                .map(DBTitlteEntity::getThd_kind).collect(Collectors.toList())));
        assertEquals(kinds, texts(two.recycler));
        // Rows 2 and 5 need at least six kinds. Each click must move the highlight colour to that
        // row, leave row 0 black, and refill the right list with that kind's names.
        for (int kind : new int[]{2, 5}) {
            Screens.row(two.recycler, kind).performClick();
            assertEquals(main.getColor(R.color.colorMaster), ((TextView) Screens.row(two.recycler, kind)).getCurrentTextColor());
            assertEquals(main.getColor(R.color.black), ((TextView) Screens.row(two.recycler, 0)).getCurrentTextColor());
            assertEquals(dao.getDBTitlteOnThd(kinds.get(kind)).stream().map(DBTitlteEntity::getName).collect(Collectors.toList()),
                    texts(two.recyclerTwo));
        }
        // The last click above left kind 5 selected, so the entries are checked against it.
        for (int entry : new int[]{0, 1}) {
            Screens.row(two.recyclerTwo, entry).performClick();
            // getNextStartedActivity removes the intent it returns, so each click's intent is read
            // once.
            DBTitlteEntity opened = (DBTitlteEntity) shadowOf(main).getNextStartedActivity().getSerializableExtra("DBTitlte");
            assertEquals(dao.getDBTitlteOnThd(kinds.get(5)).get(entry).getName(), opened.getName());
        }
    }

    @Test
    public void categoryPageListsNewAndHotArticles() throws Exception {
        ClassificationActivity page = openEntry(0, 1);
        DBTitlteEntity entry = page.getSe();
        ActionBar bar = page.getSupportActionBar();
        assertEquals(entry.getTitle(), bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        assertEquals("热点", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());

        DBKnowledgeDaoUtil dao = new DBKnowledgeDaoUtil(page);
        List<RecyclerView> lists = pages(page);
        Screens.waitUntil(() -> lists.get(1).getAdapter().getItemCount() > 0);
        // The first page lists the hot_new_id articles and the second the hot_bd_id ones, each in
        // the DAO's rowid order.
        assertEquals(titles(dao.getDBKnowledgeOnLong(entry.getHot_new_id())), texts(lists.get(0)));
        assertEquals(titles(dao.getDBKnowledgeOnLong(entry.getHot_bd_id())), texts(lists.get(1)));

        Screens.row(lists.get(0), 0).performClick();
        KnowledgeDetailsActivity details = Screens.openNext(page);
        assertEquals(texts(lists.get(0)).get(0), ((TextView) details.findViewById(R.id.tv_title_name)).getText().toString());
    }

    @Test
    public void categoryPageKeepsItsListsWhenRecreated() throws Exception {
        openCategoriesTab();
        Screens.row(two.recycler, 0).performClick();
        Screens.row(two.recyclerTwo, 1).performClick();
        // The activity is built from the started intent through a controller so that recreate is
        // available; setup runs it up to resumed.
        ActivityController<ClassificationActivity> page =
                Robolectric.buildActivity(ClassificationActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // The pages are awaited before recreating so that fragments exist to be restored.
        pages(page.get());
        page.recreate();

        // page.get() now returns the recreated instance, so the entry and the lists are read from
        // it afresh.
        DBTitlteEntity entry = page.get().getSe();
        DBKnowledgeDaoUtil dao = new DBKnowledgeDaoUtil(page.get());
        List<RecyclerView> lists = pages(page.get());
        Screens.waitUntil(() -> lists.get(1).getAdapter().getItemCount() > 0);
        assertEquals(titles(dao.getDBKnowledgeOnLong(entry.getHot_new_id())), texts(lists.get(0)));
        assertEquals(titles(dao.getDBKnowledgeOnLong(entry.getHot_bd_id())), texts(lists.get(1)));
    }

    @Test
    public void entryWithEmptyListsShowsTheWarning() throws Exception {
        // Relies on the bundled data having, as the sixth kind's second entry, one with an empty
        // hot_new_id.
        ClassificationActivity page = openEntry(5, 1);
        assertTrue(page.getSe().getHot_new_id().isEmpty());
        for (RecyclerView list : pages(page)) {
            // tv_warn sits beside the list in the fragment's layout, so it is found through the
            // list's parent; every page must show it and have no rows.
            View warn = ((View) list.getParent()).findViewById(R.id.tv_warn);
            Screens.waitUntil(() -> warn.getVisibility() == View.VISIBLE);
            assertEquals(0, list.getAdapter().getItemCount());
        }
    }
}
