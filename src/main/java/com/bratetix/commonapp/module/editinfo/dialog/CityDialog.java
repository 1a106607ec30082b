/*
 * Shows a two-wheel province and city picker anchored to the bottom of the screen, and reports the
 * chosen pair when tv_confirm is tapped. Data arrives through setCitys as a province list plus a
 * map from each province to its cities. If that happens before creation, afterOnCreate binds the
 * data and preselects the first entries; otherwise setCitys rebinds the live wheels. The wheel
 * selection listeners write into the province and city fields, and onClick hands those fields to
 * the Listener.
 */
package com.bratetix.commonapp.module.editinfo.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.city.db.table.CityTable;
import com.bratetix.commonapp.module.city.db.table.ProvinceTable;
import com.bratetix.commonbase.dialog.base.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;

import lib.wheelview.one.adapter.ArrayWheelAdapter;
import lib.wheelview.one.widget.WheelItem;
import lib.wheelview.one.widget.WheelView;

public class CityDialog extends BaseDialog {
	private TextView tv_cancel;
	private TextView tv_confirm;
	private WheelView wv_province;
	private WheelView wv_city;
	/**
	 * Current selections: afterOnCreate sets them first, then the wheel listeners update them.
	 * Both stay null if no data was bound before creation.
	 */
	private ProvinceTable province;
	private CityTable city;
	private Listener listener;
	/**
	 * Must hold a non-empty city list for the first province when afterOnCreate binds the data.
	 */
	private HashMap<ProvinceTable,ArrayList<CityTable>> mCitis;
	private ArrayList<ProvinceTable> mProvinces;

	public CityDialog(Context context) {
		super(context);
	}

	public CityDialog(Context context, int theme) {
		super(context, theme);
	}

	protected CityDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	protected void onSetContentView(Bundle savedInstanceState) {
		setContentView(R.layout.dialog_city);
	}

	@Override
	protected void afterOnCreate(Bundle savedInstanceState) {
		wv_province.setWheelSize(5);
		wv_city.setWheelSize(5);
		// Skipped when setCitys has not been called yet, which leaves both wheels empty and
		// province and city null.
		if (mProvinces != null) {
		wv_province.setWheelAdapter(new ProvinceAdapter(getActivity()));
			
			wv_city.setWheelAdapter(new CityAdapter(getActivity()));
			wv_province.setWheelData(mProvinces);
			// Preselects index 0 on both wheels, so confirming without scrolling reports the first
			// province and its first city. An empty province list would make get(0) throw.
			province=mProvinces.get(0);
			wv_province.setSelection(0);
			wv_city.setWheelData(mCitis.get(province));
			city=mCitis.get(province).get(0);
			wv_city.setSelection(0);
			wv_province.join(wv_city);
			wv_province.joinDatas(mCitis);
		}

		// The style is applied even when no data was bound.
		WheelView.WheelViewStyle wheelViewStyle=new WheelView.WheelViewStyle();
		wheelViewStyle.backgroundColor=getContext().getResources().getColor(R.color.transparent);
		wheelViewStyle.selectedTextColor=getContext().getResources().getColor(R.color.btn_color_no);
		wheelViewStyle.textColor=getContext().getResources().getColor(R.color.common_txt_2);
		wv_province.setStyle(wheelViewStyle);
		wv_city.setStyle(wheelViewStyle);
	}

	@Override
	protected void onFindView(Bundle savedInstanceState) {
		tv_cancel = (TextView) this.findViewById(R.id.tv_cancel);
		tv_confirm = (TextView) this.findViewById(R.id.tv_confirm);
		wv_province = (WheelView) this.findViewById(R.id.wv_province);
		wv_city = (WheelView) this.findViewById(R.id.wv_city);
	}
	@Override
	protected void onInitViews(Bundle savedInstanceState) {
		super.onInitViews(savedInstanceState);
		initWindow(1.0f, 0f,Gravity.BOTTOM);
	}

	@Override
	protected void onSetListener(Bundle savedInstanceState) {
		super.onSetListener(savedInstanceState);
		tv_cancel.setOnClickListener(this);
		tv_confirm.setOnClickListener(this);

		wv_province
				.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<ProvinceTable>() {

					@Override
					public void onItemSelected(int index, ProvinceTable item) {
						province=item;
					}
				});
		wv_city.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<CityTable>() {

			@Override
			public void onItemSelected(int index, CityTable item) {
				city=item;
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Only tv_confirm notifies the listener, but every click, tv_cancel included, ends in
		// cancel().
		if (v.getId() == R.id.tv_confirm) {
			if (listener != null) {
				listener.onSelected(province,city);
			}
		}
		cancel();
	}

	private class ProvinceAdapter extends ArrayWheelAdapter<ProvinceTable> {
		private Context mContext;

		public ProvinceAdapter(Context context) {
			super(context);
			this.mContext = context;
		}

		@Override
		public View bindView(int idx, View view, ViewGroup parent) {
			// Reuses the recycled WheelItem when one is passed in, then sets its text to the
			// province name.
			if (view == null) {
				view = new WheelItem(mContext);
			}
			((WheelItem) view).setText(getItem(idx).name);
			return view;
		}
	}

	private class CityAdapter extends ArrayWheelAdapter<CityTable> {
		public CityAdapter(Context context) {
			super(context);
		}

		/**
		 * Supplies the text shown for each city on the wheel.
		 */
		@Override
		public String setData(CityTable item) {
			return item.name;
		}
	}
	
	/**
	 * Can be called before or after creation. Once onFindView has found the wheels, it rebinds
	 * adapters and data on them but, unlike afterOnCreate, leaves province, city and the selected
	 * indexes as they were.
	 */
	public void setCitys(ArrayList<ProvinceTable> provinces,HashMap<ProvinceTable,ArrayList<CityTable>> citis){
		mProvinces=provinces;
		mCitis=citis;
		if (wv_province!=null) {
			wv_province.setWheelAdapter(new ProvinceAdapter(getActivity()));
			wv_city.setWheelAdapter(new CityAdapter(getActivity()));
			wv_province.setWheelData(mProvinces);
			wv_province.join(wv_city);
			wv_province.joinDatas(mCitis);
		}
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public interface Listener {
		void onSelected(ProvinceTable iProvinceModel,CityTable iCityModel);
	}
}
