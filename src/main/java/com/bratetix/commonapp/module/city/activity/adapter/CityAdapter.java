/*
 * Binds the grouped city list: row 0 is the location row, and every other row is a city with a
 * letter header taken from its pinyin. The activity sets the label, the default location and the
 * detected location, and row 0's entity is filled from these each time it is bound. Every row gets
 * a CityClick for its own entity.
 */
package com.bratetix.commonapp.module.city.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.city.db.table.CityAllTable;
import com.bratetix.commonbase.adapter.base.BaseGroupAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import lib.util.StringUtil;

public class CityAdapter extends BaseGroupAdapter<HeaderHolder, CityHolder, CityAllTable> {

    /**
     * Header text and key for row 0.
     */
    private String dingwei;
    /**
     * The default code and name are used whenever the detected location code or name is empty or
     * null.
     */
    private String defaultLocationCityCode;
    private String defaultLocationCityName;
    private String locationCityCode;
    private String locationCityName;

    public CityAdapter(Context mContext, ArrayList<CityAllTable> mDatas) {
        super(mContext, mDatas);
    }

    public void setDingweiString(String dingwei) {
        this.dingwei = dingwei;
    }

    public void setDefaultLocation(String defaultcitycode, String defaultcityname) {
        this.defaultLocationCityCode = defaultcitycode;
        this.defaultLocationCityName = defaultcityname;
    }

    public void setLocation(String code, String name) {
        this.locationCityCode = code;
        this.locationCityName = name;
    }


    @Override
    public View createItemView(ViewGroup parent, int itemType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_city_choose, parent, false);
    }

    @Override
    public View createGroupItemView(ViewGroup parent, int groupType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_citychoose_head, parent, false);
    }

    @Override
    protected HeaderHolder createGroupHolder(ViewGroup parent, View groupView, int groupType) {
        return new HeaderHolder(groupView);
    }

    @Override
    protected CityHolder createViewHolder(ViewGroup parent, View childView, int itemType) {
        return new CityHolder(childView);
    }

    @Override
    protected void afterBindViewHolder(CityHolder holder, int position) {
        // Row 0 is the placeholder that the activity inserts; its name and code are rewritten on
        // each bind, so calling setLocation and then refreshing updates it. For example, with no
        // location set, the code becomes the default "0" that the activity supplies.
        if (position == 0) {
            CityAllTable cityAllTable = getItem(position);
            cityAllTable.name = StringUtil.isEmptyOrNull(locationCityName) ? defaultLocationCityName : locationCityName;
            cityAllTable.code = StringUtil.isEmptyOrNull(locationCityCode) ? defaultLocationCityCode : locationCityCode;
            // Copies the cityid of the first row whose code matches and whose cityid is non-empty.
            // The placeholder itself is always skipped. Without a match, cityid stays as it was.
            if (!StringUtil.isEmptyOrNull(locationCityCode)) {
                Iterator<CityAllTable> iterator = getDatas().iterator();
                while (iterator.hasNext()) {
                    CityAllTable tempData = iterator.next();
                    if (tempData != cityAllTable && locationCityCode.equals(tempData.code) && !StringUtil.isEmptyOrNull(tempData.cityid)) {
                        cityAllTable.cityid=tempData.cityid;
                        break;
                    }
                }
            }
            holder.tv_city.setText(cityAllTable.name);
            // The listener holds this same object, so a tap posts the values that were just
            // written.
            holder.itemView.setOnClickListener(new CityClick(cityAllTable));
        } else {
            CityAllTable cityTable = getItem(position);
            holder.tv_city.setText(cityTable.name);
            holder.itemView.setOnClickListener(new CityClick(cityTable));
        }

    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        // Row 0's header shows the location label; every other header shows the upper-cased first
        // letter of the pinyin.
        if (position == 0) {
            holder.tv_head.setText(dingwei);
        } else {
            CityAllTable cityTable = getItem(position);
            holder.tv_head.setText(cityTable.pinyin.substring(0, 1).toUpperCase());
        }

    }

    @Override
    public String getHeaderString(int position) {
        // Unlike onBindHeaderViewHolder, this does not upper-case the letter.
        return position == 0 ? dingwei : getItem(position).pinyin.substring(0, 1);
    }
}
