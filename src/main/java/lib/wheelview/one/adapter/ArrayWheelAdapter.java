package lib.wheelview.one.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import lib.wheelview.one.widget.WheelItem;

/**
 * Shows each item's setData text (its toString() unless overridden) in a WheelItem.
 */
public class ArrayWheelAdapter<T> extends BaseWheelAdapter<T> {
    private final Context mContext;

    public ArrayWheelAdapter(Context context) {
        mContext = context;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        if (!(convertView instanceof WheelItem)) {
            convertView = new WheelItem(mContext);
        }
        ((WheelItem) convertView).setText(setData(getItem(position)));
        return convertView;
    }

    /**
     * The text shown for item.
     */
    public String setData(T item) {
        return String.valueOf(item);
    }
}
