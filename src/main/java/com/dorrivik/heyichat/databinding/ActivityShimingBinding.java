/*
 * Holds typed references to the three required views of the activity_shiming layout: two EditTexts
 * and a Button under a LinearLayoutCompat root. inflate builds the tree and passes its root to
 * bind. bind finds idNum, realName and submit in that order and throws a NullPointerException
 * naming the first missing id.
 */
package com.dorrivik.heyichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivik.heyichat.R;

public final class ActivityShimingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText idNum;

  @NonNull
  public final EditText realName;

  @NonNull
  public final Button submit;

  /**
   * Private, so instances come only from bind, after all three views were found.
   */
  private ActivityShimingBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText idNum,
      @NonNull EditText realName, @NonNull Button submit) {
    this.rootView = rootView;
    this.idNum = idNum;
    this.realName = realName;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_shiming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShimingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a break leaves id on the first missing view. If
    // realName and submit were both absent, realName is named.
    missingId: {
      id = R.id.idNum;
      EditText idNum = ViewBindings.findChildViewById(rootView, id);
      if (idNum == null) {
        break missingId;
      }

      id = R.id.realName;
      EditText realName = ViewBindings.findChildViewById(rootView, id);
      if (realName == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root is cast only after the three lookups pass, so a missing child is reported before
      // a root that is not a LinearLayoutCompat.
      return new ActivityShimingBinding((LinearLayoutCompat) rootView, idNum, realName, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
