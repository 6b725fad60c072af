/*
 * Settles relative ids that carry ambiguity markers. "&" separates the variants chosen by sex:
 * left button 男 gives index 0 and right button 女 gives index 1. "|" separates the older/younger
 * variants: 年长 gives 0 and 年轻 gives 1. An optional third part names who the question is about. The
 * pick helpers choose a side from a known index. The resolve methods call the listener at once
 * when the side is known, and otherwise show a ConfirmDialog whose answer arrives later through
 * ChoiceCallback. Ids that are empty or start with "T" count as tips.
 */
package com.elrara.apps.familytree.relation;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.lib.util.Logger;
import com.elrara.apps.familytree.dialog.ConfirmCallback;
import com.elrara.apps.familytree.dialog.ConfirmDialog;

/**
 * 家族ID相关工具，包括判断、提取和解析有歧义的性别和年龄ID等
 */
public class RelativeIdUtils {

    /**
     * For "a&b", sex 0 gives "a" and any other value gives "b". An id without "&" is returned
     * unchanged.
     */
    public static String pickIdPart(String idString, int sex) {
        if (containsAmpersand(idString)) {
            String[] split = idString.split("&");
            if (sex == 0) {
                idString = split[0];
            } else {
                idString = split[1];
            }
        }
        return idString;
    }

    private static void showChoiceDialog(Context context, String[] idArray, String text, String left, String right,
                                         String reverseIdPart,
                                         IdResultListener callback) {
        ConfirmCallback confirmCallback = new ChoiceCallback(callback, idArray, reverseIdPart);
        ConfirmDialog dialog = new ConfirmDialog(context, text, left, right, confirmCallback);
        dialog.show();
    }

    /**
     * 根据ID中的歧义标记直接给出结果，或弹框让用户选择
     */
    public static boolean resolveId(Context context, String resultRelativeId, int reverseSex, IdResultListener callback) {
        boolean isRelativeId = false;
        if (isEmptyOrTitle(resultRelativeId)) {
            callback.onIdResolved(resultRelativeId, -1, null, true);
            isRelativeId = false;
        } else if (containsPipe(resultRelativeId)) {//年龄有歧义
            resolveAgeChoice(context, resultRelativeId, reverseSex, callback);
            isRelativeId = true;
        } else if (containsAmpersand(resultRelativeId)) {//性别有歧义
            resolveSexChoice(context, resultRelativeId, reverseSex, callback);
            isRelativeId = true;
        } else {//只有一个结果
            callback.onIdResolved(resultRelativeId, -1, null, false);
            isRelativeId = true;
        }
        return isRelativeId;
    }

    /**
     * TextUtils.isEmpty is true for both null and "".
     */
    public static boolean isEmptyOrTitle(String text) {
        return TextUtils.isEmpty(text) || text.startsWith("T");
    }

    /**
     * Splitting on "|": sex 0 takes the first part, sex 1 the second, and any other value such as
     * -1 leaves the string unchanged. Sex 1 needs a "|" in the string, because a single-part split
     * has no index 1.
     */
    public static String pickReverseIdPart(String string, int sex) {
        Logger.debug("ulex", "compareAgeAndGetId.reverseId=" + string);
        if (!TextUtils.isEmpty(string)) {
            String split[] = string.split("\\|");
            if (sex == 0) {
                string = split[0];
            } else if (sex == 1) {
                string = split[1];
            }
        }
        return string;
    }

    /**
     * Without "&", the reverse id passes straight through with index -1. With "&", a sex that is
     * neither 0 nor 1 opens the sex dialog.
     */
    public static void resolveReverseId(Context context, String reverseId, int sex, IdResultListener listener) {
        Logger.debug("ulex", "reverseId=" + reverseId + ",sex=" + sex);
        boolean containsSex = containsAmpersand(reverseId);
        if (!containsSex) {
            listener.onIdResolved(reverseId, -1, null, false);
        } else {
            resolveSexChoice(context, reverseId, sex, listener);
        }
    }

    public static boolean containsPipe(String resultRelativeId) {
        return !TextUtils.isEmpty(resultRelativeId) && resultRelativeId.contains("|");
    }

    /**
     * A known side picks its part directly and is reported as the index. Otherwise the dialog asks
     * "比" + name + "年长/年轻？". For "x|y|z" with -1, the question names "z" and 年长 yields x with
     * index 0.
     */
    private static void resolveAgeChoice(Context context, String reverseId, int reverseSex, IdResultListener callback) {
        Logger.debug("ulex", "compareAgeAndGetId.reverseId=" + reverseId);
        String[] idArray = reverseId.split("\\|");
        if (reverseSex == 0) {
            callback.onIdResolved(idArray[0], 0, null, false);
        } else if (reverseSex == 1) {
            callback.onIdResolved(idArray[1], 1, null, false);
        } else {
            String name = "我";
            if (idArray.length > 2) {
                name = idArray[2];
            }
            showChoiceDialog(context, idArray, "比" + name + "年长/年轻？", "年长", "年轻", name, callback);
        }
    }

    static boolean containsAmpersand(String resultRelativeId) {
        return !TextUtils.isEmpty(resultRelativeId) && resultRelativeId.contains("&");
    }

    /**
     * Works like resolveAgeChoice, splitting on "&" and asking for a sex instead. The question
     * names the third part, or "我" when there are only two parts.
     */
    private static void resolveSexChoice(Context context, String reverseId, int reverseSex, IdResultListener callback) {
        String[] idArray = reverseId.split("&");
        if (reverseSex == 0) {
            callback.onIdResolved(idArray[0], 0, null, false);
        } else if (reverseSex == 1) {
            callback.onIdResolved(idArray[1], 1, null, false);
        } else {
            String name = "我";
            if (idArray.length > 2) {
                name = idArray[2];
            }
            showChoiceDialog(context, idArray, "请选择" + name + "的性别:", "男", "女", name, callback);
        }
    }

}
