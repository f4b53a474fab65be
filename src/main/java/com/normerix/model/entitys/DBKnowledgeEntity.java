/*
 * Holds one article as DBKnowledgeDaoUtil reads it: its id, title, publish time and the body
 * blocks parsed from its JSON column, all set once by the constructor.
 */
package com.normerix.model.entitys;

import java.io.Serializable;
import java.util.List;

public class DBKnowledgeEntity implements Serializable {
    private String id;
    private String title;
    private String publish_time;
    private List<DBContentEntity> content;

    /**
     * The content list is stored as passed, not copied, so any later change to it by the caller
     * shows through getContent.
     */
    public DBKnowledgeEntity(String id, String title, String publish_time, List<DBContentEntity> content) {
        this.id = id;
        this.title = title;
        this.publish_time = publish_time;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public List<DBContentEntity> getContent() {
        return content;
    }
}
