/*
 * Adapts a list of XiaQuItem entries into a grouped list whose headers are the first pinyin letter
 * of each place name. Each bound row gets a fresh click handler holding its item. A tap posts a
 * XiaQuData event on the default EventBus instead of calling back into the adapter, so any
 * registered subscriber receives the choice.
 */
package com.bratetix.commonapp.module.login.role.xiaqu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.city.activity.adapter.CityHolder;
import com.bratetix.commonapp.module.city.activity.adapter.HeaderHolder;
import com.bratetix.commonapp.module.login.role.XiaQuData;
import com.bratetix.commonapp.pojo.city.XiaQuItem;
import com.bratetix.commonbase.adapter.base.BaseGroupAdapter;

import java.util.ArrayList;

import lib.util.pinyin4j.PinYinUtil;

import org.greenrobot.eventbus.EventBus;

public class CityAdapter extends BaseGroupAdapter<HeaderHolder, CityHolder, XiaQuItem> {

    public CityAdapter(Context context, ArrayList<XiaQuItem> datas) {
        super(context, datas);
    }

    @Override
    protected void afterBindViewHolder(CityHolder holder, int position) {
        XiaQuItem city = getItem(position);
        holder.tv_city.setText(city.place);
        // Replacing the listener on every bind keeps recycled rows pointing at the item they now
        // show.
        holder.itemView.setOnClickListener(new CityClick(city));
    }



    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_city_choose, parent, false);
    }

    @Override
    public View createGroupItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_citychoose_head, parent, false);
    }

    @Override
    public String getHeaderString(int position) {
        // The group key is the first pinyin character as returned, not uppercased: a place whose
        // pinyin starts with "b" keys as "b". An empty pinyin string makes substring throw.
        return PinYinUtil.toPinYin(getItem(position).place).substring(0, 1);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        XiaQuItem headCity = getItem(position);

        // Same derivation as the group key, uppercased only for display, so "b" shows as "B".
        String head = PinYinUtil.toPinYin(headCity.place).substring(0, 1).toUpperCase();
        holder.tv_head.setText(head);
    }

    @Override
    protected HeaderHolder createGroupHolder(ViewGroup parent, View itemView, int viewType) {
        return new HeaderHolder(itemView);
    }

    @Override
    protected CityHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new CityHolder(itemView);
    }


    public class CityClick implements View.OnClickListener {

        private XiaQuItem mCity;

        public CityClick(XiaQuItem city) {
            this.mCity = city;
        }

        @Override
        public void onClick(View v) {
            XiaQuData data = new XiaQuData();
            data.isChoosed = true;
            // Code and name both carry the place text, so subscribers cannot tell them apart.
            data.cityCode = mCity.place;
            data.cityName = mCity.place;
            EventBus.getDefault().post(data);
        }
    }
}
