/*
 * Binds the item_give layout: a RelativeLayout root with a RadioButton, a FrameLayout, a
 * RoundedImageView, an ImageView and a TextView. Both inflate overloads hand the new tree to bind.
 * bind resolves the five children by id and builds the binding only if all of them exist.
 * Otherwise it throws NullPointerException with the missing view's resource name.
 */
package com.dorrivik.heyichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivik.heyichat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemGiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton ckb;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final RoundedImageView headImg;

  @NonNull
  public final ImageView iconFrame;

  @NonNull
  public final TextView nickName;

  /**
   * Private, so a binding exists only after bind has found all five children.
   */
  private ItemGiveBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton ckb,
      @NonNull FrameLayout fl, @NonNull RoundedImageView headImg, @NonNull ImageView iconFrame,
      @NonNull TextView nickName) {
    this.rootView = rootView;
    this.ckb = ckb;
    this.fl = fl;
    this.headImg = headImg;
    this.iconFrame = iconFrame;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the item root itself. A true attachToParent then adds the root by
    // hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_give, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run ckb, fl, headImg, iconFrame, nickName, and each stores its id first. If only
    // iconFrame is absent, the first three succeed and the message names iconFrame.
    missingId: {
      id = R.id.ckb;
      RadioButton ckb = ViewBindings.findChildViewById(rootView, id);
      if (ckb == null) {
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

      // The cast needs a RelativeLayout root, and it is checked only after all five lookups pass.
      return new ItemGiveBinding((RelativeLayout) rootView, ckb, fl, headImg, iconFrame, nickName);
    }
    // getResourceName resolves the id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
