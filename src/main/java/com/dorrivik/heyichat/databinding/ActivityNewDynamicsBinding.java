/*
 * Binds R.layout.activity_new_dynamics under a RelativeLayout root: a RecyclerView inside a
 * SmartRefreshLayout's id set, an ImageView, and two TextViews. The inflate overloads create the
 * tree and hand it to bind. bind checks the five ids one after another and stops at the first
 * absent view with a NullPointerException carrying that view's resource name. Fields are final and
 * set once, so the binding always reflects the tree it was built from.
 */
package com.dorrivik.heyichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivik.heyichat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNewDynamicsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView release;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvNoData;

  /**
   * Only bind calls this, so no field can be null once an instance exists.
   */
  private ActivityNewDynamicsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView release, @NonNull TextView submit, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.release = release;
    this.submit = submit;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and not attaching; the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns this layout's root itself, not the
    // parent. Attachment is handled by the next lines.
    View root = inflater.inflate(R.layout.activity_new_dynamics, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewDynamicsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run recycler, refreshLayout, release, submit, tvNoData. A null at any step jumps
    // past the constructor call to the error path.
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

      id = R.id.release;
      ImageView release = ViewBindings.findChildViewById(rootView, id);
      if (release == null) {
        break missingId;
      }

      // submit is looked up as a TextView, so the view with this id must be a TextView or a
      // subclass for the assignment to hold.
      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a RelativeLayout.
      return new ActivityNewDynamicsBinding((RelativeLayout) rootView, recycler, refreshLayout,
          release, submit, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
