/*
 * Dismisses the progress dialog opened by initLoader when RelationRepository reports that its
 * kinship table has finished loading.
 */
package com.elrara.apps.familytree.main;

import com.elrara.apps.familytree.dialog.ProgressDialogHelper;
import com.elrara.apps.familytree.model.RelationLoadListener;

class LoadCompleteListener implements RelationLoadListener {
    final CalcFamilyActivity activity;

    LoadCompleteListener(CalcFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded() {
        ProgressDialogHelper.dismiss();
    }
}
