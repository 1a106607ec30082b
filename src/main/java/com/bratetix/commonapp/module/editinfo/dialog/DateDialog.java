/*
 * Offers two pickers from one layout: a TimePickWheelView for a date or date-time, and an age
 * wheel holding ages 1 to 100. isDiscountEndTime, fixed by the two-argument constructor, decides
 * the window placement, the time range, which wheel fields show and the returned date format.
 * selecteTime and setDefaultAge seed the starting values, the two listeners receive the result,
 * and any button click closes the dialog.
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

import java.util.ArrayList;

import lib.util.DateUtil;
import lib.wheelview.one.TimePickWheelView;
import lib.wheelview.one.adapter.ArrayWheelAdapter;
import lib.wheelview.one.widget.WheelView;

public class DateDialog extends BaseDialog implements View.OnClickListener {
	private Listener mListener;
	private TimePickWheelView tw_date;
	private TextView tv_left,tv_right,tv_age_ok;
	/**
	 * True gives a date-time picker that starts at the current time; false gives a date-only
	 * picker that ends today.
	 */
	private boolean isDiscountEndTime;
	/**
	 * Zero means no preset time, and afterOnCreate then picks a default.
	 */
	private long mInitTime;
	private WheelView whv_age;
	private ArrayList<Integer> ages;//年龄列表
	private AgeListener mAgeListener;
	public DateDialog(Context context) {
		super(context);
	}
	
	public DateDialog(Context context,boolean isTime) {
		super(context);
		isDiscountEndTime=isTime;
	}

	public DateDialog(Context context, int theme) {
		super(context, theme);
	}

	protected DateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	protected void onSetContentView(Bundle savedInstanceState) {
		setContentView(R.layout.dialog_date);
	}

	@Override
	protected void onInitViews(Bundle savedInstanceState) {
		super.onInitViews(savedInstanceState);
		if (isDiscountEndTime) {
			initWindow(1.0f, 0f,Gravity.BOTTOM);
		}else {
			initWindow(0.75f, 0f);
			// In date-only mode, a touch outside the window does not close the dialog.
			this.setCanceledOnTouchOutside(false);
		}
	}

	@Override
	protected void onSetListener(Bundle savedInstanceState) {
		super.onSetListener(savedInstanceState);
		if (tv_left != null) {
			tv_left.setOnClickListener(this);
		}
		if (tv_right != null) {
			tv_right.setOnClickListener(this);
		}
		if (tv_age_ok!=null) {
			tv_age_ok.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_right) {
			if (mListener != null) {
				String time;
				// The listener gets the selected millis along with the formatted text; in
				// isDiscountEndTime mode the pattern adds hours, minutes and seconds.
				if (isDiscountEndTime) {
					time=DateUtil.formatDate(tw_date.getSelectedTimeLong(), "yyyy-MM-dd HH:mm:ss");
				}else {
					time=DateUtil.formatDate(tw_date.getSelectedTimeLong(), "yyyy-MM-dd");
				}
				mListener.onConfirm(tw_date.getSelectedTimeLong(),time);
			}
		} else if (id == R.id.tv_age_ok) {
			if (mAgeListener!=null) {
				// Passes the selected Integer as its decimal string, so 25 is sent as "25".
				String ageNum=whv_age.getSelectionItem().toString();
				mAgeListener.onAgeOk(ageNum);
			}
		}
		// Every click, tv_left included, closes the dialog after any listener call.
		cancel();
	}

	@Override
	protected void afterOnCreate(Bundle savedInstanceState) {
		// 时间选择控件
		WheelView.WheelViewStyle wheelViewStyle=new WheelView.WheelViewStyle();
		wheelViewStyle.backgroundColor=getContext().getResources().getColor(R.color.transparent);
		wheelViewStyle.selectedTextColor=getContext().getResources().getColor(R.color.btn_color_no);
		wheelViewStyle.textColor=getContext().getResources().getColor(R.color.common_txt_2);
		if (tw_date != null) {
			if (isDiscountEndTime) {
				// Date-time mode: the range runs from the current time to an end that getDateOff
				// derives from today with offset 100, and all six wheel fields are shown.
				tw_date.setStartTime(DateUtil.getCurrentTimeMS());
				tw_date.setEndTime(DateUtil.getDateOff(DateUtil.getCurrentDayMS(), 1, 100));
				tw_date.setVisibleView(true,true,true,true,true,true);
			}else {
				// Date-only mode: the range ends today and starts at getDateOff with offset -100,
				// and only the first three fields are shown.
				tw_date.setStartTime(DateUtil.getDateOff(DateUtil.getCurrentDayMS(), 1, -100));
				tw_date.setEndTime(DateUtil.getCurrentDayMS());
				tw_date.setVisibleView(true,true,true,false,false,false);
			}
			tw_date.setVisibleNum(5);
			tw_date.setWheelStyle(wheelViewStyle);
			// Without a preset from selecteTime, date-time mode starts at today and date-only mode
			// at getDateOff's -20 offset.
			if (mInitTime == 0) {
				if (isDiscountEndTime) {
					tw_date.setSelectedTime(DateUtil.getCurrentDayMS());
				}else {
					tw_date.setSelectedTime(DateUtil.getDateOff(DateUtil.getCurrentDayMS(), 1, -20));
				}
			} else {
				tw_date.setSelectedTime(mInitTime);
			}
			tw_date.draw();
		}
		
		//岁数设置
		if (whv_age!=null) {
			whv_age.setWheelAdapter(new ArrayWheelAdapter<Integer>(getContext()));
			whv_age.setStyle(wheelViewStyle);
			// Index 24 of the 1-to-100 list is age 25.
			whv_age.setSelection(24);
			whv_age.setWheelData(getAges());
		}

	}

	@Override
	public void show() {
		super.show();
	}
	
	/**
	 * The age minus one goes to setSelection as the list index. Nothing happens until onFindView
	 * has found the wheel.
	 */
	public void setDefaultAge(int age){
		if (whv_age!=null) {
			whv_age.setSelection(age - 1);
		}
	}
	
	//年龄资源
	private ArrayList<Integer> getAges(){
		// Builds a fresh list on every call and stores it in ages; index i holds age i + 1.
		ages=new ArrayList<>();
		for (int i = 1; i <= 100; i++) {
			ages.add(i);
		}
		return ages;
	}
	
	public interface Listener {
		void onConfirm(long selectedTime, String dateTime);
	}

	/**
	 * Only takes effect if called before afterOnCreate, which is where mInitTime is read.
	 */
	public void selecteTime(long millis) {
		mInitTime = millis;
	}

	public void setListener(Listener listener) {
		this.mListener = listener;
	}
	
	public void setAgeListener(AgeListener listener){
		this.mAgeListener=listener;
	}

	@Override
	protected void onFindView(Bundle savedInstanceState) {
		// The null checks in onSetListener and afterOnCreate let any of these views be missing
		// from the layout.
		tw_date = (TimePickWheelView) this.findViewById(R.id.tw_date);
		tv_left = (TextView) this.findViewById(R.id.tv_left);
		tv_right = (TextView) this.findViewById(R.id.tv_right);
		whv_age = (WheelView) this.findViewById(R.id.whv_age);
		tv_age_ok = (TextView) this.findViewById(R.id.tv_age_ok);
	}
	
	/**
	 * A class with an empty onAgeOk, so a caller subclasses it and overrides only that method.
	 */
	public static class AgeListener{
		public void onAgeOk(String age){
			
		}
	}

}
