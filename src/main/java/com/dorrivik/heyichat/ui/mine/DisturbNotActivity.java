/*
 * Lets the user pick a do-not-disturb window in whole hours and returns it to the caller. init
 * fills one list of 24 hour labels, then builds a single two-column options picker whose select
 * callback writes column one to the start field and column two to the end field. A tap on either
 * field loads that same list into both columns and shows the picker. Submit joins the two field
 * texts with a hyphen and finishes with that string as the result.
 */
package com.dorrivik.heyichat.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.databinding.ActivityDisturbNotBinding;

import java.util.ArrayList;
import java.util.List;

public class DisturbNotActivity extends BaseActivity<ActivityDisturbNotBinding> {

    /**
     * Both picker columns and both index lookups in the select callback use this list, so its
     * order is the on-screen order; it holds "01:00" through "24:00", with index i standing for
     * hour i + 1.
     */
    private List<String> hourItems = new ArrayList<>();
    private OptionsPickerView pvOptions;

    @Override
    protected ActivityDisturbNotBinding getBinding() {
        return ActivityDisturbNotBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.title.setText("免打扰时段");

        hourItems.add("01:00");
        hourItems.add("02:00");
        hourItems.add("03:00");
        hourItems.add("04:00");
        hourItems.add("05:00");
        hourItems.add("06:00");
        hourItems.add("07:00");
        hourItems.add("08:00");
        hourItems.add("09:00");
        hourItems.add("10:00");
        hourItems.add("11:00");
        hourItems.add("12:00");

        hourItems.add("13:00");
        hourItems.add("14:00");
        hourItems.add("15:00");
        hourItems.add("16:00");
        hourItems.add("17:00");
        hourItems.add("18:00");
        hourItems.add("19:00");
        hourItems.add("20:00");
        hourItems.add("21:00");
        hourItems.add("22:00");
        hourItems.add("23:00");
        hourItems.add("24:00");

        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 and options2 are column indexes into the same list, e.g. indexes 21 and
                // 6 set "22:00" as the start and "07:00" as the end.
                binding.startTime.setText(hourItems.get(options1));
                binding.endTime.setText(hourItems.get(options2));
            }
        })
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#FC47AE"))
                .build();
    }

    @Override
    public void initListener() {
        binding.startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both columns are reloaded on every tap, so opening the picker from either field
                // edits the start and the end together.
                pvOptions.setNPicker(hourItems, hourItems, null);
                pvOptions.show();
            }
        });

        binding.endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pvOptions.setNPicker(hourItems, hourItems, null);
                pvOptions.show();
            }
        });

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Whatever the two fields show at this moment is sent, e.g. "22:00-07:00", under
                // the "time" extra.
                intent.putExtra("time", binding.startTime.getText().toString()+"-"+binding.endTime.getText().toString());
                // The caller gets result code 222 with the range, and the screen closes straight
                // away.
                setResult(222, intent);
                finish();
            }
        });
    }
}
