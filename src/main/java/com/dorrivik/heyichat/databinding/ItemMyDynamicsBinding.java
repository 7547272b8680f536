/*
 * Holds typed references to the views of the item_my_dynamics layout: a text body, a JzvdStd video
 * player, a RecyclerView, one ImageView and two more TextViews under a LinearLayout root. Both
 * inflate forms inflate the layout and hand the root to bind. bind looks up each child by id and
 * builds the instance. The constructor is private, so bind is the only way to get one. A missing
 * child stops bind with an exception naming that id, so this class and the layout must keep the
 * same ids.
 */
package com.dorrivik.heyichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.dorrivik.heyichat.R;

public final class ItemMyDynamicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView signleImg;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvTime;

  private ItemMyDynamicsBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull JzvdStd jzVideo, @NonNull RecyclerView recycler, @NonNull ImageView signleImg,
      @NonNull TextView tvData, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.content = content;
    this.jzVideo = jzVideo;
    this.recycler = recycler;
    this.signleImg = signleImg;
    this.tvData = tvData;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but inflate never attaches the root here; attaching is
    // done by hand below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_my_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDynamicsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the missing id,
    // which the code after the block turns into the error message.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.jzVideo;
      JzvdStd jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.signleImg;
      ImageView signleImg = ViewBindings.findChildViewById(rootView, id);
      if (signleImg == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemMyDynamicsBinding((LinearLayout) rootView, content, jzVideo, recycler,
          signleImg, tvData, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
