// Stand-in for Android-PickerView's time picker: a wheel per chosen date/time field, starting at the last choice.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Draws one NumberPicker per enabled field and takes colours, listener, flags and labels straight
 * in its constructor, where Android-PickerView draws WheelViews and is built through
 * TimePickerBuilder.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String[] labels;
    private final Calendar date = Calendar.getInstance();
    private NumberPicker dayWheel;

    public TimePickerView(Context context, int cancelColor, int submitColor, OnTimeSelectListener listener,
                          boolean[] type, String[] labels) {
        super(context, cancelColor, submitColor);
        this.listener = listener;
        this.type = type;
        this.labels = labels;
    }

    public void show(View v) {
        showDialog(v);
    }

    @Override
    void fill(LinearLayout row) {
        dayWheel = null;
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) {
                continue;
            }
            final int field = FIELDS[i];
            final String label = labels[i];
            NumberPicker wheel = column(row);
            wheel.setMinValue(i == 0 ? 1900 : date.getActualMinimum(field));
            wheel.setMaxValue(i == 0 ? 2100 : date.getActualMaximum(field));
            wheel.setValue(date.get(field));
            wheel.setFormatter(value -> (field == Calendar.MONTH ? value + 1 : value) + label);
            wheel.setOnValueChangedListener((w, old, now) -> set(field, now));
            if (field == Calendar.DAY_OF_MONTH) {
                dayWheel = wheel;
            }
        }
    }

    /** Sets one field, keeping the day within the month's length. */
    private void set(int field, int value) {
        int day = date.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, 1);
        date.set(field, value);
        int max = date.getActualMaximum(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, field == Calendar.DAY_OF_MONTH ? value : Math.min(day, max));
        if (dayWheel != null) {
            dayWheel.setMaxValue(max);
            dayWheel.setValue(date.get(Calendar.DAY_OF_MONTH));
        }
    }

    @Override
    void confirm(View v) {
        listener.onTimeSelect(date.getTime(), v);
    }
}
