/*
 * Contacts menu with four buttons. Each opens BlackListActivity, and they differ only in the
 * integer "type" extra they pass, from 1 to 4.
 */
package com.dorrivik.heyichat.ui;

import android.content.Intent;
import android.view.View;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.databinding.ActivityLxrBinding;
import com.dorrivik.heyichat.ui.mine.BlackListActivity;
import com.dorrivik.heyichat.util.ActivityUtil;

public class LxrSetActivity extends BaseActivity<ActivityLxrBinding> implements View.OnClickListener {
    @Override
    protected ActivityLxrBinding getBinding() {
        return ActivityLxrBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.title.setText("联系人");

        // The activity itself handles clicks for all four buttons, and they are wired here, so
        // initListener stays empty.
        binding.btn1.setOnClickListener(this);
        binding.btn2.setOnClickListener(this);
        binding.btn3.setOnClickListener(this);
        binding.btn4.setOnClickListener(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

        Intent intent = null;
        // Picks the type from the clicked view's id. For example, btn3 starts the screen with type
        // 3. An id not listed here leaves intent null and opens nothing.
        switch (v.getId()) {
            case R.id.btn1:
                intent = new Intent(mContext, BlackListActivity.class);
                intent.putExtra("type", 1);
                ActivityUtil.startActivity(mContext, intent);
                break;
            case R.id.btn2:
                intent = new Intent(mContext, BlackListActivity.class);
                intent.putExtra("type", 2);
                ActivityUtil.startActivity(mContext, intent);

                break;
            case R.id.btn3:
                intent = new Intent(mContext, BlackListActivity.class);
                intent.putExtra("type", 3);
                ActivityUtil.startActivity(mContext, intent);
                break;
            case R.id.btn4:
                intent = new Intent(mContext, BlackListActivity.class);
                intent.putExtra("type", 4);
                ActivityUtil.startActivity(mContext, intent);
                break;
        }

    }
}
