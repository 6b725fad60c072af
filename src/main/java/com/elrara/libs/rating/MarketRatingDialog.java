/*
 * Modal dialog that asks the user to rate the app and shows caller-supplied text in
 * market_rating_tips. The OK button dismisses it and opens the market through MarketUtils; the
 * refuse area only dismisses it.
 */
package com.elrara.libs.rating;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.elrara.libs.R;

class MarketRatingDialog extends Dialog implements View.OnClickListener {

    MarketRatingDialog(Activity c, String detail) {
        super(c, R.style.standard_dialog);

        setupView(detail);
        // Touching outside the dialog or pressing back does nothing, so the user must press one of
        // the two buttons to leave it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private void openMarket() {
        MarketUtils.openMarket(getContext());
    }

    private void setupView(String detail) {
        setContentView(R.layout.dialog_market_rating);
        ((TextView) findViewById(R.id.market_rating_tips)).setText(detail);

        findViewById(R.id.dialog_market_rating_btn_ok).setOnClickListener(this);
        findViewById(R.id.dialog_market_rating_layout_refuse)
                .setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_market_rating_btn_ok) {
            cancel();
            openMarket();
        } else if (v.getId() == R.id.dialog_market_rating_layout_refuse) {
            cancel();
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
