/*
 * Shows the cover-photo notice as a centered dialog whose only button, tv_yes, closes it.
 * onFindView must run before onSetListener, since the click handler is attached to the button it
 * finds.
 */
package com.bratetix.commonapp.module.editinfo.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

/**
 * 封面照片
 * 
 */
public class CoverAuthingTip extends BaseDialog {
	/**
	 * Null until onFindView assigns it.
	 */
	private TextView tv_yes;

	public CoverAuthingTip(Context context) {
		super(context);
	}

	public CoverAuthingTip(Context context, int theme) {
		super(context, theme);
	}

	protected CoverAuthingTip(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	protected void onSetContentView(Bundle savedInstanceState) {
		setContentView(R.layout.dialog_cover_auditing);
	}

	@Override
	protected void afterOnCreate(Bundle savedInstanceState) {
	
	}

	@Override
	protected void onFindView(Bundle savedInstanceState) {
		tv_yes = (TextView) this.findViewById(R.id.tv_yes);
	}

	@Override
	protected void onInitViews(Bundle savedInstanceState) {
		super.onInitViews(savedInstanceState);
		initWindow(1.0f, 0f,Gravity.CENTER);
	}

	@Override
	protected void onSetListener(Bundle savedInstanceState) {
		super.onSetListener(savedInstanceState);
		tv_yes.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Lets BaseDialog handle the click first; this dialog closes only when the click is on
		// tv_yes.
		super.onClick(v);
		if (v.getId() == R.id.tv_yes) {
			// Uses cancel(), so a cancel listener given to the protected constructor is notified.
			cancel();
		}
	}

}
