/*
 * View binding for activity_disturb_not: two TextViews for start and end time and a submit Button
 * under a LinearLayout root. bind finds them in the order endTime, startTime, submit and throws a
 * NullPointerException naming the first one absent.
 */
package com.dorrivik.heyichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivik.heyichat.R;

public final class ActivityDisturbNotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final Button submit;

  /**
   * Only bind calls this private constructor, passing endTime before startTime.
   */
  private ActivityDisturbNotBinding(@NonNull LinearLayout rootView, @NonNull TextView endTime,
      @NonNull TextView startTime, @NonNull Button submit) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.startTime = startTime;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisturbNotBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisturbNotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; the optional addView below does that, so both
    // paths hand the same root to bind.
    View root = inflater.inflate(R.layout.activity_disturb_not, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisturbNotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // endTime is looked up before startTime, so when both are absent the error names endTime.
      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new ActivityDisturbNotBinding((LinearLayout) rootView, endTime, startTime, submit);
    }
    // Turns the id into a readable resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
