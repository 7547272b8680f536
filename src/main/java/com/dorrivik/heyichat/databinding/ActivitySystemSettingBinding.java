/*
 * Holds typed references to the views of the activity_system_setting layout so callers need not
 * look each one up by id. Either inflate method builds the view tree and hands its root to bind.
 * bind looks up ten required children in a fixed order, and the first one it cannot find makes it
 * throw. If all ten are found, it wraps them in one immutable instance whose root is reached
 * through getRoot. Nothing is shared between instances, and each call builds a fresh binding.
 */
package com.dorrivik.heyichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivik.heyichat.R;

public final class ActivitySystemSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutUsTv;

  @NonNull
  public final CheckBox beepState;

  @NonNull
  public final TextView clearCacheTv;

  @NonNull
  public final TextView disturbNotTc;

  @NonNull
  public final CheckBox disturbState;

  @NonNull
  public final TextView logout;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final RelativeLayout rlDisturbNot;

  @NonNull
  public final TextView versionTv;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ActivitySystemSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUsTv,
      @NonNull CheckBox beepState, @NonNull TextView clearCacheTv, @NonNull TextView disturbNotTc,
      @NonNull CheckBox disturbState, @NonNull TextView logout,
      @NonNull RelativeLayout rlClearCache, @NonNull RelativeLayout rlVersion,
      @NonNull RelativeLayout rlDisturbNot, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.aboutUsTv = aboutUsTv;
    this.beepState = beepState;
    this.clearCacheTv = clearCacheTv;
    this.disturbNotTc = disturbNotTc;
    this.disturbState = disturbState;
    this.logout = logout;
    this.rlClearCache = rlClearCache;
    this.rlVersion = rlVersion;
    this.rlDisturbNot = rlDisturbNot;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the return value is the layout's own
    // root rather than the parent. The parent still supplies layout params, and the manual addView
    // below attaches it before bind runs.
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view. With this order, a layout lacking both beepState and logout reports beepState.
    missingId: {
      id = R.id.aboutUsTv;
      TextView aboutUsTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsTv == null) {
        break missingId;
      }

      id = R.id.beepState;
      CheckBox beepState = ViewBindings.findChildViewById(rootView, id);
      if (beepState == null) {
        break missingId;
      }

      id = R.id.clearCacheTv;
      TextView clearCacheTv = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheTv == null) {
        break missingId;
      }

      id = R.id.disturbNotTc;
      TextView disturbNotTc = ViewBindings.findChildViewById(rootView, id);
      if (disturbNotTc == null) {
        break missingId;
      }

      id = R.id.disturbState;
      CheckBox disturbState = ViewBindings.findChildViewById(rootView, id);
      if (disturbState == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.rlClearCache;
      RelativeLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rlVersion;
      RelativeLayout rlVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlVersion == null) {
        break missingId;
      }

      // The id resource uses an underscore, but the field is the camel-case rlDisturbNot.
      id = R.id.rl_disturbNot;
      RelativeLayout rlDisturbNot = ViewBindings.findChildViewById(rootView, id);
      if (rlDisturbNot == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivitySystemSettingBinding((LinearLayout) rootView, aboutUsTv, beepState,
          clearCacheTv, disturbNotTc, disturbState, logout, rlClearCache, rlVersion, rlDisturbNot,
          versionTv);
    }
    // Turns the numeric id into its full resource name, so the exception message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
