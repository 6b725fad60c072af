package com.elrara.apps.familytree.relation;

import android.content.Context;

import com.common.android.lib.util.Logger;
import com.elrara.apps.familytree.model.RelationLookup;
import com.elrara.apps.familytree.model.RelationRepository;
import com.elrara.apps.familytree.model.RelativeEntity;

import java.util.LinkedList;

/**
 * Tracks the resolved side of the chain. path is a stack of entities kept alongside RelationPath's
 * links, current and currentName hold the latest result, and indexes queues the age choices taken
 * while resolving "|" ids. A step either looks an id up directly, when the base is "我", or
 * combines the base id with the new id through RelationRepository. RelativeIdUtils then settles
 * any ambiguity, possibly through a dialog, so results can arrive later through callbacks. reset
 * re-seeds the path with "我".
 */
class RelationSearcher {
    RelativeEntity current;
    String currentName;
    LinkedList indexes = new LinkedList();
    private LinkedList path = new LinkedList();

    /**
     * When appending, the base is the last entry. When replacing, it is the entry before the last,
     * or "我" if there is only one. For example, with path [P, Q], appending uses Q's id and
     * replacing uses P's id.
     */
    private String pathNameAt(boolean isAdd) {
        return isAdd ? ((RelativeEntity) path.get(path.size() - 1)).id : path.size() > 1 ? ((RelativeEntity) path.get
                (path.size() - 2)).id : "我";
    }

    private void searchFrom(Context context, String resultRelativeId, boolean isAdd, RelationResultListener callback) {
        if (isPathEmpty()) {
            Logger.debug("ulex", "searchRelation.id" + resultRelativeId);
            searchById(resultRelativeId, isAdd, callback);
        } else {
            searchPair(context, isAdd, pathNameAt(isAdd), resultRelativeId, callback);
        }
    }

    private void searchPair(Context context, boolean isAdd, String from, String to, RelationResultListener
            callback) {
        // Index -1 means no preset side, so any ambiguity is put to the user in a dialog.
        resolveRelation(context, isAdd, from, to, -1, callback);
    }

    /**
     * lookup may return null. The name then becomes null, but that null is still pushed, which
     * keeps the path aligned. The callback fires before the push and may be null.
     */
    private void searchById(final String resultRelativeId, boolean isAdd, final RelationResultListener callback) {
        current = RelationLookup.lookup(resultRelativeId);
        if (current != null) {
            currentName = current.name;
        } else {
            currentName = null;
        }
        if (callback != null) {
            callback.onRelationFound(currentName, false);
        }
        pushOrReplace(isAdd, current);
    }

    /**
     * Appends when adding. Otherwise it replaces the last entry, or inserts the first entry when
     * the path is empty.
     */
    void pushOrReplace(boolean isAdd, RelativeEntity entity) {
        if (isAdd) {
            path.add(entity);
        } else if (isPathEmpty()) {
            path.add(0, entity);
        } else {
            path.set(path.size() - 1, entity);
        }
    }

    private boolean isPathEmpty() {
        return path.size() == 0;
    }

    String getCurrentName() {
        return currentName;
    }

    void resolveIndex(Context context, String resultRelativeId, boolean isAdd, int reverseSex,
                      RelationResultListener callback) {
        // SearchResultCallback stores the resolved entity and any choice index once the id is
        // settled.
        RelativeIdUtils.resolveId(context, resultRelativeId, reverseSex, new SearchResultCallback(this, isAdd, callback));
    }

    /**
     * isAdd clears all state first. append is the push-or-replace flag for this step.
     */
    void search(Context context, String resultRelativeId, boolean append, boolean isAdd, RelationResultListener
            callback) {
        if (isAdd) {
            // reset leaves the path holding the "我" entry, so searchFrom then takes the pair
            // route.
            reset();
        }
        searchFrom(context, resultRelativeId, append, callback);
    }

    void resolveRelation(Context context, boolean isAdd, String firstRelativeId,
                         String secondRelativeId, int index, RelationResultListener callback) {
        Logger.debug("ulex", "isAdd = " + isAdd + ",firstRelativeId=" + firstRelativeId +
                ",secondRelativeId=" + secondRelativeId);
        // With "我" as the base, the second id is itself the answer and nothing needs combining.
        if ("我".equals(firstRelativeId)) {
            searchById(secondRelativeId, isAdd, callback);
        } else {
            String resultId = RelationRepository.getInstance().getRelationId(firstRelativeId, secondRelativeId);
            Logger.debug("ulex", "resultRelativeId = " + resultId);
            // When there is no known combination, a blank entity keeps the path aligned and the
            // result is reported as a tip with null text.
            if (resultId == null) {
                pushOrReplace(isAdd, new RelativeEntity());
                callback.onRelationFound(null, true);
            } else {
                resolveIndex(context, resultId, isAdd, index, callback);
            }
        }
    }

    void setCurrentName(String name) {
        this.currentName = name;
    }

    /**
     * Acts only when RelationPath actually removed a link. If the removal empties the path, it is
     * re-seeded with "我" and that name is reported. Otherwise the new top becomes current and is
     * flagged as a tip when its id is empty or starts with "T".
     */
    void goBack(boolean isAdd, RelationResultListener callback) {
        if (isAdd) {
            if (isPathEmpty()) {
                callback.onRelationFound(null, false);
            } else {
                Logger.debug("ulex", "remove.size=" + path.size());
                path.remove(path.size() - 1);
                if (isPathEmpty()) {
                    searchById("我", true, null);
                    callback.onRelationFound(currentName, false);
                } else {
                    current = (RelativeEntity) path.get(path.size() - 1);
                    currentName = current.name;
                    callback.onRelationFound(currentName, RelativeIdUtils.isEmptyOrTitle(current.id));
                }
            }
        }
    }

    void reset() {
        path.clear();
        currentName = null;
        // Clearing the choices keeps one chain's age answers from being consumed by the next
        // chain.
        indexes.clear();
        searchById("我", true, null);
    }

    public LinkedList getIndexes() {
        return indexes;
    }

}
