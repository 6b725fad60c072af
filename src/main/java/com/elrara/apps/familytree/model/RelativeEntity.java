/*
 * Plain record for one kinship term. RelationLookup fills the id, name, counterpart and sex
 * through the four-argument constructor. RelationRepository fills the id, name and relatives map,
 * leaving reverseId null and sex at -1.
 */
package com.elrara.apps.familytree.model;

import android.support.v4.util.ArrayMap;

public class RelativeEntity {
    /** 关系词 */
    public String id;
    /** UI显示名 */
    public String name;
    /** 对位 */
    public String reverseId;
    /** 性别 */
    public int sex = -1;

    public RelativeEntity() {

    }

    public RelativeEntity(String relation, String displayName, String counterpart, int sex) {
        this.id = relation;
        this.name = displayName;
        this.reverseId = counterpart;
        this.sex = sex;
    }

    /**
     * Maps each of the ten step terms to the id it leads to; it stays null on entries built by
     * RelationLookup.
     */
    public ArrayMap relatives;

}
