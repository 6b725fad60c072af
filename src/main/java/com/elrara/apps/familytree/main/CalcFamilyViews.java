/*
 * Wraps the screen's input, tips and result TextViews in plain string getters and setters. It owns
 * a single ViewsTextUpdater, handed out as the sink, which writes back through these same setters.
 */
package com.elrara.apps.familytree.main;

import android.app.Activity;
import android.widget.TextView;

import com.elrara.apps.relative.R;

public class CalcFamilyViews {

    private TextView inputView;
    private TextView tipsView;
    private TextView resultView;

    /**
     * The sink is built during field initialisation, before bindViews runs; it only stores this
     * reference, so the views need not exist yet.
     */
    private final ViewsTextUpdater sink = new ViewsTextUpdater(this);

    public CalcFamilyViews(Activity activity) {
        bindViews(activity);
    }

    /**
     * The getters return the text as a String, so an empty view gives "" and not null.
     */
    public String getInputText() {
        return inputView.getText().toString();
    }

    public void bindViews(Activity activity) {
        inputView = (TextView) activity.findViewById(R.id.calc_family_input_txt);
        tipsView = (TextView) activity.findViewById(R.id.calc_family_tips_txt);
        resultView = (TextView) activity.findViewById(R.id.calc_family_result_txt);

    }

    public void setInputText(String text) {
        inputView.setText(text);
    }

    public String getResultText() {
        return resultView.getText().toString();
    }

    public void setTipsText(String tips) {
        tipsView.setText(tips);
    }

    public String getTipsText() {
        return tipsView.getText().toString();
    }

    public void setResultText(String result) {
        resultView.setText(result);
    }


    /**
     * Each call returns the same sink instance.
     */
    public ViewsTextUpdater getSink() {
        return sink;
    }
}
