/*
 * Static about-us screen that inflates its layout, sets the title bar text and registers no
 * listeners.
 */
package com.dorrivik.heyichat.ui.mine;

import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.databinding.ActivityAboutusBinding;

public class AboutUsActivity extends BaseActivity<ActivityAboutusBinding> {

    @Override
    protected ActivityAboutusBinding getBinding() {
        return ActivityAboutusBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.title.setText("关于我们");
    }

    @Override
    public void initListener() {

    }
}
