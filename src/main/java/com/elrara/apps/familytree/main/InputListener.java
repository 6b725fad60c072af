/*
 * Sends each keypad term to a relation search. Once ClickCounter reaches its limit, it first stops
 * the answer controller and passes the error flag to the search.
 */
package com.elrara.apps.familytree.main;

class InputListener implements OnTermSelectedListener {
    final CalcFamilyActivity activity;

    InputListener(CalcFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTermSelected(String term) {
        boolean isError = ClickCounter.isLimitReached();
        if (isError) {
            activity.answerController.stop();
        }
        activity.relationController.search(activity, term, isError, activity.resultListener);

    }
}
