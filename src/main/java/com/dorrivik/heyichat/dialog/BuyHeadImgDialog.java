/*
 * Builds a centered, dimmed purchase dialog for one IconFrameBean, filling the price label, name
 * tag and icon from the bean. Each button dismisses the dialog before any callback runs, and
 * closeImg only dismisses, so the listener is never told about a close.
 */
package com.dorrivik.heyichat.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.bean.IconFrameBean;
import com.dorrivik.heyichat.util.loadimg.GlideUtil;

/**
 * Purchase prompt for one IconFrameBean. The choice goes back through ComentLister.channgeStr: "2"
 * for buy now (confirmTv), "1" for give to a friend (the view with id cancel).
 */
public class BuyHeadImgDialog extends Dialog {
    private TextView tvTitle;
    private TextView contentTv;
    private TextView cancel;
    private TextView confirmTv;
    private Context context;

    public BuyHeadImgDialog(Context context, IconFrameBean iconFrameBean, ComentLister comentLister) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_buy_headimg);
        // The context is cast to Activity to reach its WindowManager, so passing an application or
        // service context throws ClassCastException.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Integer math: a 1080-pixel-wide display gives 1080 * 4 / 5 = 864 pixels.
        lp.width = display.getWidth() * 4 / 5; // 宽度为屏幕的五分之四
        lp.dimAmount = 0.5f; // 背景变暗程度，50%
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(true);

        tvTitle = findViewById(R.id.tvTitle);
        contentTv = findViewById(R.id.contentTv);
        cancel = findViewById(R.id.cancel);
        confirmTv = findViewById(R.id.confirmTv);
        TextView money = findViewById(R.id.text);
        ImageView img = findViewById(R.id.image);
        TextView tag_tv = findViewById(R.id.tag_tv);
        // The price is shown directly after the prefix with no separator, so a price of 30 gives
        // the prefix followed by 30.
        money.setText("钻石" + iconFrameBean.price);
        tag_tv.setText(iconFrameBean.name);
        // Loads iconFrameBean.icon into img through GlideUtil, passing R.mipmap.bg_zs as the extra
        // image resource.
        GlideUtil.loadImg(context, iconFrameBean.icon, img, R.mipmap.bg_zs);

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the callback, so the listener sees the dialog already closed
                // and can open another dialog without stacking.
                dismiss();
                if (comentLister != null) {
                    comentLister.channgeStr("2");
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (comentLister != null) {
                    comentLister.channgeStr("1");
                }
            }
        });
        // The close image dismisses without calling comentLister, so the caller gets no result in
        // this case.
        findViewById(R.id.closeImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}
