/*
 * Binds the activity_match layout to nine required children: four RoundedImageViews, two
 * ImageViews, a LinearLayout, a Button and a TextView. Inflate builds the view tree and hands its
 * root to bind. Bind searches for each id in declaration order. If all nine are found, it returns
 * an instance with final fields for them; otherwise it throws a NullPointerException carrying the
 * resource name of the first id that was missing.
 */
package com.dorrivik.heyichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivik.heyichat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * headImg through headImg3 are all RoundedImageView, so the layout's views with these ids must
   * be that class or a subclass of it.
   */
  @NonNull
  public final RoundedImageView headImg;

  @NonNull
  public final RoundedImageView headImg1;

  @NonNull
  public final RoundedImageView headImg2;

  @NonNull
  public final RoundedImageView headImg3;

  /**
   * Id iv_wave_1 maps to field ivWave1 and iv_wave_2 to ivWave2, following the snake-to-camel
   * naming of the other fields.
   */
  @NonNull
  public final ImageView ivWave1;

  @NonNull
  public final ImageView ivWave2;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView text;

  /**
   * Parameters follow the field order. Adding or removing a child means changing this signature,
   * the assignments and the call in bind together.
   */
  private ActivityMatchBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView headImg,
      @NonNull RoundedImageView headImg1, @NonNull RoundedImageView headImg2,
      @NonNull RoundedImageView headImg3, @NonNull ImageView ivWave1, @NonNull ImageView ivWave2,
      @NonNull LinearLayout ll, @NonNull Button submit, @NonNull TextView text) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.headImg1 = headImg1;
    this.headImg2 = headImg2;
    this.headImg3 = headImg3;
    this.ivWave1 = ivWave1;
    this.ivWave2 = ivWave2;
    this.ll = ll;
    this.submit = submit;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.activity_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so a break always leaves it naming the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.headImg;
      RoundedImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.headImg1;
      RoundedImageView headImg1 = ViewBindings.findChildViewById(rootView, id);
      if (headImg1 == null) {
        break missingId;
      }

      id = R.id.headImg2;
      RoundedImageView headImg2 = ViewBindings.findChildViewById(rootView, id);
      if (headImg2 == null) {
        break missingId;
      }

      id = R.id.headImg3;
      RoundedImageView headImg3 = ViewBindings.findChildViewById(rootView, id);
      if (headImg3 == null) {
        break missingId;
      }

      // Nine lookups stop at the first miss; for example, if iv_wave_1 and text are both absent,
      // only iv_wave_1 is reported.
      id = R.id.iv_wave_1;
      ImageView ivWave1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWave1 == null) {
        break missingId;
      }

      id = R.id.iv_wave_2;
      ImageView ivWave2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWave2 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every child
      // was found.
      return new ActivityMatchBinding((LinearLayout) rootView, headImg, headImg1, headImg2,
          headImg3, ivWave1, ivWave2, ll, submit, text);
    }
    // Only reached via break. The message carries the failed id's resource name, such as one
    // ending in id/headImg2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
