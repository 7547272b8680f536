/*
 * Holds typed references to the views of the activity_profile_edit layout, so callers can reach
 * them without repeated lookups. A caller gets an instance only through inflate or bind. inflate
 * builds the view tree from the layout and passes its root to bind. bind finds each required child
 * by id and hands them all to the private constructor. The first id that cannot be found stops
 * bind with a NullPointerException naming that id, so a returned binding never has a null field.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivik.heyichat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityProfileEditBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts its argument to NestedScrollView, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found under R.id.headImg. The layout element must be a RoundedImageView or a subclass, or the
   * assignment in bind throws ClassCastException instead of the missing-id message.
   */
  @NonNull
  public final RoundedImageView headImg;

  @NonNull
  public final ImageView image;

  /**
   * rlProfile and the eleven numbered rlProfile fields are RelativeLayouts found under rl_profile
   * and rl_profile1 through rl_profile11. Each field number matches the number in its id.
   */
  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final RelativeLayout rlProfile1;

  @NonNull
  public final RelativeLayout rlProfile10;

  @NonNull
  public final RelativeLayout rlProfile11;

  @NonNull
  public final RelativeLayout rlProfile2;

  @NonNull
  public final RelativeLayout rlProfile3;

  @NonNull
  public final RelativeLayout rlProfile4;

  @NonNull
  public final RelativeLayout rlProfile5;

  @NonNull
  public final RelativeLayout rlProfile6;

  @NonNull
  public final RelativeLayout rlProfile7;

  @NonNull
  public final RelativeLayout rlProfile8;

  @NonNull
  public final RelativeLayout rlProfile9;

  /**
   * tvProfile1 to tvProfile11 are TextViews found under tv_profile1 through tv_profile11, with the
   * same number pairing. Any TextView subclass in the layout also passes the type check.
   */
  @NonNull
  public final TextView tvProfile1;

  @NonNull
  public final TextView tvProfile10;

  @NonNull
  public final TextView tvProfile11;

  @NonNull
  public final TextView tvProfile2;

  @NonNull
  public final TextView tvProfile3;

  @NonNull
  public final TextView tvProfile4;

  @NonNull
  public final TextView tvProfile5;

  @NonNull
  public final TextView tvProfile6;

  @NonNull
  public final TextView tvProfile7;

  @NonNull
  public final TextView tvProfile8;

  @NonNull
  public final TextView tvProfile9;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The parameters follow the same order as the lookups in bind.
   */
  private ActivityProfileEditBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundedImageView headImg, @NonNull ImageView image,
      @NonNull RelativeLayout rlProfile, @NonNull RelativeLayout rlProfile1,
      @NonNull RelativeLayout rlProfile10, @NonNull RelativeLayout rlProfile11,
      @NonNull RelativeLayout rlProfile2, @NonNull RelativeLayout rlProfile3,
      @NonNull RelativeLayout rlProfile4, @NonNull RelativeLayout rlProfile5,
      @NonNull RelativeLayout rlProfile6, @NonNull RelativeLayout rlProfile7,
      @NonNull RelativeLayout rlProfile8, @NonNull RelativeLayout rlProfile9,
      @NonNull TextView tvProfile1, @NonNull TextView tvProfile10, @NonNull TextView tvProfile11,
      @NonNull TextView tvProfile2, @NonNull TextView tvProfile3, @NonNull TextView tvProfile4,
      @NonNull TextView tvProfile5, @NonNull TextView tvProfile6, @NonNull TextView tvProfile7,
      @NonNull TextView tvProfile8, @NonNull TextView tvProfile9) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.image = image;
    this.rlProfile = rlProfile;
    this.rlProfile1 = rlProfile1;
    this.rlProfile10 = rlProfile10;
    this.rlProfile11 = rlProfile11;
    this.rlProfile2 = rlProfile2;
    this.rlProfile3 = rlProfile3;
    this.rlProfile4 = rlProfile4;
    this.rlProfile5 = rlProfile5;
    this.rlProfile6 = rlProfile6;
    this.rlProfile7 = rlProfile7;
    this.rlProfile8 = rlProfile8;
    this.rlProfile9 = rlProfile9;
    this.tvProfile1 = tvProfile1;
    this.tvProfile10 = tvProfile10;
    this.tvProfile11 = tvProfile11;
    this.tvProfile2 = tvProfile2;
    this.tvProfile3 = tvProfile3;
    this.tvProfile4 = tvProfile4;
    this.tvProfile5 = tvProfile5;
    this.tvProfile6 = tvProfile6;
    this.tvProfile7 = tvProfile7;
    this.tvProfile8 = tvProfile8;
    this.tvProfile9 = tvProfile9;
  }

  /**
   * Returns the same root that bind received, typed as NestedScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the XML layout parameters of the root element are not turned into
   * LayoutParams and nothing is attached.
   */
  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent only
    // supplies layout parameters, and the attach is done by hand below. bind then runs on the same
    // root either way.
    View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to an already inflated tree without inflating anything. rootView must be a
   * NestedScrollView holding every id looked up below, or this throws.
   */
  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id on exactly the missing
    // view. The lookups sort ids as text, so rl_profile10 and rl_profile11 are checked before
    // rl_profile2. If both rl_profile10 and rl_profile2 were absent, rl_profile10 is the one
    // reported.
    missingId: {
      id = R.id.headImg;
      // The search covers only the tree under rootView, so the same id in an unrelated layout
      // never interferes.
      RoundedImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rl_profile;
      RelativeLayout rlProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile == null) {
        break missingId;
      }

      id = R.id.rl_profile1;
      RelativeLayout rlProfile1 = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile1 == null) {
        break missingId;
      }

      id = R.id.rl_profile10;
      RelativeLayout rlProfile10 = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile10 == null) {
        break missingId;
      }

      id = R.id.rl_profile11;
      RelativeLayout rlProfile11 = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile11 == null) {
        break missingId;
      }

      id = R.id.rl_profile2;
      RelativeLayout rlProfile2 = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile2 == null) {
        break missingId;
      }

      id = R.id.rl_profile3;
      RelativeLayout rlProfile3 = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile3 == null) {
        break missingId;
      }

      id = R.id.rl_profile4;
      RelativeLayout rlProfile4 = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile4 == null) {
        break missingId;
      }

      id = R.id.rl_profile5;
      RelativeLayout rlProfile5 = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile5 == null) {
        break missingId;
      }

      id = R.id.rl_profile6;
      RelativeLayout rlProfile6 = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile6 == null) {
        break missingId;
      }

      id = R.id.rl_profile7;
      RelativeLayout rlProfile7 = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile7 == null) {
        break missingId;
      }

      id = R.id.rl_profile8;
      RelativeLayout rlProfile8 = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile8 == null) {
        break missingId;
      }

      id = R.id.rl_profile9;
      RelativeLayout rlProfile9 = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile9 == null) {
        break missingId;
      }

      id = R.id.tv_profile1;
      TextView tvProfile1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile1 == null) {
        break missingId;
      }

      id = R.id.tv_profile10;
      TextView tvProfile10 = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile10 == null) {
        break missingId;
      }

      id = R.id.tv_profile11;
      TextView tvProfile11 = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile11 == null) {
        break missingId;
      }

      id = R.id.tv_profile2;
      TextView tvProfile2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile2 == null) {
        break missingId;
      }

      id = R.id.tv_profile3;
      TextView tvProfile3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile3 == null) {
        break missingId;
      }

      id = R.id.tv_profile4;
      TextView tvProfile4 = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile4 == null) {
        break missingId;
      }

      id = R.id.tv_profile5;
      TextView tvProfile5 = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile5 == null) {
        break missingId;
      }

      id = R.id.tv_profile6;
      TextView tvProfile6 = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile6 == null) {
        break missingId;
      }

      id = R.id.tv_profile7;
      TextView tvProfile7 = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile7 == null) {
        break missingId;
      }

      id = R.id.tv_profile8;
      TextView tvProfile8 = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile8 == null) {
        break missingId;
      }

      id = R.id.tv_profile9;
      TextView tvProfile9 = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile9 == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned views. The root cast happens here,
      // after the child checks, so a missing child is reported before a wrong root type.
      return new ActivityProfileEditBinding((NestedScrollView) rootView, headImg, image, rlProfile,
          rlProfile1, rlProfile10, rlProfile11, rlProfile2, rlProfile3, rlProfile4, rlProfile5,
          rlProfile6, rlProfile7, rlProfile8, rlProfile9, tvProfile1, tvProfile10, tvProfile11,
          tvProfile2, tvProfile3, tvProfile4, tvProfile5, tvProfile6, tvProfile7, tvProfile8,
          tvProfile9);
    }
    // Turns the int id into its resource name, so the message for a missing tv_profile3 ends in
    // id/tv_profile3 rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind and inflate never return null, so callers need no null check on the
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
