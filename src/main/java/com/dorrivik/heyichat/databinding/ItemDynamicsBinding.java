/*
 * Binds the item_dynamics layout, a RelativeLayout root with sixteen required children: text
 * views, image views, two FrameLayouts, a RecyclerView, a JzvdStd video player and a plain View.
 * The inflate overloads build the tree and defer to bind. bind resolves each child by id in a
 * fixed order and either returns a binding with all sixteen fields set or throws naming the first
 * missing id. The constructor is private, so holders of this class can rely on every public field
 * being non-null.
 */
package com.dorrivik.heyichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.dorrivik.heyichat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemDynamicsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView follow;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final RoundedImageView headImg;

  @NonNull
  public final ImageView iconFrame;

  /**
   * Holds the JzvdStd player directly, so callers reach its API without casting.
   */
  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final FrameLayout layout;

  /**
   * Typed only as View, so any widget under this id is accepted and callers get no narrower type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RoundedImageView signleImg;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView toChat;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView zan;

  /**
   * Parameter order follows field order. Swapping two same-typed arguments, such as two of the
   * TextViews, would still compile and silently bind the wrong views.
   */
  private ItemDynamicsBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull FrameLayout fl, @NonNull TextView follow, @NonNull ImageView gift,
      @NonNull RoundedImageView headImg, @NonNull ImageView iconFrame, @NonNull JzvdStd jzVideo,
      @NonNull FrameLayout layout, @NonNull View line, @NonNull TextView nickName,
      @NonNull RecyclerView recycler, @NonNull RoundedImageView signleImg, @NonNull TextView text,
      @NonNull TextView toChat, @NonNull TextView tvData, @NonNull TextView zan) {
    this.rootView = rootView;
    this.content = content;
    this.fl = fl;
    this.follow = follow;
    this.gift = gift;
    this.headImg = headImg;
    this.iconFrame = iconFrame;
    this.jzVideo = jzVideo;
    this.layout = layout;
    this.line = line;
    this.nickName = nickName;
    this.recycler = recycler;
    this.signleImg = signleImg;
    this.text = text;
    this.toChat = toChat;
    this.tvData = tvData;
    this.zan = zan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the item's own root is returned. When attachToParent is true, the root is
    // added by hand and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Sixteen lookups run in sequence, content first and zan last, and each sets id before
    // searching. A missing zan is reported only after the other fifteen have been found. When
    // several views are absent, the earliest in this order is named.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.gift;
      ImageView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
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

      id = R.id.jzVideo;
      // The assignment narrows the found view to JzvdStd. A different widget type under jzVideo
      // fails here with ClassCastException rather than a missing-id error.
      JzvdStd jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.signleImg;
      RoundedImageView signleImg = ViewBindings.findChildViewById(rootView, id);
      if (signleImg == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toChat;
      TextView toChat = ViewBindings.findChildViewById(rootView, id);
      if (toChat == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.zan;
      TextView zan = ViewBindings.findChildViewById(rootView, id);
      if (zan == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The root must be a RelativeLayout.
      return new ItemDynamicsBinding((RelativeLayout) rootView, content, fl, follow, gift, headImg,
          iconFrame, jzVideo, layout, line, nickName, recycler, signleImg, text, toChat, tvData,
          zan);
    }
    // The name is resolved from the id left by the last assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
