package com.elrara.apps.familytree.relation;

/**
 * Display side of the calculator. showTips shows the typed chain, and showState shows a result
 * with its state code.
 */
public interface RelationView {
    void showTips(String text);

    void showState(String text, int state);
}
