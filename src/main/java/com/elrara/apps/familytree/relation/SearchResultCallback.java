/*
 * Final step of a forward search. It looks up the entity for the resolved id, pushes it or
 * replaces the last entry according to the add flag, and makes it current. A reverseSex other than
 * -1, from a preset side or a dialog answer, is queued in indexes for the later reverse lookup. An
 * unknown id pushes a blank entity, clears the name and forces the tips flag. The listener then
 * receives the current name.
 */
package com.elrara.apps.familytree.relation;

import com.common.android.lib.util.Logger;
import com.elrara.apps.familytree.model.RelationRepository;
import com.elrara.apps.familytree.model.RelativeEntity;

class SearchResultCallback implements IdResultListener {
    final RelationSearcher searcher;
    final boolean add;
    final RelationResultListener callback;

    SearchResultCallback(RelationSearcher searcher, boolean add, RelationResultListener callback) {
        this.searcher = searcher;
        this.add = add;
        this.callback = callback;
    }

    @Override
    public void onIdResolved(String resultRelativeId, int reverseSex, String reverseId, boolean isTips) {
        RelativeEntity entity = RelationRepository.getInstance().findEntity(resultRelativeId);
        Logger.debug("ulex", "searchRelation.resultRelativeId=" + resultRelativeId + ",entity=" + entity);
        if (entity != null) {
            searcher.pushOrReplace(add, entity);
            searcher.current = entity;
            searcher.currentName = searcher.current.name;
            if (reverseSex != -1) {
                searcher.indexes.add(reverseSex);
                Logger.debug("ulex", "index=" + reverseSex);
            }
        } else {
            searcher.pushOrReplace(add, new RelativeEntity());
            searcher.currentName = null;
            isTips = true;
        }
        callback.onRelationFound(searcher.currentName, isTips);
    }
}
