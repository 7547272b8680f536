// Stand-in for Android-PickerView's options picker: one to three wheels, the second linked to the first or independent.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Draws its wheels with Android's NumberPicker, one per list, where Android-PickerView uses its
 * own WheelView and is built through OptionsPickerBuilder rather than a constructor like this one.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> items1;
    private List<List<T>> linked;
    private List<T> items2;
    private List<T> items3;
    private final NumberPicker[] wheels = new NumberPicker[3];

    public OptionsPickerView(Context context, int cancelColor, int submitColor, OnOptionsSelectListener listener) {
        super(context, cancelColor, submitColor);
        this.listener = listener;
    }

    public void setPicker(List<T> options1) {
        setNPicker(options1, null, null);
    }

    /** Two wheels: the second shows options2's list at the first wheel's position. */
    public void setPicker(List<T> options1, List<List<T>> options2) {
        setNPicker(options1, null, null);
        linked = options2;
    }

    /** Up to three independent wheels; a null list has no wheel. */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        items1 = options1;
        linked = null;
        items2 = options2;
        items3 = options3;
    }

    public void show() {
        showDialog(null);
    }

    @Override
    void fill(LinearLayout row) {
        wheels[0] = column(row);
        setItems(wheels[0], items1);
        wheels[1] = linked != null || items2 != null ? column(row) : null;
        wheels[2] = items3 != null ? column(row) : null;
        if (linked != null) {
            setItems(wheels[1], linked.isEmpty() ? null : linked.get(0));
            wheels[0].setOnValueChangedListener((w, old, now) -> setItems(wheels[1], now < linked.size() ? linked.get(now) : null));
        } else if (items2 != null) {
            setItems(wheels[1], items2);
        }
        if (items3 != null) {
            setItems(wheels[2], items3);
        }
    }

    @Override
    void confirm(View v) {
        listener.onOptionsSelect(value(wheels[0]), value(wheels[1]), value(wheels[2]), v);
    }
}
