/*
 * Binds the item_report layout, a FrameLayout root with one RadioButton child; bind finds that
 * button by id and wraps both in an instance.
 */
package com.dorrivik.heyichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivik.heyichat.R;

public final class ItemReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton rbJb;

  private ItemReportBinding(@NonNull FrameLayout rootView, @NonNull RadioButton rbJb) {
    this.rootView = rootView;
    this.rbJb = rbJb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root are not applied until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single child, the only failure is a missing rbJb id, which goes to the exception
      // below.
      id = R.id.rbJb;
      RadioButton rbJb = ViewBindings.findChildViewById(rootView, id);
      if (rbJb == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so the layout's root must stay that type.
      return new ItemReportBinding((FrameLayout) rootView, rbJb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
