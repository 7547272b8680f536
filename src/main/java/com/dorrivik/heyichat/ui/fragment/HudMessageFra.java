/*
 * Shows a paged list of IM conversations from conversation group "33", using the Tencent IM V2TIM
 * conversation manager and the TUIKit ConversationListAdapter. getData fetches 10 conversations
 * per page, starting from the nextSeq cursor. The first page replaces the list and later pages are
 * appended, while pull-to-refresh resets the cursor and load-more stops once it is -1. A
 * conversation listener is added in initView and removed in onDestroyView. A group-add event
 * reloads from the first page, and a change event turns the changed conversations into
 * ConversationInfo items and merges them through refreshChangedInfo. Tapping an item opens a chat
 * with that conversation's id, title and icon.
 */
package com.dorrivik.heyichat.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tuikit.timcommon.component.fragments.BaseFragment;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HudMessageFra extends BaseFragment {
    private View mBaseView;
    private RecyclerView mConversationList;
    private ConversationListAdapter adapter;
    private SmartRefreshLayout refreshLayout;

    /**
     * Page cursor: 0 asks for the first page, -1 means the server reported the list finished, and
     * any other value is the cursor returned by the last successful page.
     */
    private long nextSeq = 0;
    /**
     * Held so that onDestroyView removes the same listener instance it added.
     */
    private V2TIMConversationListener conversationListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.fra_hud_message, container, false);
        initView();
        return mBaseView;
    }

    private void initView() {
        mConversationList = mBaseView.findViewById(R.id.conversation_list);
        refreshLayout = mBaseView.findViewById(R.id.refreshLayout);

        adapter = new ConversationListAdapter();
        adapter.setShowFoldedStyle(false);
        mConversationList.setItemViewCacheSize(0);
        mConversationList.setHasFixedSize(true);
        mConversationList.setFocusableInTouchMode(false);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mConversationList.setLayoutManager(layoutManager);
        mConversationList.setAdapter(adapter);

        // Loads the first page as soon as the views exist, before the pull and load-more listeners
        // are set.
        getData();

        // 会话列表条目点击事件
        adapter.setOnConversationAdapterListener(new OnConversationAdapterListener() {

            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                ActivityUtil.startConversation(getContext(), conversationInfo.getId(), conversationInfo.getTitle(), conversationInfo.getIconPath());
            }

            @Override
            public void OnItemLongClick(View view, ConversationInfo conversationInfo) {

            }

            @Override
            public void onConversationChanged(List<ConversationInfo> dataSource) {

            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // At -1 there is nothing more to fetch, so only the load-more indicator is closed.
                if (nextSeq == -1) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes getData treat the result as a first page, replacing the
                // list instead of appending.
                nextSeq = 0;
                getData();
            }
        });


        V2TIMManager.getConversationManager().addConversationListener(conversationListener = new V2TIMConversationListener() {
            @Override
            public void onConversationsAddedToGroup(String groupID, List<V2TIMConversation> conversationList) {
                super.onConversationsAddedToGroup(groupID, conversationList);
                // Reloads from the first page on a group-add event for any group ID, not only the
                // filtered one.
                nextSeq=0;
                getData();
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                super.onConversationChanged(conversationList);

                // Each changed conversation is mapped as a one-to-one chat: its id is the peer
                // userID, group is false, the icon list holds the single face URL, and a
                // conversation with no last message gets time 0.
                ArrayList<ConversationInfo> dataList = new ArrayList<>();
                for (V2TIMConversation timConversation : conversationList) {
                    ConversationInfo info = new ConversationInfo();
                    info.setConversationId(timConversation.getConversationID());
                    info.setConversation(timConversation);
                    info.setLastMessage(timConversation.getLastMessage());
                    info.setLastMessageTime(timConversation.getLastMessage() == null ? 0 : timConversation.getLastMessage().getTimestamp());
                    info.setIconPath(timConversation.getFaceUrl());
                    info.setTitle(timConversation.getShowName());
                    info.setUnRead(timConversation.getUnreadCount());
                    info.setId(timConversation.getUserID());
                    info.setGroup(false);
                    info.setTop(timConversation.isPinned());
                    List<Object> iconUrlList = new ArrayList<>();
                    iconUrlList.add(timConversation.getFaceUrl());
                    info.setIconUrlList(iconUrlList);
                    dataList.add(info);
                }
                // An empty change set leaves the list untouched.
                if (dataList.size() == 0) {
                    return;
                }

                adapter.onConversationChanged(dataList);
                // refreshChangedInfo only replaces entries already in adapter.mDataSource, matched
                // by conversation ID; a changed conversation with no match is not added there.
                refreshChangedInfo(adapter.mDataSource, dataList);
            }

        });
    }

    private void getData() {
        // The first page (0) replaces the list; later pages are appended to it.
        long seq = nextSeq;
        // seq keeps the cursor this request was sent with, because onSuccess overwrites nextSeq
        // before it decides whether to append.
        V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
        filter.setConversationGroup("33");
        // The cursor is read again here, so it equals seq; the page size is 10.
        V2TIMManager.getConversationManager().getConversationListByFilter(filter, nextSeq, 10,
                new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult result) {
                        // Both indicators are closed because the same callback serves
                        // pull-to-refresh and load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        // isFinished overrides the returned cursor with -1, so onLoadMore only ends
                        // its indicator until a refresh resets it to 0.
                        nextSeq = result.getNextSeq();
                        if (result.isFinished()) {
                            nextSeq = -1;
                        }

                        List<ConversationInfo> dataSource = ConversationUtils.convertV2TIMConversationList(result.getConversationList());
                        if (seq != 0) {
                            // Later pages put the current list in front of the new page; for
                            // example, 10 shown items plus a 10-item page become a 20-item list.
                            dataSource.addAll(0, adapter.mDataSource);
                        }
                        adapter.onDataSourceChanged(dataSource);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // nextSeq is left unchanged on error, so the next load-more asks for the
                        // same page again.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
    }

    /**
     * Replaces each changed conversation in dataSource with its new copy, found by a linear scan
     * on conversation ID, and keeps the copy's earlier status type when the new one has 0. It
     * records each copy's old index, re-sorts the list and hands it to the adapter. It then
     * notifies the span from the smallest to the largest of the old and new indexes; for example,
     * an item at index 5 that sorts to index 0 gives first 0, last 5 and 6 items.
     */
    private void refreshChangedInfo(List<ConversationInfo> dataSource, ArrayList<ConversationInfo> conversationsChangedInfo) {
        Collections.sort(conversationsChangedInfo);
        // Keyed by the changed copy itself, so the later lookup only succeeds for entries that
        // were found and replaced in the scan below.
        Map<ConversationInfo, Integer> changedIndexMap = new HashMap<>();
        for (int i = 0; i < conversationsChangedInfo.size(); i++) {
            ConversationInfo changeInfo = conversationsChangedInfo.get(i);
            for (int j = 0; j < dataSource.size(); j++) {
                ConversationInfo originChangeInfo = dataSource.get(j);
                if (originChangeInfo.getConversationId().equals(changeInfo.getConversationId())) {
                    // Keep the previous status type when the changed entry has none
                    if (changeInfo.getStatusType() == 0) {
                        changeInfo.setStatusType(originChangeInfo.getStatusType());
                    }
                    dataSource.set(j, changeInfo);
                    changedIndexMap.put(changeInfo, j);
                    break;
                }
            }
        }
        if (adapter != null) {
            Collections.sort(dataSource);
            adapter.onDataSourceChanged(dataSource);
            int firstChangedPos = Integer.MAX_VALUE;
            int lastChangedPos = Integer.MIN_VALUE;
            for (ConversationInfo changeInfo : conversationsChangedInfo) {
                Integer originIndex = changedIndexMap.get(changeInfo);
                if (originIndex == null) {
                    continue;
                }
                int origin = originIndex;
                int current = dataSource.indexOf(changeInfo);
                if (current != -1) {
                    firstChangedPos = Math.min(firstChangedPos, Math.min(origin, current));
                    lastChangedPos = Math.max(lastChangedPos, Math.max(origin, current));
                }
            }
            // When first equals last the formula also gives 1. When no changed entry was found,
            // first stays MAX_VALUE and last stays MIN_VALUE, and the check below skips the
            // notification.
            int itemNum = firstChangedPos == lastChangedPos ? 1 : lastChangedPos - firstChangedPos + 1;
            if (itemNum > 0 && lastChangedPos >= firstChangedPos) {
                adapter.onItemRangeChanged(firstChangedPos, itemNum);
            }
        }
    }

}
