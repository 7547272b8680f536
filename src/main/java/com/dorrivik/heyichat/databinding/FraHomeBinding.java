/*
 * Binds the fra_home layout to typed fields. inflate builds the view tree and hands its root to
 * bind. bind looks up thirteen required child views by id and passes them, with the
 * ConstraintLayout root, to the private constructor. The result is one holder whose public fields
 * point at banner, recycler, refreshLayout, the tab1 and tab2 groups, tvNoData and the rest. A
 * missing id stops bind with a NullPointerException naming that id, and a root of another type
 * fails the cast with a ClassCastException.
 */
package com.dorrivik.heyichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivik.heyichat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class FraHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private because getRoot exposes it under the ViewBinding
   * contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final ImageView myshop;

  @NonNull
  public final ImageView mywallet;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout tab1;

  @NonNull
  public final ImageView tab1Bg;

  @NonNull
  public final TextView tab1Title;

  @NonNull
  public final FrameLayout tab2;

  @NonNull
  public final ImageView tab2Bg;

  @NonNull
  public final TextView tab2Title;

  @NonNull
  public final TextView tvNoData;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each field is non-null and
   * fixed for the life of the binding.
   */
  private FraHomeBinding(@NonNull ConstraintLayout rootView, @NonNull BannerViewPager banner,
      @NonNull LinearLayoutCompat layout, @NonNull ImageView myshop, @NonNull ImageView mywallet,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FrameLayout tab1, @NonNull ImageView tab1Bg, @NonNull TextView tab1Title,
      @NonNull FrameLayout tab2, @NonNull ImageView tab2Bg, @NonNull TextView tab2Title,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.banner = banner;
    this.layout = layout;
    this.myshop = myshop;
    this.mywallet = mywallet;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tab1 = tab1;
    this.tab1Bg = tab1Bg;
    this.tab1Title = tab1Title;
    this.tab2 = tab2;
    this.tab2Bg = tab2Bg;
    this.tab2Title = tab2Title;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FraHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must attach getRoot() itself when
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // rather than the new root and bind would search the wrong view. A non-null parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.fra_home, parent, false);
    // Attaching happens here instead. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id holding the missing view's id,
    // so reaching the return means all thirteen were found. The label and the later String local
    // share a name without clashing, because labels live in their own namespace.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the descendants of rootView, not rootView itself. The
      // assignment casts to the declared type, so a view of another class at this id throws
      // ClassCastException instead of taking the missing-id path.
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.myshop;
      ImageView myshop = ViewBindings.findChildViewById(rootView, id);
      if (myshop == null) {
        break missingId;
      }

      id = R.id.mywallet;
      ImageView mywallet = ViewBindings.findChildViewById(rootView, id);
      if (mywallet == null) {
        break missingId;
      }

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

      id = R.id.tab1;
      FrameLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab1_bg;
      ImageView tab1Bg = ViewBindings.findChildViewById(rootView, id);
      if (tab1Bg == null) {
        break missingId;
      }

      id = R.id.tab1_title;
      TextView tab1Title = ViewBindings.findChildViewById(rootView, id);
      if (tab1Title == null) {
        break missingId;
      }

      id = R.id.tab2;
      FrameLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab2_bg;
      ImageView tab2Bg = ViewBindings.findChildViewById(rootView, id);
      if (tab2Bg == null) {
        break missingId;
      }

      id = R.id.tab2_title;
      TextView tab2Title = ViewBindings.findChildViewById(rootView, id);
      if (tab2Title == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new FraHomeBinding((ConstraintLayout) rootView, banner, layout, myshop, mywallet,
          recycler, refreshLayout, tab1, tab1Bg, tab1Title, tab2, tab2Bg, tab2Title, tvNoData);
    }
    // getResourceName returns a package:id/entry string. For example, the string ends in id/banner
    // when the first lookup fails, so the message names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
