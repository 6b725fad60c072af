/*
 * Adapts CalcFamilyViews to TextUpdater. Setting tips also sets the result to null, which shows as
 * empty, so InputSubmitListener will read the tips.
 */
package com.elrara.apps.familytree.main;

import com.elrara.apps.familytree.main.extras.TextUpdater;

class ViewsTextUpdater implements TextUpdater {
    final CalcFamilyViews views;

    ViewsTextUpdater(CalcFamilyViews views) {
        this.views = views;
    }

    @Override
    public void setInput(String text) {
        views.setInputText(text);
    }

    @Override
    public void setTips(String text) {
        views.setTipsText(text);
        views.setResultText(null);
    }
}
