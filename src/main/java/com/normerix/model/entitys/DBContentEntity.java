/*
 * Holds one block of an article body, a type tag and its content string, both set once. It is
 * Serializable so that articles holding such blocks can be serialized.
 */
package com.normerix.model.entitys;

import java.io.Serializable;

public class DBContentEntity implements Serializable {
    private String type;
    private String ct;

    public DBContentEntity(String type, String ct) {
        this.type = type;
        this.ct = ct;
    }

    public String getType() {
        return type;
    }

    public String getCt() {
        return ct;
    }
}
