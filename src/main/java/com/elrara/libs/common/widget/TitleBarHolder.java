/*
 * Looks up the views of a title bar inside a given root view once, then exposes the title, left
 * text and right text views, plus a click hook on the left button.
 */
package com.elrara.libs.common.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrara.libs.R;

public class TitleBarHolder {
	private LinearLayout leftButton;
	private ImageView backIcon;
	private TextView leftText;
	private TextView titleText;
	private TextView rightButton;

	/**
	 * Each lookup returns null if the id is absent under v, and each cast assumes the layout uses
	 * these view types; a null leftButton makes setLeftClickListener throw.
	 */
	public TitleBarHolder(View v) {
		leftButton = (LinearLayout) v.findViewById(R.id.head_title_btn_left);
		backIcon = (ImageView) v
				.findViewById(R.id.head_title_btn_back_icon_arrow);
		leftText = (TextView) v.findViewById(R.id.head_title_btn_left_txt);
		titleText = (TextView) v.findViewById(R.id.head_title_txt);
		rightButton = (TextView) v.findViewById(R.id.head_title_btn_right);
	}

	public TextView getTitleText() {
		return titleText;
	}

	public void setLeftClickListener(View.OnClickListener listener) {
		leftButton.setOnClickListener(listener);
	}

	public TextView getLeftText() {
		return leftText;
	}

	public TextView getRightTextView() {
		return rightButton;
	}
}
