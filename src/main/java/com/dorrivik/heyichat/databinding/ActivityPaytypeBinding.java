/*
 * Binds R.layout.activity_paytype: a LinearLayout root with three TextViews and a RadioGroup.
 * inflate produces the views and bind resolves the four ids in turn. bind either returns a binding
 * where every field is a non-null view, or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.dorrivik.heyichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivik.heyichat.R;

public final class ActivityPaytypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderCode;

  @NonNull
  public final TextView priceTv;

  /**
   * A RadioGroup, so the choice among its buttons is read through this view.
   */
  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final TextView submit;

  /**
   * Private constructor; bind is the sole creator and passes views only after each null check.
   */
  private ActivityPaytypeBinding(@NonNull LinearLayout rootView, @NonNull TextView orderCode,
      @NonNull TextView priceTv, @NonNull RadioGroup radiogroup, @NonNull TextView submit) {
    this.rootView = rootView;
    this.orderCode = orderCode;
    this.priceTv = priceTv;
    this.radiogroup = radiogroup;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaytypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the layout params come from nothing but the inflater's
    // defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; the optional addView
    // afterwards does the attaching.
    View root = inflater.inflate(R.layout.activity_paytype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaytypeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run orderCode, price_tv, radiogroup, submit, with id updated before each so the error
    // path can report the right one.
    missingId: {
      id = R.id.orderCode;
      TextView orderCode = ViewBindings.findChildViewById(rootView, id);
      if (orderCode == null) {
        break missingId;
      }

      // The field name priceTv comes from R.id.price_tv with the underscore removed and the next
      // letter capitalised.
      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown.
      return new ActivityPaytypeBinding((LinearLayout) rootView, orderCode, priceTv, radiogroup,
          submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
