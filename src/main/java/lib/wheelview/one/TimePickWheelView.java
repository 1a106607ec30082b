/*
 * Builds a six-wheel date-time picker. The setters only store values, draw() turns them into
 * string lists and selections for each WheelView, and getSelectedTimeLong reads the wheel
 * positions back into milliseconds. Wheels, labels and visible flags are parallel arrays indexed
 * year, month, day, hour, minute, second. Each wheel's list starts at its lowest value, so a
 * position plus that value gives the field.
 */
package lib.wheelview.one;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;

import lib.wheelview.R;
import lib.wheelview.one.adapter.ArrayWheelAdapter;
import lib.wheelview.one.widget.WheelView;

/**
 * Date and time picker of six wheels (year, month, day, hour, minute, second) with their unit
 * labels, from layout_timepickwheelview. Years run from the start time to the end time; the picked
 * time is kept inside that range.
 */
public class TimePickWheelView extends LinearLayout {
    /**
     * An entry is null when the layout lacks that id, and draw then skips that wheel.
     */
    private final WheelView<String>[] wheels;
    private final View[] labels;
    private final boolean[] visible = {true, true, true, true, true, true};
    private long startTime;
    /**
     * endTime and selectedTime default to the moment the view was created; the constructor sets
     * startTime to a hundred years before.
     */
    private long endTime = System.currentTimeMillis();
    private long selectedTime = System.currentTimeMillis();
    private int visibleNum = 3;
    private WheelView.WheelViewStyle style;

    public TimePickWheelView(Context context) {
        this(context, null);
    }

    @SuppressWarnings("unchecked")
    public TimePickWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_timepickwheelview, this, true);
        int[] wheelIds = {R.id.wv_year, R.id.wv_month, R.id.wv_day, R.id.wv_hour, R.id.wv_minute, R.id.wv_second};
        int[] labelIds = {R.id.tv_year, R.id.tv_month, R.id.tv_day, R.id.tv_hour, R.id.tv_minute, R.id.tv_second};
        wheels = new WheelView[6];
        labels = new View[6];
        for (int i = 0; i < 6; i++) {
            wheels[i] = findViewById(wheelIds[i]);
            labels[i] = findViewById(labelIds[i]);
        }
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -100);
        startTime = c.getTimeInMillis();
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setSelectedTime(long selectedTime) {
        this.selectedTime = selectedTime;
    }

    public void setVisibleView(boolean year, boolean month, boolean day, boolean hour, boolean minute, boolean second) {
        boolean[] v = {year, month, day, hour, minute, second};
        // Copies the flags in wheel order; they take effect at the next draw.
        System.arraycopy(v, 0, visible, 0, 6);
    }

    /**
     * Rows shown per wheel.
     */
    public void setVisibleNum(int visibleNum) {
        this.visibleNum = visibleNum;
    }

    public void setWheelStyle(WheelView.WheelViewStyle style) {
        this.style = style;
    }

    /**
     * Builds the wheels from the settings made before; call it last.
     */
    public void draw() {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startTime);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(endTime);
        Calendar sel = Calendar.getInstance();
        sel.setTimeInMillis(Math.max(startTime, Math.min(endTime, selectedTime)));
        int[] from = {start.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        // Day always runs 1 to 31 whatever the month; getSelectedTimeLong later trims a day past
        // the month's end.
        int[] to = {end.get(Calendar.YEAR), 12, 31, 23, 59, 59};
        int[] now = {sel.get(Calendar.YEAR), sel.get(Calendar.MONTH) + 1, sel.get(Calendar.DAY_OF_MONTH),
                sel.get(Calendar.HOUR_OF_DAY), sel.get(Calendar.MINUTE), sel.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            WheelView<String> wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            wheel.setVisibility(visible[i] ? VISIBLE : GONE);
            if (labels[i] != null) {
                labels[i].setVisibility(visible[i] ? VISIBLE : GONE);
            }
            ArrayList<String> data = new ArrayList<>();
            for (int v = from[i]; v <= to[i]; v++) {
                // Years are plain numbers and the rest are zero-padded, e.g. 5 becomes "05"; a
                // start year of 1925 and an end year of 2025 give 101 year entries.
                data.add(i == 0 ? String.valueOf(v) : String.format("%02d", v));
            }
            wheel.setWheelSize(visibleNum);
            wheel.setStyle(style);
            // The adapter is set before setWheelData, since WheelView ignores data while it has no
            // adapter.
            wheel.setWheelAdapter(new ArrayWheelAdapter<String>(getContext()));
            wheel.setWheelData(data);
            // Selection is the offset from the list start, e.g. year 2000 in a list from 1925 is
            // position 75.
            wheel.setSelection(Math.max(0, now[i] - from[i]));
        }
    }

    /**
     * The picked time in ms; hidden wheels count as their lowest value (e.g. 00:00:00), days past
     * the month's end fall back to its last day, and the result is kept in [start, end].
     */
    public long getSelectedTimeLong() {
        int[] value = {0, 1, 1, 0, 0, 0};
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startTime);
        value[0] = start.get(Calendar.YEAR);
        int[] base = {value[0], 1, 1, 0, 0, 0};
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null && visible[i]) {
                // Position plus the list's first value gives the field, e.g. year position 75 with
                // start year 1925 gives 2000; a negative position counts as 0.
                value[i] = base[i] + Math.max(0, wheels[i].getCurrentPosition());
            }
        }
        Calendar c = Calendar.getInstance();
        // Clearing first leaves milliseconds and unset fields at zero, so the result does not
        // carry the current clock.
        c.clear();
        c.set(Calendar.YEAR, value[0]);
        c.set(Calendar.MONTH, value[1] - 1);
        // Year and month are set before the day so getActualMaximum sees the right month, e.g.
        // February 2023 has 28 days and a picked 31 becomes 28.
        c.set(Calendar.DAY_OF_MONTH, Math.min(value[2], c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        c.set(Calendar.HOUR_OF_DAY, value[3]);
        c.set(Calendar.MINUTE, value[4]);
        c.set(Calendar.SECOND, value[5]);
        return Math.max(startTime, Math.min(endTime, c.getTimeInMillis()));
    }
}
