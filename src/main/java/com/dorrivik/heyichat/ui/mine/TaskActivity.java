/*
 * Shows two reward task lists, daily and monthly, and lets the user claim one task's reward or
 * every claimable reward at once. Loading is chained: dayTaskList fills the daily adapter, then
 * its callback calls monthTaskList. That callback fills the monthly adapter, rebuilds dayIds and
 * monthIds from tasks whose status is "1", and styles the submit button from them. Each successful
 * claim restarts the chain at dayTaskList, so both lists and the button reflect the server again.
 * Tapping a task with status "0" instead posts a RefreshEvent and closes the screen.
 */
package com.dorrivik.heyichat.ui.mine;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.adapter.TaskAdapter;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.bean.IconFrameBean;
import com.dorrivik.heyichat.bean.event.RefreshEvent;
import com.dorrivik.heyichat.databinding.ActivityTaskBinding;
import com.dorrivik.heyichat.dialog.ComentLister;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TaskActivity extends BaseActivity<ActivityTaskBinding> {
    /**
     * One adapter per list; each reports a row tap through ComentLister as the row index in string
     * form.
     */
    private TaskAdapter dayAdapter,monthAdapter;

    /**
     * Ids of claimable tasks (status "1") in each list, rebuilt after each full load and again
     * before a bulk claim; the submit click checks their sizes to choose between claiming and
     * closing.
     */
    private ArrayList<String> dayIds = new ArrayList<>(), monthIds = new ArrayList<>();

    @Override
    protected ActivityTaskBinding getBinding() {
        return ActivityTaskBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.getRoot().setBackgroundResource(R.drawable.bg_task);
        baseBinding.title.setText("做任务");

        dayAdapter = new TaskAdapter();
        binding.recycler1.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recycler1.setAdapter(dayAdapter);

        monthAdapter = new TaskAdapter();
        binding.recycler2.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recycler2.setAdapter(monthAdapter);

        // Only the daily request starts here; the monthly request follows from its callback.
        dayTaskList();
    }

    @Override
    public void initListener() {
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both lists being empty means nothing can be claimed, so the button just closes
                // the screen; the sizes are those captured after the last monthly load.
                if (dayIds.size() > 0 || monthIds.size() > 0) {
                    getTaskCommissionAll();
                } else {
                    finish();
                }
            }
        });

        dayAdapter.setComentLister(new ComentLister() {
            @Override
            public void channgeStr(String str) {
                // The adapter passes the tapped position as text, so "3" selects the fourth daily
                // task; a non-numeric string would throw NumberFormatException.
                int index = Integer.parseInt(str);
                IconFrameBean task = dayAdapter.getData().get(index);
                // Status "0" posts RefreshEvent(5) to EventBus subscribers and closes, "1" claims
                // the reward, and any other status does nothing.
                if (TextUtils.equals("0", task.status)) {
                    EventBus.getDefault().post(new RefreshEvent(5));
                    finish();
                } else if (TextUtils.equals("1", task.status)) {
                    // Type "0" marks a daily task in the single-claim request; the monthly
                    // listener sends "1".
                    getTaskCommission("0", task.id);
                }
            }
        });

        monthAdapter.setComentLister(new ComentLister() {
            @Override
            public void channgeStr(String str) {
                int index = Integer.parseInt(str);
                IconFrameBean task = monthAdapter.getData().get(index);
                if (TextUtils.equals("0", task.status)) {
                    EventBus.getDefault().post(new RefreshEvent(5));
                    finish();
                } else if (TextUtils.equals("1", task.status)) {
                    getTaskCommission("1", task.id);
                }
            }
        });
    }

    /**
     * Requests the daily tasks with an empty parameter map; the monthly fetch starts only from
     * this onResponse, after dayAdapter holds the new data.
     */
    private void dayTaskList() {
        Map<String, Object> params = new HashMap<>();

        ObservableUtil.addObservable(RetrofitClient.getApiService().dayTaskList(ObservableUtil.getRequestBody(params)), new SpotsCallBack<ArrayList<IconFrameBean>>(mContext) {
            @Override
            public void onResponse(ResultBean<ArrayList<IconFrameBean>> result) {
                super.onResponse(result);
                dayAdapter.loadData(result.data);
                monthTaskList();
            }
        });
    }

    private void monthTaskList() {
        Map<String, Object> params = new HashMap<>();

        ObservableUtil.addObservable(RetrofitClient.getApiService().monthTaskList(ObservableUtil.getRequestBody(params)), new SpotsCallBack<ArrayList<IconFrameBean>>(mContext) {
            @Override
            public void onResponse(ResultBean<ArrayList<IconFrameBean>> result) {
                super.onResponse(result);
                monthAdapter.loadData(result.data);

                // The ids are rebuilt here, after both adapters hold fresh data, so a claimable
                // daily task counts even though it arrived in the earlier request.
                dayIds.clear();
                for (IconFrameBean bean : dayAdapter.getData()) {
                    if (TextUtils.equals("1", bean.status)) {
                        dayIds.add(bean.id);
                    }
                }

                monthIds.clear();
                for (IconFrameBean bean : monthAdapter.getData()) {
                    if (TextUtils.equals("1", bean.status)) {
                        monthIds.add(bean.id);
                    }
                }

                // One non-empty test drives background, label and text colour: the filled style
                // with white text when something is claimable, the outlined style with the other
                // colour otherwise.
                binding.submit.setBackgroundResource(dayIds.size() > 0 || monthIds.size() > 0 ? R.drawable.bg_rect_maincolor_50 : R.drawable.bg_border_maincolor_50);
                binding.submit.setText(dayIds.size() > 0 || monthIds.size() > 0 ? "一键领取" : "暂无可领奖励");
                binding.submit.setTextColor(Color.parseColor(dayIds.size() > 0 || monthIds.size() > 0 ? "#ffffffff" : "#FC47AE"));
            }
        });
    }

    /**
     * Rescans both adapters rather than relying on the stored ids, then joins each list into a
     * comma-terminated string: ids "7" and "9" become "7,9," and an empty list sends "" for that
     * key.
     */
    private void getTaskCommissionAll() {
        Map<String, Object> params = new HashMap<>();

        StringBuilder dayStrs = new StringBuilder();
        dayIds.clear();
        for (IconFrameBean bean : dayAdapter.getData()) {
            if (TextUtils.equals("1", bean.status)) {
                dayIds.add(bean.id);
            }
        }

        monthIds.clear();
        for (IconFrameBean bean : monthAdapter.getData()) {
            if (TextUtils.equals("1", bean.status)) {
                monthIds.add(bean.id);
            }
        }
        for (String id : dayIds) {
            dayStrs.append(id).append(",");
        }

        StringBuilder monthStrs = new StringBuilder();
        for (String id : monthIds) {
            monthStrs.append(id).append(",");
        }

        params.put("dayId", dayStrs.toString());
        params.put("monthId", monthStrs.toString());

        ObservableUtil.addObservable(RetrofitClient.getApiService().getTaskCommissionAll(ObservableUtil.getRequestBody(params)), new SpotsCallBack<String>(mContext) {
            @Override
            public void onResponse(ResultBean<String> result) {
                super.onResponse(result);
                ToastUtil.toastForShort("领取成功");
                // Restarting at the daily list reloads both lists and recomputes the button state.
                dayTaskList();
            }
        });
    }

    /**
     * Claims one task; type is "0" for daily and "1" for monthly, as chosen by the calling
     * listener, and success reloads both lists just as the bulk claim does.
     */
    private void getTaskCommission(String type, String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("taskId", id);

        ObservableUtil.addObservable(RetrofitClient.getApiService().getTaskCommission(ObservableUtil.getRequestBody(params)), new SpotsCallBack<String>(mContext) {
            @Override
            public void onResponse(ResultBean<String> result) {
                super.onResponse(result);
                ToastUtil.toastForShort("领取成功");
                dayTaskList();
            }
        });
    }
}
