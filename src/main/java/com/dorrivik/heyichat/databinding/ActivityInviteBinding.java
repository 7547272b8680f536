/*
 * Binds the activity_invite layout to eight required children, among them a list, a refresh
 * layout, a tab control and several text views. Inflate builds the view tree and passes its root
 * to bind. Bind fetches each child by id in declaration order. A complete set becomes a new
 * instance with final fields; the first missing child aborts the lookup with an exception naming
 * its id. The tab field uses the SegmentTabLayout class from the app's own view package.
 */
package com.dorrivik.heyichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.view.SegmentTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button submit;

  /**
   * Typed with com.dorrivik.heyichat.view.SegmentTabLayout; a view with this id that is a
   * different class fails with ClassCastException in bind.
   */
  @NonNull
  public final SegmentTabLayout tab;

  @NonNull
  public final TextView text;

  /**
   * Field names are the camel-case forms of the layout ids, so id tv_allshouyi becomes tvAllshouyi
   * and tv_shouyi becomes tvShouyi.
   */
  @NonNull
  public final TextView tvAllshouyi;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvShouyi;

  private ActivityInviteBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Button submit,
      @NonNull SegmentTabLayout tab, @NonNull TextView text, @NonNull TextView tvAllshouyi,
      @NonNull TextView tvNoData, @NonNull TextView tvShouyi) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.submit = submit;
    this.tab = tab;
    this.text = text;
    this.tvAllshouyi = tvAllshouyi;
    this.tvNoData = tvNoData;
    this.tvShouyi = tvShouyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested. When attachToParent is true, parent must
    // be non-null, since addView is called on it afterward.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error path can report it after a break.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tab;
      SegmentTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The ids here mix snake case such as tv_allshouyi with camel case such as tvNoData.
      // Renaming one in the layout also renames the R.id constant used here.
      id = R.id.tv_allshouyi;
      TextView tvAllshouyi = ViewBindings.findChildViewById(rootView, id);
      if (tvAllshouyi == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_shouyi;
      TextView tvShouyi = ViewBindings.findChildViewById(rootView, id);
      if (tvShouyi == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new ActivityInviteBinding((LinearLayout) rootView, recycler, refreshLayout, submit,
          tab, text, tvAllshouyi, tvNoData, tvShouyi);
    }
    // The resource name of the failed id goes into the message. For example, a missing tv_shouyi
    // yields a name ending in id/tv_shouyi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
