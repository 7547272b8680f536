/*
 * Full-width gift picker for the target id given to the constructor. On creation it starts two
 * requests: one fills a four-column grid with the gift list, and one shows the user's balance.
 * Tapping a grid item moves the highlight from the previously tapped item (lastBind) and records
 * it in iconFrameBean. countTv opens a ComentEditDialog to change count. giveBtn needs a
 * selection, sends id, gift id, count and total price, then posts a GiftEvent and closes. A touch
 * above the rl panel also closes the dialog.
 */
package com.dorrivik.heyichat.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.adapter.GiftAdapter;
import com.dorrivik.heyichat.base.BaseAdapter;
import com.dorrivik.heyichat.bean.IconFrameBean;
import com.dorrivik.heyichat.bean.event.GiftEvent;
import com.dorrivik.heyichat.databinding.ItemGiftBinding;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.ui.mine.RechargeActivity;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GiftDialog extends Dialog {


    /**
     * Panel whose top edge, read with getY, is the threshold for the touch-outside dismissal in
     * dispatchTouchEvent.
     */
    private LinearLayoutCompat rl;
    /**
     * The currently selected gift; null until the first grid tap, and giveBtn refuses to send
     * while it is null.
     */
    private IconFrameBean iconFrameBean;
    private TextView countTv;
    /**
     * Kept as a string and starts at "1"; it only changes to a positive digit string shorter than
     * ten characters, so new BigDecimal(count) always parses.
     */
    private String count = "1";
    /**
     * Binding of the highlighted item, kept so the next tap can restore its default look.
     */
    private ItemGiftBinding lastBind;

    public GiftDialog(Context context, String id) {
        super(context, R.style.Theme_dialog);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_gift);
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth(); // 宽度为屏幕宽度
        lp.dimAmount = 0.5f; // 背景变暗程度，50%
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(true);
        rl = findViewById(R.id.rl);
        countTv = findViewById(R.id.countTv);

        RecyclerView recyclerView = findViewById(R.id.recycler);

        // The adapter and grid layout manager are only set once the list response arrives, so the
        // RecyclerView has no adapter until then.
        ObservableUtil.addObservable(RetrofitClient.getApiService().giftList(), new SpotsCallBack<ArrayList<IconFrameBean>>(context) {
            @Override
            public void onResponse(ResultBean<ArrayList<IconFrameBean>> response) {
                super.onResponse(response);
                GiftAdapter adapter = new GiftAdapter();
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                adapter.loadData(response.data);
                adapter.setItemListener(new BaseAdapter.onItemListener<ItemGiftBinding>() {
                    @Override
                    public void onItem(ItemGiftBinding bind, int position) {
                        // The old item is reset to no background and grey text before the new one
                        // is styled; tapping the same item twice resets it and styles it again, so
                        // it stays selected.
                        if (lastBind != null) {
                            lastBind.priceTv.setBackgroundResource(0);
                            lastBind.getRoot().setBackgroundResource(0);
                            lastBind.priceTv.setTextColor(Color.parseColor("#65656F"));
                        }
                        lastBind = bind;
                        bind.priceTv.setBackgroundResource(R.drawable.bg_rect_fea50a_7_bottom);
                        bind.getRoot().setBackgroundResource(R.drawable.bg_gift);
                        bind.priceTv.setTextColor(Color.parseColor("#F9FDFF"));
                        // The selection is read from the adapter's data at the tapped position,
                        // the same list loaded from response.data.
                        iconFrameBean = adapter.getData().get(position);
                    }
                });
            }
        });


        // An empty map gives a request body with no fields for the balance call.
        Map map = new HashMap();
        ObservableUtil.addObservable(RetrofitClient.getApiService().getBalance(ObservableUtil.getRequestBody(map)), new SpotsCallBack<IconFrameBean>() {
            @Override
            public void onResponse(ResultBean<IconFrameBean> response) {
                super.onResponse(response);
                // The balance view is looked up inside the callback and filled from
                // response.data.balance.
                TextView balance = GiftDialog.this.findViewById(R.id.balance);
                balance.setText("钻石" + "  " + response.data.balance + " |");
            }
        });

        findViewById(R.id.recharge_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the recharge screen and closes this dialog, so the balance is fetched
                // again only when a new GiftDialog is built.
                ActivityUtil.startActivity(context, new Intent(context, RechargeActivity.class));
                dismiss();
            }
        });

        countTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "请输入数量" is passed as content, so it appears as the input hint rather than as
                // text.
                new ComentEditDialog(context, "提示", "请输入数量", "取消", "确定", new ComentLister() {
                    @Override
                    public void channgeStr(String demoStr) {
                        // isDigitsOnly rejects signs and decimal points, so "-3" or "1.5" fall to
                        // the else branch, as do ten digits or more, which may not fit an int.
                        // "0" passes here and is refused by the next check.
                        if (!TextUtils.isEmpty(demoStr) && TextUtils.isDigitsOnly(demoStr) && demoStr.length() < 10) {
                            if (Integer.parseInt(demoStr) <= 0) {
                                ToastUtil.toastForShort("数量不能减少了哦！");
                                return;
                            } else {
                                // Updates the stored value used in the request and the visible
                                // label together, so they always match after a valid entry.
                                count = demoStr;
                                countTv.setText(demoStr);
                            }
                        } else {
                            ToastUtil.toastForShort("请输入数量");
                        }
                    }
                }).show();
            }
        });
        findViewById(R.id.giveBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a selection nothing is sent and only a toast is shown.
                if (iconFrameBean == null) {
                    ToastUtil.toastForShort("请选择礼物");
                } else {
                    // The request carries the target id from the constructor, the selected gift's
                    // id, the count string and the computed total.
                    Map map = new HashMap();
                    map.put("circleId", id);
                    map.put("giftId", iconFrameBean.id);
                    map.put("count", count);
                    // Total is count times unit price, e.g. count "3" and price 20 give "60";
                    // BigDecimal's toString keeps the scale of the price.
                    BigDecimal b1 = new BigDecimal(count);
                    BigDecimal b2 = new BigDecimal(iconFrameBean.price);
                    String price = b1.multiply(b2).toString();
                    map.put("price", price);
                    ObservableUtil.addObservable(RetrofitClient.getApiService().sendGift(ObservableUtil.getRequestBody(map)), new SpotsCallBack<String>(context) {
                        @Override
                        public void onResponse(ResultBean<String> response) {
                            super.onResponse(response);
                            // The event carries the gift's icon and is posted before dismissing,
                            // so subscribers get it while the dialog is still closing.
                            EventBus.getDefault().post(new GiftEvent(iconFrameBean.icon));
                            GiftDialog.this.dismiss();
                            ToastUtil.toastForShort("赠送成功");
                        }
                    });
                }
            }
        });

    }


    /**
     * On ACTION_DOWN, a y coordinate smaller than rl's top dismisses the dialog; both branches
     * still pass the event to super, so the touch is dispatched as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (ev.getY() < rl.getY()) {
                dismiss();
                return super.dispatchTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
