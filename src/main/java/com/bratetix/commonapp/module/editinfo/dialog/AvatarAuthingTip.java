/*
 * Shows the avatar-review notice as a centered dialog whose single tv_yes button closes it.
 * BaseDialog calls the overridden hooks, and onFindView must run before onSetListener because the
 * click handler is attached to the tv_yes that onFindView looks up.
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
 * 头像审核中提示
 * 
 */
public class AvatarAuthingTip extends BaseDialog {
	/**
	 * Null until onFindView assigns it.
	 */
	private TextView tv_yes;

	public AvatarAuthingTip(Context context) {
		super(context);
	}

	public AvatarAuthingTip(Context context, int theme) {
		super(context, theme);
	}

	protected AvatarAuthingTip(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	protected void onSetContentView(Bundle savedInstanceState) {
		setContentView(R.layout.dialog_avatar_auditing);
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
		initWindow(1.0f, 0f, Gravity.CENTER);
	}

	@Override
	protected void onSetListener(Bundle savedInstanceState) {
		super.onSetListener(savedInstanceState);
		tv_yes.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.tv_yes) {
			// Closes with cancel() rather than dismiss(), so a cancel listener passed to the
			// protected constructor is also notified.
			cancel();
		}
	}

}
