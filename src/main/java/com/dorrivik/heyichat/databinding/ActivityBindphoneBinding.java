/*
 * View binding for activity_bindphone with four child views: phone and SMS-code inputs, the
 * send-code text and a submit button. bind resolves them in the order phone, sendCode, smsCode,
 * submit and stops at the first one that is missing, reporting its resource name in a
 * NullPointerException.
 */
package com.dorrivik.heyichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivik.heyichat.R;

public final class ActivityBindphoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final EditText smsCode;

  @NonNull
  public final Button submit;

  private ActivityBindphoneBinding(@NonNull LinearLayout rootView, @NonNull EditText phone,
      @NonNull TextView sendCode, @NonNull EditText smsCode, @NonNull Button submit) {
    this.rootView = rootView;
    this.phone = phone;
    this.sendCode = sendCode;
    this.smsCode = smsCode;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the caller adds getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bindphone, parent, false);
    // A non-null parent is needed whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindphoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If phone and submit were both missing, the exception would name phone, because the lookup
      // stops at the first failure.
      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.sendCode;
      TextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.smsCode;
      EditText smsCode = ViewBindings.findChildViewById(rootView, id);
      if (smsCode == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // All four lookups succeeded by this point. The references are stored once and never change.
      return new ActivityBindphoneBinding((LinearLayout) rootView, phone, sendCode, smsCode,
          submit);
    }
    // Reached only through a break, with id holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
