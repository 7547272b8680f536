/*
 * Binds the item_blacklist layout: a ConstraintLayout root with nine required children, among them
 * three bottom RoundedImageViews, a head image, an icon ImageView and three TextViews. inflate
 * creates the view tree and passes it to bind, and only bind resolves children. A tree obtained
 * elsewhere must therefore carry all nine ids. Any absent child aborts the whole binding rather
 * than leaving a field null, so every field of a constructed instance is set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivik.heyichat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBlacklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView bottomImg;

  @NonNull
  public final RoundedImageView bottomImg2;

  @NonNull
  public final RoundedImageView bottomImg3;

  @NonNull
  public final TextView content;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final RoundedImageView headImg;

  @NonNull
  public final ImageView iconFrame;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView time;

  /**
   * Private, so the only way to obtain an instance is through bind, after all nine lookups
   * succeed.
   */
  private ItemBlacklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView bottomImg, @NonNull RoundedImageView bottomImg2,
      @NonNull RoundedImageView bottomImg3, @NonNull TextView content, @NonNull FrameLayout fl,
      @NonNull RoundedImageView headImg, @NonNull ImageView iconFrame,
      @NonNull TextView nickName, @NonNull TextView time) {
    this.rootView = rootView;
    this.bottomImg = bottomImg;
    this.bottomImg2 = bottomImg2;
    this.bottomImg3 = bottomImg3;
    this.content = content;
    this.fl = fl;
    this.headImg = headImg;
    this.iconFrame = iconFrame;
    this.nickName = nickName;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated item root as the return value. Attaching happens afterwards
    // only when asked, and parent must then not be null.
    View root = inflater.inflate(R.layout.item_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlacklistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in a fixed order from bottomImg to time, and each stores its id before
    // searching. The first null breaks out. If both content and time are missing, only content is
    // reported, and time is never searched.
    missingId: {
      id = R.id.bottomImg;
      RoundedImageView bottomImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg == null) {
        break missingId;
      }

      id = R.id.bottomImg2;
      RoundedImageView bottomImg2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg2 == null) {
        break missingId;
      }

      id = R.id.bottomImg3;
      RoundedImageView bottomImg3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg3 == null) {
        break missingId;
      }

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

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. A different root type throws
      // ClassCastException, and only after all nine lookups have already passed.
      return new ItemBlacklistBinding((ConstraintLayout) rootView, bottomImg, bottomImg2, bottomImg3,
          content, fl, headImg, iconFrame, nickName, time);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
