/*
 * Binds R.layout.activity_my_dynamics to ten typed view fields under a RelativeLayout root. Either
 * inflate overload creates the tree, optionally attaches it to a parent, and always ends in bind.
 * bind looks up each id in turn and builds the instance only once every view is found. That makes
 * each public field a non-null view that belongs to the tree returned by getRoot.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyDynamicsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView coverImg;

  /**
   * Typed as RoundedImageView from com.makeramen, not a plain ImageView, so callers can use that
   * class's own API without casting.
   */
  @NonNull
  public final RoundedImageView headImg;

  @NonNull
  public final ImageView iconFrame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView release;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so bind is the only way an instance is made; every argument has already passed its
   * null check there.
   */
  private ActivityMyDynamicsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView coverImg, @NonNull RoundedImageView headImg, @NonNull ImageView iconFrame,
      @NonNull ImageView image, @NonNull TextView nickName, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView release,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.coverImg = coverImg;
    this.headImg = headImg;
    this.iconFrame = iconFrame;
    this.image = image;
    this.nickName = nickName;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.release = release;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below, which keeps
    // the return value the inflated root even when attaching.
    View root = inflater.inflate(R.layout.activity_my_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDynamicsBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order, from backImg through tvNoData. The first one that comes back
    // null ends the block, and later ids are not checked.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.coverImg;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.headImg;
      RoundedImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.iconFrame;
      ImageView iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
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

      id = R.id.release;
      ImageView release = ViewBindings.findChildViewById(rootView, id);
      if (release == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded. The argument order must match the constructor,
      // where two neighbouring ImageView parameters could be swapped without a compile error.
      return new ActivityMyDynamicsBinding((RelativeLayout) rootView, backImg, coverImg, headImg,
          iconFrame, image, nickName, recycler, refreshLayout, release, tvNoData);
    }
    // For example, if nickName is absent, id still equals R.id.nickName. The message becomes
    // "Missing required view with ID: " followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
