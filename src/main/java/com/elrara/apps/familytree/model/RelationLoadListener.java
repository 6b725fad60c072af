/*
 * Notified by RelationRepository, through its Handler, when the kinship table finishes loading.
 */
package com.elrara.apps.familytree.model;

public interface RelationLoadListener {

    public void onLoaded();
}
