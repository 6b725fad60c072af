package com.elrara.apps.familytree.relation;

/**
 * Receives an id after any sex or age ambiguity has been settled.
 */
public interface IdResultListener {
    void onIdResolved(String relativeId, int reverseIdSex, String reverseId, boolean isTips);
}
