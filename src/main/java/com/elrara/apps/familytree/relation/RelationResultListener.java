package com.elrara.apps.familytree.relation;

/**
 * Receives a lookup's display text and whether it is a tip.
 */
interface RelationResultListener {
    void onRelationFound(String text, boolean isTips);
}
