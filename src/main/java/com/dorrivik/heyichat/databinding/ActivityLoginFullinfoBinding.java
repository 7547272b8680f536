/*
 * Binds the activity_login_fullinfo layout to six required children, among them a
 * RoundedImageView, two text fields, a RadioButton and a button. Inflate builds the view tree and
 * hands its root to bind. Bind looks up each id in declaration order. It returns an instance with
 * all six children, or throws at the first missing id with that id's resource name.
 */
package com.dorrivik.heyichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivik.heyichat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityLoginFullinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView birthy;

  /**
   * Typed as RoundedImageView, so the layout's headImg view must be that class or a subclass of
   * it.
   */
  @NonNull
  public final RoundedImageView headImg;

  @NonNull
  public final EditText nickName;

  /**
   * Id radiogroup_one is bound as a RadioButton; the view with that id must be a RadioButton or
   * bind throws ClassCastException.
   */
  @NonNull
  public final RadioButton radiogroupOne;

  @NonNull
  public final EditText signTxt;

  @NonNull
  public final Button submit;

  private ActivityLoginFullinfoBinding(@NonNull LinearLayout rootView, @NonNull TextView birthy,
      @NonNull RoundedImageView headImg, @NonNull EditText nickName,
      @NonNull RadioButton radiogroupOne, @NonNull EditText signTxt, @NonNull Button submit) {
    this.rootView = rootView;
    this.birthy = birthy;
    this.headImg = headImg;
    this.nickName = nickName;
    this.radiogroupOne = radiogroupOne;
    this.signTxt = signTxt;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginFullinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginFullinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.activity_login_fullinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginFullinfoBinding bind(@NonNull View rootView) {
    // The most recent id is kept so the error path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.birthy;
      TextView birthy = ViewBindings.findChildViewById(rootView, id);
      if (birthy == null) {
        break missingId;
      }

      id = R.id.headImg;
      RoundedImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.nickName;
      EditText nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // Six lookups in declaration order; for example, if radiogroup_one and submit are both
      // absent, only radiogroup_one is reported.
      id = R.id.radiogroup_one;
      RadioButton radiogroupOne = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupOne == null) {
        break missingId;
      }

      id = R.id.signTxt;
      EditText signTxt = ViewBindings.findChildViewById(rootView, id);
      if (signTxt == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityLoginFullinfoBinding((LinearLayout) rootView, birthy, headImg, nickName,
          radiogroupOne, signTxt, submit);
    }
    // Only reached via break; the message names the failed resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
