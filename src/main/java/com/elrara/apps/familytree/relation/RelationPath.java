/*
 * Holds the typed chain as display text and as a stack of entities. current is the last thing
 * applied, and it may be the connector "的", which is never put on the stack. The path starts empty
 * until clearPath seeds it with "我". applyId appends a link, replaces the last link, or only
 * extends the text for "的", and backOne undoes one step. The text edits delete fixed character
 * counts, which assume the lengths of the names that were appended.
 */
package com.elrara.apps.familytree.relation;

import java.util.LinkedList;

import com.elrara.apps.familytree.model.RelationLookup;
import com.elrara.apps.familytree.model.RelativeEntity;

class RelationPath {
    private RelativeEntity current;
    private LinkedList stack = new LinkedList();
    private StringBuilder text = new StringBuilder();

    /**
     * This runs only when two names follow each other without "的". After "我", one character is cut
     * and the entity is pushed, so "我" stays at index 0. Otherwise two characters are cut and the
     * stack top is replaced by the new entity.
     */
    private void pushEntity(RelativeEntity entity) {
        if ("我".equals(current.id)) {
            text.delete(text.length() - 1, text.length());
            stack.add(entity);
        } else {
            text.delete(text.length() - 2, text.length());
            stack.set(stack.size() - 1, entity);
        }
        text.append(entity.name);
        current = entity;
    }

    /**
     * Returns -1 when the id equals the current one or is "的". Returns 0 whenever pushEntity runs,
     * even when it pushes after "我". Returns 1 when the entity is appended as the first entry or
     * after "的".
     */
    private int applyId(String resultRelativeId) {
        int index = -1;
        if (current == null || !current.id.equals(resultRelativeId)) {
            RelativeEntity entity = RelationLookup.lookup(resultRelativeId);
            if (current != null && !"的".equals(current.id) && !"的".equals(entity.id)) {
                pushEntity(entity);
                index = 0;
            } else {
                appendName(entity);
                this.current = entity;
                if (!"的".equals(entity.id)) {
                    stack.add(entity);
                    index = 1;
                }
            }
        }
        return index;
    }

    private void appendName(RelativeEntity entity) {
        text.append(entity.name);
    }

    /**
     * Drops a trailing "的" from the text and moves current back to the stack top. Returns true
     * only when it did so.
     */
    private boolean popToParent() {
        boolean isFrom = false;
        if ("的".equals(current.id)) {
            text.delete(text.length() - 1, text.length());
            current = (RelativeEntity) stack.get(stack.size() - 1);
            isFrom = true;
        }
        return isFrom;
    }

    int lookup(String resultRelativeId, boolean isAdd) {
        if (isAdd) {
            clearPath();
        }
        return applyId(resultRelativeId);
    }

    /**
     * Only the display text is replaced. The stack and current are kept, and later deletions act
     * on this new text.
     */
    void setText(String text) {
        this.text.delete(0, this.text.length());
        this.text.append(text);
    }

    /**
     * Returns false at the start or when only "我" is left. Removing "的" also returns false,
     * because no entity left the stack. Removing a deeper link cuts three characters. With two
     * entries and a name on top, the path is reset to "我" and the method returns true.
     */
    boolean backOne() {
        boolean isAdd = false;
        if (current == null || stack.size() == 0) {
            return false;
        }
        if (stack.size() == 1 && "我".equals(current.id)) {
            return false;
        }
        if (stack.size() > 2 || "的".equals(current.id)) {
            if (!popToParent()) {
                stack.remove(stack.size() - 1);
                text.delete(text.length() - 3, text.length());
                current = (RelativeEntity) stack.get(stack.size() - 1);
                isAdd = true;
            }
        } else {
            clearPath();
            applyId("我");
            isAdd = true;
        }
        return isAdd;
    }

    /**
     * After the clear, applyId sees a null current and appends "我", so the path is never left
     * empty.
     */
    String clearPath() {
        stack.clear();
        current = null;
        text.delete(0, text.length());
        applyId("我");
        return text.toString();
    }

    LinkedList getStack() {
        return stack;
    }

    String getText() {
        return text.toString();
    }
}
