/*
 * Binds the activity_login layout to eighteen required children. These are text fields, check
 * boxes, image views, a SegmentTabLayout, two plain View fields and a button. Inflate builds the
 * view tree and calls bind. Bind searches the root for each id in a fixed order and either
 * constructs an instance with every child or throws a NullPointerException naming the first id
 * that was not found. Every field is final and set once in the private constructor.
 */
package com.dorrivik.heyichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivik.heyichat.R;
import com.flyco.tablayout.SegmentTabLayout;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agree;

  @NonNull
  public final EditText belongTo;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView forgetPwd;

  /**
   * line1 and line2 are typed as plain View, so a view of any class with these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final EditText loginPhone;

  @NonNull
  public final EditText loginPwd;

  @NonNull
  public final ImageView loginQq;

  @NonNull
  public final EditText loginSmsCode;

  @NonNull
  public final ImageView loginWx;

  /**
   * pwdState is a CheckBox, not a text field; bind throws ClassCastException if the layout's view
   * with this id is of an unrelated class.
   */
  @NonNull
  public final CheckBox pwdState;

  /**
   * Unlike ActivityInviteBinding, this SegmentTabLayout comes from the com.flyco.tablayout
   * package, so the view with id segTab must be that class.
   */
  @NonNull
  public final SegmentTabLayout segTab;

  @NonNull
  public final TextView sendCode;

  /**
   * submit is typed Button here, so a plain TextView with this id would fail the cast in bind.
   */
  @NonNull
  public final Button submit;

  @NonNull
  public final TextView xjTv;

  @NonNull
  public final TextView ysTv;

  /**
   * Parameters follow the field declaration order. Adding a view means updating this signature,
   * the assignments and the call in bind together.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agree,
      @NonNull EditText belongTo, @NonNull LinearLayout contentLayout, @NonNull TextView forgetPwd,
      @NonNull View line1, @NonNull View line2, @NonNull LinearLayout loginLayout,
      @NonNull EditText loginPhone, @NonNull EditText loginPwd, @NonNull ImageView loginQq,
      @NonNull EditText loginSmsCode, @NonNull ImageView loginWx, @NonNull CheckBox pwdState,
      @NonNull SegmentTabLayout segTab, @NonNull TextView sendCode, @NonNull Button submit,
      @NonNull TextView xjTv, @NonNull TextView ysTv) {
    this.rootView = rootView;
    this.agree = agree;
    this.belongTo = belongTo;
    this.contentLayout = contentLayout;
    this.forgetPwd = forgetPwd;
    this.line1 = line1;
    this.line2 = line2;
    this.loginLayout = loginLayout;
    this.loginPhone = loginPhone;
    this.loginPwd = loginPwd;
    this.loginQq = loginQq;
    this.loginSmsCode = loginSmsCode;
    this.loginWx = loginWx;
    this.pwdState = pwdState;
    this.segTab = segTab;
    this.sendCode = sendCode;
    this.submit = submit;
    this.xjTv = xjTv;
    this.ysTv = ysTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root have no container to resolve against, and the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation. Attaching happens
    // separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id must be assigned before each lookup so that the catch-all after the labeled block reports
    // the right view.
    int id;
    missingId: {
      // Eighteen lookups run in this order and stop at the first null. For example, if both
      // login_qq and segTab are missing, only login_qq is reported.
      id = R.id.agree;
      CheckBox agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.belongTo;
      EditText belongTo = ViewBindings.findChildViewById(rootView, id);
      if (belongTo == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.forgetPwd;
      TextView forgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwd == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      // Snake-case ids such as login_phone map to camel-case fields such as loginPhone.
      id = R.id.login_phone;
      EditText loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.login_pwd;
      EditText loginPwd = ViewBindings.findChildViewById(rootView, id);
      if (loginPwd == null) {
        break missingId;
      }

      id = R.id.login_qq;
      ImageView loginQq = ViewBindings.findChildViewById(rootView, id);
      if (loginQq == null) {
        break missingId;
      }

      id = R.id.login_smsCode;
      EditText loginSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (loginSmsCode == null) {
        break missingId;
      }

      id = R.id.login_wx;
      ImageView loginWx = ViewBindings.findChildViewById(rootView, id);
      if (loginWx == null) {
        break missingId;
      }

      id = R.id.pwdState;
      CheckBox pwdState = ViewBindings.findChildViewById(rootView, id);
      if (pwdState == null) {
        break missingId;
      }

      id = R.id.segTab;
      SegmentTabLayout segTab = ViewBindings.findChildViewById(rootView, id);
      if (segTab == null) {
        break missingId;
      }

      id = R.id.sendCode;
      TextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.xj_tv;
      TextView xjTv = ViewBindings.findChildViewById(rootView, id);
      if (xjTv == null) {
        break missingId;
      }

      id = R.id.ys_tv;
      TextView ysTv = ViewBindings.findChildViewById(rootView, id);
      if (ysTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, agree, belongTo, contentLayout,
          forgetPwd, line1, line2, loginLayout, loginPhone, loginPwd, loginQq, loginSmsCode,
          loginWx, pwdState, segTab, sendCode, submit, xjTv, ysTv);
    }
    // Converts the failed id to a resource name, so a missing login_pwd produces a message ending
    // in id/login_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
