/*
 * View binding for activity_add_bankcard: inflate builds the layout, then bind looks up the form's
 * child views and keeps them as final fields. The lookups run in a fixed order inside a labelled
 * block. The first one that returns null breaks out with id still set to that view's id, and the
 * code after the block turns that id into its resource name for a NullPointerException. A binding
 * is only returned when every view exists.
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

public final class ActivityAddBankcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bank;

  @NonNull
  public final EditText bankNum;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final EditText smsCode;

  @NonNull
  public final Button submit;

  private ActivityAddBankcardBinding(@NonNull LinearLayout rootView, @NonNull EditText bank,
      @NonNull EditText bankNum, @NonNull EditText name, @NonNull EditText phone,
      @NonNull TextView sendCode, @NonNull EditText smsCode, @NonNull Button submit) {
    this.rootView = rootView;
    this.bank = bank;
    this.bankNum = bankNum;
    this.name = name;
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
  public static ActivityAddBankcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_bankcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBankcardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // The labelled block serves as a single exit: any break skips the constructor call and falls
    // through to the error below.
    missingId: {
      id = R.id.bank;
      EditText bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.bankNum;
      EditText bankNum = ViewBindings.findChildViewById(rootView, id);
      if (bankNum == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.sendCode;
      // sendCode is a TextView while the inputs are EditText and submit is a Button. The generic
      // lookup is cast to the variable's type at assignment, so a view of another class under this
      // id fails here with ClassCastException.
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

      return new ActivityAddBankcardBinding((LinearLayout) rootView, bank, bankNum, name, phone,
          sendCode, smsCode, submit);
    }
    // For example, a layout with no submit view ends here with id equal to R.id.submit, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
