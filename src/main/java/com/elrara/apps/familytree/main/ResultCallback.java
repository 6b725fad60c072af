/*
 * Routes RelationController output back into the activity. Tips text goes into the input view, not
 * the tips view, and each state message with its status code goes to showStatus.
 */
package com.elrara.apps.familytree.main;

import com.elrara.apps.familytree.relation.RelationView;

class ResultCallback implements RelationView{
    final CalcFamilyActivity activity;

    ResultCallback(CalcFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showTips(String tips) {
        activity.views.setInputText(tips);
    }

    @Override
    public void showState(String outputMsg, int status) {
        activity.showStatus(outputMsg,status);
    }


}
