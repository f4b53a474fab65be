/*
 * Checks the query methods of DBKnowledgeDaoUtil on a Robolectric application. It covers filtering
 * title rows by title and then by kind, looking up articles by a single id or by a list of ids,
 * and the paged title search. Each query is also checked with a value that matches nothing.
 */
package com.normerix.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.normerix.model.entitys.DBKnowledgeEntity;
import com.normerix.model.entitys.DBTitlteEntity;
import com.normerix.model.greendao.daoUtils.DBKnowledgeDaoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The queries' rules, over the database built from the shipped data file.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    /**
     * A fresh util serves each test, since JUnit 4 creates a new DaoTest instance for every test
     * method.
     */
    private final DBKnowledgeDaoUtil dao = new DBKnowledgeDaoUtil(RuntimeEnvironment.getApplication());

    @Test
    public void entriesFilterByTitleAndKind() {
        List<DBTitlteEntity> practical = dao.getDBTitlteOnTitle("实用范文");
        assertTrue(practical.size() > 1);
        assertTrue(practical.stream().allMatch(e -> "实用范文".equals(e.getTitle())));
        List<DBTitlteEntity> kind = dao.getDBTitlteOnThd(practical.get(0).getThd_kind());
        // The kind query must return exactly as many rows as practical holds of that kind, so the
        // test assumes the first row's kind occurs under no other title.
        assertEquals(practical.stream().filter(e -> e.getThd_kind().equals(practical.get(0).getThd_kind())).count(), kind.size());
        assertTrue(dao.getDBTitlteOnTitle("没有这个标题").isEmpty());
    }

    @Test
    public void articlesById() {
        DBKnowledgeEntity first = dao.getDBKnowledge("1");
        assertEquals("1", first.getId());
        assertTrue(first.getContent().size() > 1);
        assertNull(dao.getDBKnowledge("no-such-id"));
        // Unknown ids are dropped rather than returned as null entries, and result order is not
        // checked. Sorting the ids means asking for 3, 1 and no-such-id gives 1, 3.
        List<String> ids = dao.getDBKnowledgeOnLong(Arrays.asList("3", "1", "no-such-id")).stream()
                .map(DBKnowledgeEntity::getId).sorted().collect(Collectors.toList());
        assertEquals(Arrays.asList("1", "3"), ids);
    }

    @Test
    public void titleSearchPagesByTwenty() {
        List<DBKnowledgeEntity> page0 = dao.getDBKnowledgeOnLike("范文", 0);
        List<DBKnowledgeEntity> page1 = dao.getDBKnowledgeOnLike("范文", 1);
        // With 20 rows per page, page 0 is full and page 1 holds the remaining 1 to 19, so the
        // keyword matches 21 to 39 articles.
        assertEquals(20, page0.size());
        assertTrue(page1.size() > 0 && page1.size() < 20);
        // Page 1 rows must contain the keyword and share no id with page 0, so the pages do not
        // overlap.
        assertTrue(page1.stream().allMatch(a -> a.getTitle().contains("范文") && !page0.stream().anyMatch(b -> b.getId().equals(a.getId()))));
        assertTrue(dao.getDBKnowledgeOnLike("没有这个词", 0).isEmpty());
    }
}
