/*
 * Shows a rich-text page inside the WebFra fragment of the layout, titled by the intent's "title"
 * extra and addressed by its "id" extra.
 */
package com.dorrivik.heyichat.ui;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.databinding.ActivityWebBinding;
import com.dorrivik.heyichat.ui.fragment.WebFra;
import com.dorrivik.heyichat.util.Const;

public class WebActivity extends BaseActivity<ActivityWebBinding> {


    @Override
    protected ActivityWebBinding getBinding() {
        return ActivityWebBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        String title = getIntent().getStringExtra("title");
        String id = getIntent().getStringExtra("id");
        baseBinding.title.setText(title);
        WebFra webFra = (WebFra) getSupportFragmentManager().findFragmentById(R.id.web_fra);
        // Builds the address by concatenation, so id "7" gives BASE_URL +
        // "/display/rich-text?id=7". A missing id appears in the URL as "null".
        webFra.setUrl(Const.BASE_URL + "/display/rich-text?id="+id);
    }

    @Override
    public void initListener() {

    }
}
