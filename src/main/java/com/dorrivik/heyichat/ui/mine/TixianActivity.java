/*
 * Withdrawal screen: shows the balance and withdrawal rate passed in the launching intent, lets
 * the user fill in the whole balance and pick a bank card from SelectBankCardDialog, then sends a
 * withdraw request. The amount field and bankId must both be set before the request goes out.
 * realMoney is computed locally from the amount and the rate percentage, and on success the screen
 * closes.
 */
package com.dorrivik.heyichat.ui.mine;

import android.text.TextUtils;
import android.view.View;

import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.databinding.ActivityTixianBinding;
import com.dorrivik.heyichat.dialog.ComentLister;
import com.dorrivik.heyichat.dialog.SelectBankCardDialog;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.util.ToastUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class TixianActivity extends BaseActivity<ActivityTixianBinding> {
    /**
     * tiBili is a percentage string and balance a diamond count, both read once from the intent
     * extras; bankId stays null until a card is picked.
     */
    private String tiBili, balance, bankId;

    @Override
    protected ActivityTixianBinding getBinding() {
        return ActivityTixianBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.title.setText("钱包提现");
        tiBili = getIntent().getStringExtra("tiBili");
        balance = getIntent().getStringExtra("balance");
        binding.info.setText("当前钱包余额" + balance + "钻石  当前提现比例：" + tiBili + "%");
    }

    @Override
    public void initListener() {
        binding.numAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the balance text unchanged, so the amount equals the full balance string
                // from the intent.
                binding.numTixian.setText(balance);
            }
        });

        binding.bankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SelectBankCardDialog(mContext, new ComentLister() {
                    @Override
                    public void channgeStr(String name, String id) {
                        // The two-argument callback carries the chosen card's display name and id;
                        // only the id is sent, and the name just labels the field.
                        super.channgeStr(name, id);
                        binding.bankCard.setText(name);
                        bankId = id;
                    }

                    @Override
                    public void channgeStr(String str) {
                    }
                }).show();
            }
        });
        
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(binding.numTixian.getText())) {
                    ToastUtil.toastForShort("请输入提现钻石");
                    return;
                }

                if (TextUtils.isEmpty(bankId)) {
                    ToastUtil.toastForShort("请选择银行卡");
                    return;
                }

                Map<String, Object> params = new HashMap<>();
                params.put("bankId", bankId);
                params.put("money", binding.numTixian.getText().toString());
                // realMoney = amount × rate ÷ 100, e.g. 1000 with tiBili "80" gives 800. Dividing
                // by 100 always gives a finite decimal, so divide without a rounding mode does not
                // throw here, but a non-numeric amount or rate throws NumberFormatException.
                params.put("realMoney", new BigDecimal(binding.numTixian.getText().toString()).multiply(new BigDecimal(tiBili)).divide(new BigDecimal("100")).toString());

                ObservableUtil.addObservable(RetrofitClient.getApiService().withdraw(ObservableUtil.getRequestBody(params)), new SpotsCallBack<String>() {
                    @Override
                    public void onResponse(ResultBean<String> result) {
                        super.onResponse(result);
                        ToastUtil.toastForShort("提现成功");
                        finish();
                    }
                });
            }
        });
    }
}
