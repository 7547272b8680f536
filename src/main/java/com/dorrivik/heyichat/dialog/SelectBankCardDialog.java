/*
 * Shows a full-width dialog that lists the user's bank cards fetched from the server. Tapping a
 * card closes the dialog and reports a label and the card id through ComentLister. The submit
 * button asks the server whether the user is real-name verified. It then opens either the add-card
 * screen or the certification screen. The card list arrives asynchronously, so the recycler view
 * has no adapter or layout manager until the response comes back. dispatchTouchEvent also closes
 * the dialog when a press lands above the content container rl.
 */
package com.dorrivik.heyichat.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.adapter.BankAdapter;
import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.bean.BankBean;
import com.dorrivik.heyichat.bean.SlideBean;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.ui.mine.AddBankCardActivity;
import com.dorrivik.heyichat.ui.mine.CertificationActivity;
import com.dorrivik.heyichat.util.ActivityUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectBankCardDialog extends Dialog {
    private Context context;
    private TextView tvTitle;
    private TextView contentTv;
    private TextView cancel;
    private TextView confirmTv;
    /**
     * dispatchTouchEvent compares touches against this container's top edge, so it is assigned in
     * the constructor before any touch can arrive.
     */
    private RelativeLayout rl;

    public SelectBankCardDialog(Context context, ComentLister comentLister) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_select_bankcard);
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is set to the full screen width, not a fraction of it as in other dialogs.
        lp.width = display.getWidth();
        lp.dimAmount = 0.5f;

        getWindow().setAttributes(lp);
        //背景变暗
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //点击Dialog外部消失
        setCanceledOnTouchOutside(true);

        tvTitle = findViewById(R.id.tvTitle);
        confirmTv = findViewById(R.id.submit);
        rl = findViewById(R.id.rl);

        RecyclerView recyclerView = findViewById(R.id.recycler);
        // The card list request is sent with an empty parameter map.
        HashMap<String, Object> map = new HashMap();
        ObservableUtil.addObservable(RetrofitClient.getApiService().myBankList(ObservableUtil.getRequestBody(map)), new SpotsCallBack<ArrayList<BankBean>>(context) {
            @Override
            public void onResponse(ResultBean<ArrayList<BankBean>> resultBean) {
                // The parent callback runs first. The adapter and layout manager are then attached
                // only here, once data exists.
                super.onResponse(resultBean);
                BankAdapter adapter = new BankAdapter();
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                adapter.loadData(resultBean.data);
                adapter.setItemListener(new BaseAdapter.onItemListener() {
                    @Override
                    public void onItem(Object item, int position) {
                        // Without a listener, tapping a card does nothing and the dialog stays
                        // open.
                        if (comentLister != null) {
                            SelectBankCardDialog.this.dismiss();
                            // The card is read back from the adapter by position rather than taken
                            // from the item argument.
                            BankBean bankBean = adapter.getData().get(position);
                            //只显示卡号后四位
                            if (bankBean.account.length() > 4) {
                                // For example, a 16-character account "6222021234567890" gives
                                // substring(12) = "7890", so bank "B" yields "B（7890）". The card
                                // id goes as the second argument.
                                comentLister.channgeStr(bankBean.bank + "（" + bankBean.account.substring(bankBean.account.length() - 4) + "）", bankBean.id);
                            } else {
                                // Accounts of four characters or fewer are shown whole, e.g. "123"
                                // becomes "B（123）".
                                comentLister.channgeStr(bankBean.bank + "（" + bankBean.account + "）", bankBean.id);
                            }
                        }
                    }
                });
            }
        });


        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a fresh empty map, which shadows the one used for the list
                // request.
                HashMap<String, Object> map = new HashMap();
                ObservableUtil.addObservable(RetrofitClient.getApiService().isReal(ObservableUtil.getRequestBody(map)), new SpotsCallBack<SlideBean>(context) {
                    @Override
                    public void onResponse(ResultBean<SlideBean> resultBean) {
                        super.onResponse(resultBean);
                        // Only the exact string "1" counts as verified. TextUtils.equals tolerates
                        // null, so a null isReal takes the certification branch.
                        if (TextUtils.equals("1", resultBean.data.isReal)) {  //认证
                            ActivityUtil.startActivity(context, new Intent(context, AddBankCardActivity.class));
                            // The dialog closes only on the add-card path. After opening
                            // certification it stays open, so the user can retry submit on return.
                            SelectBankCardDialog.this.dismiss();
                        } else {
                            ActivityUtil.startActivity(context, new Intent(context, CertificationActivity.class));
                        }
                    }
                });

            }
        });

        findViewById(R.id.closeImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    //点击内容区域上方时关闭
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Only the initial press is checked, so a gesture that starts inside the content and moves
        // upward does not close the dialog.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // This compares the event's Y with rl's Y offset in its parent. For example, a press
            // at y = 100 with rl at y = 300 dismisses.
            if (e.getY() < rl.getY()) {
                dismiss();
            }
        }
        // The event is still passed on after dismissing, so normal touch handling continues.
        return super.dispatchTouchEvent(e);
    }
}
