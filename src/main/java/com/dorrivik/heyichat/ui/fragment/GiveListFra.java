/*
 * Lists possible recipients for giving a headwear or avatar frame, identified by id, lets the user
 * check one, and sends it through iconFrameSend after a confirmation dialog. The arguments bundle
 * carries type, id and name, and init reads them back. getList chooses the source by type: "2" and
 * "3" page through focusList and funsList with the search text as key, while "1" fetches every IM
 * conversation in one call and filters locally when the search box has text. The check listener
 * keeps a single row checked through lastBind and records the chosen user in beId, which the
 * submit button requires.
 */
package com.dorrivik.heyichat.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.heyichat.adapter.GiveAdapter;
import com.dorrivik.heyichat.base.BaseFragment;
import com.dorrivik.heyichat.bean.ResultListBean;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.bean.VisitorBean;
import com.dorrivik.heyichat.databinding.FraGiveBinding;
import com.dorrivik.heyichat.databinding.ItemGiveBinding;
import com.dorrivik.heyichat.dialog.ComentDialog;
import com.dorrivik.heyichat.dialog.ComentLister;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.util.ToastUtil;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//送头饰 列表
public class GiveListFra extends BaseFragment<FraGiveBinding> {
    //1 消息 2 关注 3 粉丝
    private String type;
    /**
     * Id of the item being given, sent as "id" with the send request.
     */
    private String id;

    public GiveListFra() {
    }

    /**
     * All three values are also put in the arguments bundle so init can read them back.
     */
    public GiveListFra(String type, String id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        arguments.putString("id", id);
        arguments.putString("name", name);
        setArguments(arguments);
    }

    private GiveAdapter adapter;
    /**
     * User id of the checked recipient; it stays null until a row is checked, and while empty the
     * submit button only shows a toast.
     */
    private String beId;
    /**
     * Name appended to the confirmation text in the dialog.
     */
    private String name;
    /**
     * Binding of the row checked last, kept so that checking another row can uncheck it.
     */
    private ItemGiveBinding lastBind;

    @Override
    protected FraGiveBinding getBinding() {
        return FraGiveBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        // Read back from the arguments, which a fragment recreated on restore keeps.
        type = getArguments().getString("type");
        id = getArguments().getString("id");
        name = getArguments().getString("name");
        adapter = new GiveAdapter(type);
        binding.recycler.setAdapter(adapter);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        refresh(binding.refreshLayout);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                binding.tvNoData.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        // Initial load runs through auto-refresh, which ends up calling getList.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(beId)) {
                    ToastUtil.toastForShort("请选择");
                    return;
                }
                // The send request is made from the dialog's channgeStr callback, so nothing is
                // sent until the dialog reports back.
                ComentDialog comentDialog = new ComentDialog(getContext(), "您确定赠送选中好友头饰头像框\n" + name, null, "取消", "确定", new ComentLister() {
                    @Override
                    public void channgeStr(String str) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("beId", beId);
                        map.put("id", id);
                        // Sends the recipient and the item id; on success it shows a toast and
                        // finishes the host activity.
                        ObservableUtil.addObservable(RetrofitClient.getApiService().iconFrameSend(ObservableUtil.getRequestBody(map)), new SpotsCallBack<String>(getContext()) {
                            @Override
                            public void onResponse(ResultBean<String> bean) {
                                super.onResponse(bean);
                                ToastUtil.toastForShort("赠送成功");
                                getActivity().finish();
                            }

                        });
                    }
                });
                comentDialog.show();
            }
        });

        adapter.setCheckListener(new GiveAdapter.onCheckListener() {
            @Override
            public void onItem(int position, ItemGiveBinding bind) {
                // Unchecking the previous row first keeps at most one row checked.
                if (lastBind != null)
                    lastBind.ckb.setChecked(false);
                lastBind = bind;
                bind.ckb.setChecked(true);

                // Where the recipient id comes from depends on the list: follows ("2") use the
                // followed user beU, while fans ("3") and conversations ("1") use u.
                if (TextUtils.equals("2", type)) {
                    beId = adapter.getData().get(position).beU.id;
                } else if (TextUtils.equals("3", type)) {
                    beId = adapter.getData().get(position).u.id;
                } else if (TextUtils.equals("1", type)) {
                    beId = adapter.getData().get(position).u.id;
                }
            }
        });

        //搜索
        binding.searchEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A lifted finger whose x is left of the field's x plus the left drawable's width
                // counts as a tap on the search icon; with the field at x 0 and a 40 px drawable,
                // a tap at 25 searches and one at 60 does not.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Drawable drawable = binding.searchEdit.getCompoundDrawables()[0];
                    if (drawable != null) {
                        if (motionEvent.getX() < binding.searchEdit.getX() + drawable.getIntrinsicWidth()) {
                            //搜索
                            if (binding.refreshLayout.getState() == RefreshState.None)
                                binding.refreshLayout.autoRefresh();
                            else {
                                pageNo = 1;
                                getList();
                            }
                        }
                    }
                }
                // Returning false leaves the touch to the EditText for focus and cursor handling.
                return false;
            }
        });

        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The keyboard's search action restarts the list from page 1, the same way as the
                // icon tap.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (binding.refreshLayout.getState() == RefreshState.None)
                        binding.refreshLayout.autoRefresh();
                    else {
                        pageNo = 1;
                        getList();
                    }
                }
                // Returning false lets the default editor-action handling continue.
                return false;
            }
        });
    }

    @Override
    protected void getList() {
        super.getList();
        // Any type other than "1", "2" or "3" loads nothing and leaves the refresh state as it is.
        if (TextUtils.equals("2", type))
            focusList();
        else if (TextUtils.equals("3", type))
            funsList();
        else if (TextUtils.equals("1", type))
            getConversationList();
    }

    //关注
    private void focusList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        //搜索内容
        map.put("key", binding.searchEdit.getText().toString());
        ObservableUtil.addObservable(RetrofitClient.getApiService().focusList(ObservableUtil.getRequestBody(map)), new SpotsCallBack<ResultListBean<ArrayList<VisitorBean>>>(binding.refreshLayout) {
            @Override
            public void onResponse(ResultBean<ResultListBean<ArrayList<VisitorBean>>> bean) {
                super.onResponse(bean);
                // The server's last value becomes totalPage for the base fragment's paging.
                totalPage = bean.data.last;
                if (pageNo == 1)
                    adapter.loadData(bean.data.list);
                else
                    adapter.addData(bean.data.list);
            }
        });
    }

    //粉丝
    private void funsList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        //搜索内容
        map.put("key", binding.searchEdit.getText().toString());
        ObservableUtil.addObservable(RetrofitClient.getApiService().funsList(ObservableUtil.getRequestBody(map)), new SpotsCallBack<ResultListBean<ArrayList<VisitorBean>>>(binding.refreshLayout) {
            @Override
            public void onResponse(ResultBean<ResultListBean<ArrayList<VisitorBean>>> bean) {
                super.onResponse(bean);
                totalPage = bean.data.last;
                if (pageNo == 1)
                    adapter.loadData(bean.data.list);
                else
                    adapter.addData(bean.data.list);
            }
        });
    }

    //消息
    private void getConversationList() {
        String search = binding.searchEdit.getText().toString();
        // With search text, the rows already in the adapter are filtered by name and no IM call is
        // made, so a second search narrows the already filtered rows until an empty search reloads
        // every conversation.
        if (!TextUtils.isEmpty(search)) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            ArrayList<VisitorBean> list = new ArrayList<>();
            for (VisitorBean visitorBean : adapter.getData()) {
                if (visitorBean.u.name.contains(search))
                    list.add(visitorBean);
            }
            adapter.loadData(list);
            return;
        }


        // Starts at 0 with a count of Integer.MAX_VALUE, so all conversations arrive in a single
        // response.
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                // Setting one page tells the base fragment's paging there are no further pages.
                totalPage = 1;

                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                ArrayList<VisitorBean> list = new ArrayList<>();
                // Each conversation becomes a VisitorBean whose user holds the conversation's user
                // id, show name and face URL, the fields the rows and beId read.
                for (V2TIMConversation v2TIMConversation : v2TIMConversationResult.getConversationList()) {
                    VisitorBean bean = new VisitorBean();
                    UserInfoBean u = new UserInfoBean();
                    u.id = v2TIMConversation.getUserID();
                    u.name = v2TIMConversation.getShowName();
                    u.icon = v2TIMConversation.getFaceUrl();
                    bean.u = u;
                    list.add(bean);
                }
                adapter.loadData(list);
            }

            @Override
            public void onError(int code, String desc) {
                // On failure the animations stop and the error is logged, while the current rows
                // stay as they were.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                Log.i("imsdk", "failure, code:" + code + ", desc:" + desc);
            }
        });
    }


}
