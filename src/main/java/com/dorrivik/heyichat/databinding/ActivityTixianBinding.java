/*
 * Binds the activity_tixian layout's LinearLayout root to five typed child views: four TextViews
 * and an EditText named numTixian. The inflate paths create the view tree and delegate to bind.
 * bind requires every child and stops at the first one it cannot find, naming it in a
 * NullPointerException. A successful call returns an instance whose public fields are final and
 * never null.
 */
package com.dorrivik.heyichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivik.heyichat.R;

public final class ActivityTixianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankCard;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView numAll;

  @NonNull
  public final EditText numTixian;

  @NonNull
  public final TextView submit;

  /**
   * Only bind calls this, after confirming each view exists.
   */
  private ActivityTixianBinding(@NonNull LinearLayout rootView, @NonNull TextView bankCard,
      @NonNull TextView info, @NonNull TextView numAll, @NonNull EditText numTixian,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.bankCard = bankCard;
    this.info = info;
    this.numAll = numAll;
    this.numTixian = numTixian;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTixianBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTixianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView separately keeps the returned view the layout
    // root. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_tixian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTixianBinding bind(@NonNull View rootView) {
    int id;
    // The checks run bankCard, info, num_all, num_tixian, submit; if both info and submit are
    // missing, info is reported.
    missingId: {
      id = R.id.bankCard;
      TextView bankCard = ViewBindings.findChildViewById(rootView, id);
      if (bankCard == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The snake-case ids num_all and num_tixian map to the camel-case fields numAll and
      // numTixian.
      id = R.id.num_all;
      TextView numAll = ViewBindings.findChildViewById(rootView, id);
      if (numAll == null) {
        break missingId;
      }

      id = R.id.num_tixian;
      EditText numTixian = ViewBindings.findChildViewById(rootView, id);
      if (numTixian == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityTixianBinding((LinearLayout) rootView, bankCard, info, numAll, numTixian,
          submit);
    }
    // Looks up the name of the failing id so the thrown message shows it instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
