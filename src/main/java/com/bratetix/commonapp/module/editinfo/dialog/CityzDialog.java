/*
 * Shows a three-wheel province, city and area picker anchored to the bottom of the screen, and
 * reports the chosen triple when tv_confirm is tapped. setCitys supplies a province list, a
 * province-to-cities map and a city-to-areas map. If that happens before creation, afterOnCreate
 * binds the data and preselects the first entry at each level; otherwise setCitys rebinds the live
 * wheels. The three selection listeners keep the province, city and area fields current, and
 * onClick passes them to the Listener before closing.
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
import com.bratetix.commonapp.module.city.db.table.AreaTable;
import com.bratetix.commonapp.module.city.db.table.CityTable;
import com.bratetix.commonapp.module.city.db.table.ProvinceTable;
import com.bratetix.commonbase.dialog.base.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;

import lib.wheelview.one.adapter.ArrayWheelAdapter;
import lib.wheelview.one.widget.WheelItem;
import lib.wheelview.one.widget.WheelView;

public class CityzDialog extends BaseDialog {
	private TextView tv_cancel;
	private TextView tv_confirm;
	private WheelView wv_province;
	private WheelView wv_city;
	private WheelView wv_area;
	/**
	 * Current selections: afterOnCreate seeds them and the wheel listeners replace them. All three
	 * stay null if no data was bound before creation.
	 */
	private ProvinceTable province;
	private CityTable city;
	private AreaTable area;
	private Listener listener;
	private HashMap<ProvinceTable,ArrayList<CityTable>> mCitis;
	/**
	 * Maps each city to its areas. afterOnCreate needs a non-empty list here for the first city of
	 * the first province.
	 */
	private HashMap<CityTable,ArrayList<AreaTable>> mAreas;
	private ArrayList<ProvinceTable> mProvinces;

	public CityzDialog(Context context) {
		super(context);
	}

	public CityzDialog(Context context, int theme) {
		super(context, theme);
	}

	protected CityzDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	protected void onSetContentView(Bundle savedInstanceState) {
		setContentView(R.layout.dialog_cityz);
	}

	@Override
	protected void afterOnCreate(Bundle savedInstanceState) {
		wv_province.setWheelSize(5);
		wv_city.setWheelSize(5);
		wv_area.setWheelSize(5);
		// Skipped when setCitys has not run yet, which leaves all wheels empty and every selection
		// null.
		if (mProvinces!=null) {
		wv_province.setWheelAdapter(new ProvinceAdapter(getActivity()));
			
			wv_city.setWheelAdapter(new CityAdapter(getActivity()));
			wv_area.setWheelAdapter(new AreaAdapter(getActivity()));
			wv_province.setWheelData(mProvinces);
			// The preselection is a chain. It takes the first province, then that province's first
			// city from mCitis, then that city's first area from mAreas. Each lookup needs the
			// previous field already set, so these lines must keep this order.
			province=mProvinces.get(0);
			wv_province.setSelection(0);
			wv_city.setWheelData(mCitis.get(province));
			city=mCitis.get(province).get(0);
			wv_city.setSelection(0);
			wv_province.join(wv_city);
			wv_province.joinDatas(mCitis);
			
			wv_area.setWheelData(mAreas.get(city));
			area=mAreas.get(city).get(0);
			wv_area.setSelection(0);
			// Links the city wheel to the area wheel through mAreas, just as the province wheel is
			// linked to the city wheel through mCitis, so the three wheels form one chain.
			wv_city.join(wv_area);
			wv_city.joinDatas(mAreas);
		}

		WheelView.WheelViewStyle wheelViewStyle=new WheelView.WheelViewStyle();
		wheelViewStyle.backgroundColor=getContext().getResources().getColor(R.color.transparent);
		wheelViewStyle.selectedTextColor=getContext().getResources().getColor(R.color.btn_color_no);
		wheelViewStyle.textColor=getContext().getResources().getColor(R.color.common_txt_2);
		wv_province.setStyle(wheelViewStyle);
		wv_city.setStyle(wheelViewStyle);
		wv_area.setStyle(wheelViewStyle);
	}

	@Override
	protected void onFindView(Bundle savedInstanceState) {
		tv_cancel = (TextView) this.findViewById(R.id.tv_cancel);
		tv_confirm = (TextView) this.findViewById(R.id.tv_confirm);
		wv_province = (WheelView) this.findViewById(R.id.wv_province);
		wv_city = (WheelView) this.findViewById(R.id.wv_city);
		wv_area = (WheelView) this.findViewById(R.id.wv_area);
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
						// Only records the item; the city and area fields change only through
						// their own wheel listeners.
						province=item;
					
					}
				});
		wv_city.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<CityTable>() {

			@Override
			public void onItemSelected(int index, CityTable item) {
				city=item;
				
			}
		});
		wv_area.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<AreaTable>() {

			@Override
			public void onItemSelected(int index, AreaTable item) {
				area=item;
				
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Confirm reports all three fields as they stand. If nothing was scrolled, that is the
		// first province, city and area. Every click closes the dialog.
		if (v.getId() == R.id.tv_confirm) {
			if (listener != null) {
				listener.onSelected(province,city,area);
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
			// Reuses the recycled WheelItem when present and labels it with the province name.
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

		@Override
		public String setData(CityTable item) {
			return item.name;
		}
	}
	
	private class AreaAdapter extends ArrayWheelAdapter<AreaTable> {
		public AreaAdapter(Context context) {
			super(context);
		}

		@Override
		public String setData(AreaTable item) {
			// Supplies the text shown for each area on the wheel.
			return item.name;
		}
	}
	
	/**
	 * Can be called before or after creation. With the wheels already found, it rebinds all three
	 * adapters and both links, but does not reset province, city, area or the selected indexes the
	 * way afterOnCreate does.
	 */
	public void setCitys(ArrayList<ProvinceTable> provinces,HashMap<ProvinceTable,ArrayList<CityTable>> citis, HashMap<CityTable,ArrayList<AreaTable>> areas){
		mProvinces=provinces;
		mCitis=citis;
		mAreas=areas;
		
		if (wv_province!=null) {
			wv_province.setWheelAdapter(new ProvinceAdapter(getActivity()));
			wv_city.setWheelAdapter(new CityAdapter(getActivity()));
			wv_area.setWheelAdapter(new AreaAdapter(getActivity()));
			wv_province.setWheelData(mProvinces);
			wv_province.join(wv_city);
			wv_province.joinDatas(mCitis);
			wv_city.join(wv_area);
			wv_city.joinDatas(mAreas);
		}
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public interface Listener {
		void onSelected(ProvinceTable iProvinceModel,CityTable iCityModel,AreaTable iAreaModel);
	}
}
