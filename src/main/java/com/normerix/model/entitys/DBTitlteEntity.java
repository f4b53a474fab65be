/*
 * Holds one row of the category table: the top title, the third-level kind, the entry name, and
 * two lists of article ids that the category page turns into its two article lists.
 */
package com.normerix.model.entitys;

import java.io.Serializable;
import java.util.List;

/**
 * It is Serializable because the categories tab hands it to the category page as the intent extra
 * "DBTitlte".
 */
public class DBTitlteEntity implements Serializable {
    private String title;
    private String thd_kind;
    private String name;
    private List<String> hot_new_id;
    private List<String> hot_bd_id;

    public DBTitlteEntity(String title, String thd_kind, String name, List<String> hot_new_id, List<String> hot_bd_id) {
        this.title = title;
        this.thd_kind = thd_kind;
        this.name = name;
        this.hot_new_id = hot_new_id;
        this.hot_bd_id = hot_bd_id;
    }

    public String getTitle() {
        return title;
    }

    public String getThd_kind() {
        return thd_kind;
    }

    public String getName() {
        return name;
    }

    public List<String> getHot_new_id() {
        return hot_new_id;
    }

    public List<String> getHot_bd_id() {
        return hot_bd_id;
    }
}
