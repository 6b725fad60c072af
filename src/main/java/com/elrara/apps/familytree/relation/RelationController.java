/*
 * Drives the relation calculator. search extends or restarts the typed chain in RelationPath, then
 * has RelationSearcher resolve the resulting relative; goBack steps back one link; restart clears
 * both. showCurrent presents the result after "=", and describeCurrent runs the reverse "what the
 * relative calls me" lookup. Results reach the view as tips text plus a state code. That code is
 * also kept in the static ClickCounter.clickCount, and later calls read it back to choose a
 * branch. The reverse lookup consumes, in order, the age choices that were stored during the
 * forward search.
 */
package com.elrara.apps.familytree.relation;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.lib.util.Logger;
import com.elrara.apps.familytree.main.ClickCounter;
import com.elrara.apps.familytree.model.RelationRepository;
import com.elrara.apps.familytree.model.RelativeEntity;

import java.util.LinkedList;

public class RelationController {
    RelationSearcher searcher = new RelationSearcher();
    private RelationPath path = new RelationPath();

    /**
     * This returns -1 for any id without "|". Otherwise it takes the oldest stored choice and
     * inverts it, and with no choice stored it returns 0. For example, with indexes [1, 0], two
     * "|" ids get 0 and then 1.
     */
    int consumeIndexSex(String resultRelativeId) {
        int reverseSex = -1;
        if (RelativeIdUtils.containsPipe(resultRelativeId)) {
            LinkedList list = searcher.getIndexes();
            if (list != null && list.size() != 0) {
                Integer index = (Integer) list.removeFirst();
                reverseSex = index == 0 ? 1 : 0;
            } else {
                reverseSex = 0;
            }
        }
        return reverseSex;
    }

    /**
     * The sex of the relative that the typed path names last, who is "我" in a reverse lookup.
     */
    int relativeSex() {
        // getLast throws NoSuchElementException on an empty LinkedList, so the stack must not be
        // empty.
        return ((RelativeEntity) path.getStack().getLast()).sex;
    }

    /**
     * A real name without the tips flag gives state 1. Empty text or a tip gives state 2. For
     * example, ("x", false) gives 1, and (null, false) or ("x", true) gives 2.
     */
    int updateModeFromInput(String text, boolean isTips) {
        int mode = 2;
        if (!isTips && !TextUtils.isEmpty(text)) {
            mode = 1;
        }
        ClickCounter.clickCount = mode;
        return mode;
    }

    /**
     * Both clears re-seed their state with the single "我" entry rather than leaving it empty.
     */
    private void clearAll() {
        path.clearPath();
        searcher.reset();
    }

    /**
     * This needs a stack of at least two entries. It walks from the last link down to index 2. At
     * each link it combines the running id with that link's reverse id, taking the "&" side by the
     * sex of the link before it, and settles any "|" with the next stored choice. For a stack of
     * size 2 the loop does not run, and the final query starts from "我".
     */
    private void describeChain(Context context, LinkedList stack, RelationView callback) {
        promptCallMeHeader(callback);
        String resultRelativeId = "我";
        for (int i = stack.size() - 1; i > 1; i--) {
            RelativeEntity last = (RelativeEntity) stack.get(i);
            RelativeEntity first = (RelativeEntity) stack.get(i - 1);
            String secondRelativeId = RelativeIdUtils.pickIdPart(last.reverseId, first.sex);
            String firstRelativeId = RelationRepository.getInstance().getRelationId(resultRelativeId, secondRelativeId);
            Logger.debug("ulex", "for.firstRelativeId=" + firstRelativeId + ",secondRelativeId=" + secondRelativeId);
            // When consumeIndexSex returns -1 (the id has no "|"), pickReverseIdPart leaves the id
            // unsplit.
            resultRelativeId = RelativeIdUtils.pickReverseIdPart(firstRelativeId, consumeIndexSex(firstRelativeId));
        }
        RelativeEntity first = (RelativeEntity) stack.get(1);
        RelativeEntity last = (RelativeEntity) stack.get(0);
        // The last hop uses the first link's reverse id and the sex of entry 0.
        queryRelation(context, resultRelativeId, first.reverseId, last.sex, callback);
    }

    /**
     * Settles any "&" in reverseId by reverseSex, or by a dialog when the sex is neither 0 nor 1.
     * FirstIdCallback then combines the result with firstRelativeId.
     */
    private void queryRelation(Context context, String firstRelativeId, String reverseId, int reverseSex, RelationView
            callback) {
        Logger.debug("ulex", "firstRelativeId=" + firstRelativeId + ",reverseId=" + reverseId + ",sex=" + reverseSex);
        RelativeIdUtils.resolveReverseId(context, reverseId, reverseSex, new FirstIdCallback(this,
                firstRelativeId, context, callback));
    }

    /**
     * Swaps the direction of a shown reverse answer. Say the path text is "A叫我" and the current
     * name is "B". Tips become "B叫我", the view shows "A" with state 10, the path text becomes
     * "B叫我" and the current name becomes "A". A second call swaps them back. The path text must be
     * at least two characters long.
     */
    private void showCallMeMode(RelationView callback) {
        String destText = searcher.getCurrentName() + "叫我";
        callback.showTips(destText);
        String text = path.getText();
        String phrase = text.substring(0, text.length() - 2);
        ClickCounter.clickCount = 10;
        callback.showState(phrase, ClickCounter.clickCount);
        path.setText(destText);
        searcher.setCurrentName(phrase);
    }

    /**
     * The header is also written into the path text, so that showCallMeMode can later strip its
     * last two characters.
     */
    private void promptCallMeHeader(RelationView callback) {
        String text = searcher.getCurrentName() + "叫我";
        callback.showTips(text);
        path.setText(text);
    }

    /**
     * Nothing happens unless ClickCounter reports its limit reached. State 10 means a reverse
     * answer is already showing, so it is swapped. An empty stack does nothing. A lone "我" shows
     * state 3 with no text. A single other entry is reversed in one hop from "我", and longer
     * stacks go through describeChain.
     */
    public void describeCurrent(Context context, RelationView callback) {//callme
        if (ClickCounter.isLimitReached()) {
            if (ClickCounter.clickCount == 10) {
                showCallMeMode(callback);
            } else {
                LinkedList stack = path.getStack();
                if (stack.size() == 0) {
                    return;
                }
                if (stack.size() == 1) {
                    RelativeEntity entity = (RelativeEntity) stack.get(0);
                    if ("我".equals(entity.id)) {
                        ClickCounter.clickCount = 3;
                        callback.showState(null, ClickCounter.clickCount);
                    } else {
                        promptCallMeHeader(callback);
                        queryRelation(context, "我", entity.reverseId, entity.sex, callback);
                    }
                } else {
                    describeChain(context, stack, callback);
                }
            }
        }
    }

    public void search(Context context, String id, boolean isAdd, RelationView callback) {
        // lookup returns -1 when the id repeats the current one or is "的". In that case only the
        // text changes and no search runs. It returns 1 when a link was appended, and 0 when
        // pushEntity ran.
        int reverseSex = path.lookup(id, isAdd);
        // The tips update before the possibly asynchronous result arrives.
        callback.showTips(path.getText());
        boolean lastIsAdd = reverseSex == 1;
        if (reverseSex != -1) {
            searcher.search(context, id, lastIsAdd, isAdd, new AddResultCallback(this, callback));
        }
    }

    public void goBack(RelationView callback) {
        // States 10, 3 and 11 come from a reverse lookup. Stepping back from them restarts
        // everything instead of removing one link.
        if (ClickCounter.clickCount == 10 || ClickCounter.clickCount == 3 || ClickCounter.clickCount == 11) {
            restart(callback);
            return;
        }
        // backOne returns true only when a link left the stack, and only then does the searcher
        // drop its own last entry.
        boolean isAddMode = path.backOne();
        callback.showTips(path.getText());
        searcher.goBack(isAddMode, new BackResultCallback(this, callback));
    }

    public void restart(RelationView callback) {
        // After the reset, both the tips and the state show the re-seeded "我" entry, with state 1.
        ClickCounter.clickCount = 1;
        clearAll();
        callback.showTips(path.getText());
        callback.showState(searcher.getCurrentName(), ClickCounter.clickCount);
    }

    /**
     * Empty path text shows nothing. A trailing "的" is dropped before "=" is added, so "A的"
     * becomes "A=". State 1 becomes 12 and state 2 becomes 13; other states are kept.
     */
    public void showCurrent(RelationView callback) {
        String text = path.getText();
        if (!TextUtils.isEmpty(text)) {
            if (text.endsWith("的")) {
                text = text.substring(0, text.length() - 1);
            }
            callback.showTips(text + "=");
            String state = searcher.getCurrentName();
            if (ClickCounter.clickCount == 1) {
                ClickCounter.clickCount = 12;
            } else if (ClickCounter.clickCount == 2) {
                ClickCounter.clickCount = 13;
            }
            callback.showState(state, ClickCounter.clickCount);
        }
    }

}
