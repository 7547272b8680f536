/*
 * Binds the item_home layout's LinearLayout root to ten typed children. Among them are four
 * RoundedImageViews from the makeramen library, a FrameLayout, an ImageView and four TextViews.
 * The inflate methods inflate the layout and call bind, which requires all ten children. bind
 * stops at the first one missing and throws a NullPointerException with its resource name. A
 * successful bind returns an instance that keeps these references unchanged.
 */
package com.dorrivik.heyichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivik.heyichat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView bottomImg;

  @NonNull
  public final RoundedImageView bottomImg2;

  @NonNull
  public final RoundedImageView bottomImg3;

  @NonNull
  public final FrameLayout cardTochat;

  @NonNull
  public final TextView content;

  @NonNull
  public final RoundedImageView headImg;

  @NonNull
  public final ImageView iconFrame;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView tochat;

  /**
   * Reached only from bind, once all ten lookups have returned non-null views.
   */
  private ItemHomeBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView bottomImg,
      @NonNull RoundedImageView bottomImg2, @NonNull RoundedImageView bottomImg3,
      @NonNull FrameLayout cardTochat, @NonNull TextView content, @NonNull RoundedImageView headImg,
      @NonNull ImageView iconFrame, @NonNull TextView nickName, @NonNull TextView state,
      @NonNull TextView tochat) {
    this.rootView = rootView;
    this.bottomImg = bottomImg;
    this.bottomImg2 = bottomImg2;
    this.bottomImg3 = bottomImg3;
    this.cardTochat = cardTochat;
    this.content = content;
    this.headImg = headImg;
    this.iconFrame = iconFrame;
    this.nickName = nickName;
    this.state = state;
    this.tochat = tochat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the item root. The caller
    // decides attachment through attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, from bottomImg through tochat. id is updated before each
    // search, so the exception names the earliest missing view in that sequence.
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

      // The id card_tochat maps to the field cardTochat.
      id = R.id.card_tochat;
      FrameLayout cardTochat = ViewBindings.findChildViewById(rootView, id);
      if (cardTochat == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tochat;
      TextView tochat = ViewBindings.findChildViewById(rootView, id);
      if (tochat == null) {
        break missingId;
      }

      // All ten views were found. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemHomeBinding((LinearLayout) rootView, bottomImg, bottomImg2, bottomImg3,
          cardTochat, content, headImg, iconFrame, nickName, state, tochat);
    }
    // Resolves the failing numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
