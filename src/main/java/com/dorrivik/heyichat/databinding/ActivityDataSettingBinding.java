/*
 * View binding for activity_data_setting: four CheckBoxes, three TextViews and one LinearLayout
 * row under a LinearLayout root. bind looks them up one by one in a labelled block and breaks at
 * the first null, so id still holds the missing view's id. The code after the block then throws a
 * NullPointerException with that id's resource name. The object is constructed only when all eight
 * views were found.
 */
package com.dorrivik.heyichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivik.heyichat.R;

public final class ActivityDataSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capital B matches the id R.id.BlackState, because the field names follow the ids.
   */
  @NonNull
  public final CheckBox BlackState;

  @NonNull
  public final CheckBox beepState;

  @NonNull
  public final TextView clearAll;

  @NonNull
  public final CheckBox followState;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView report;

  @NonNull
  public final LinearLayout rlRemark;

  @NonNull
  public final CheckBox topState;

  /**
   * Parameter order follows the fields, which run alphabetically by id with the capitalised
   * BlackState first.
   */
  private ActivityDataSettingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox BlackState,
      @NonNull CheckBox beepState, @NonNull TextView clearAll, @NonNull CheckBox followState,
      @NonNull TextView remarkTv, @NonNull TextView report, @NonNull LinearLayout rlRemark,
      @NonNull CheckBox topState) {
    this.rootView = rootView;
    this.BlackState = BlackState;
    this.beepState = beepState;
    this.clearAll = clearAll;
    this.followState = followState;
    this.remarkTv = remarkTv;
    this.report = report;
    this.rlRemark = rlRemark;
    this.topState = topState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_data_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is checked first, so the error names BlackState whenever it is missing, whatever
      // happens with later ids.
      id = R.id.BlackState;
      CheckBox BlackState = ViewBindings.findChildViewById(rootView, id);
      if (BlackState == null) {
        break missingId;
      }

      id = R.id.beepState;
      CheckBox beepState = ViewBindings.findChildViewById(rootView, id);
      if (beepState == null) {
        break missingId;
      }

      id = R.id.clearAll;
      TextView clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.followState;
      CheckBox followState = ViewBindings.findChildViewById(rootView, id);
      if (followState == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.rlRemark;
      // rlRemark must be a LinearLayout. Another view class under this id fails the implicit cast
      // with ClassCastException rather than the null check.
      LinearLayout rlRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.topState;
      CheckBox topState = ViewBindings.findChildViewById(rootView, id);
      if (topState == null) {
        break missingId;
      }

      // Passes the eight found views plus the root, cast to LinearLayout.
      return new ActivityDataSettingBinding((LinearLayout) rootView, BlackState, beepState,
          clearAll, followState, remarkTv, report, rlRemark, topState);
    }
    // Reached only through a break; for example, a layout lacking topState gets here after seven
    // successful lookups, with id set to R.id.topState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
