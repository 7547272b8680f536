/*
 * Holds typed references to the six required views of the activity_report layout, under a
 * NestedScrollView root. inflate builds the tree and passes its root to bind. bind looks up each
 * child by id in a fixed order. It throws a NullPointerException naming the first missing id, so a
 * returned binding never has a null field.
 */
package com.dorrivik.heyichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivik.heyichat.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final RecyclerView recycler;

  /**
   * reportRecycle and recycler are two separate RecyclerViews under different ids,
   * R.id.reportRecycle and R.id.recycler. Each field refers only to the view with its own id.
   */
  @NonNull
  public final RecyclerView reportRecycle;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  /**
   * Private, so every instance comes from bind after all six views were found.
   */
  private ActivityReportBinding(@NonNull NestedScrollView rootView, @NonNull EditText content,
      @NonNull RecyclerView recycler, @NonNull RecyclerView reportRecycle, @NonNull Button submit,
      @NonNull TextView text, @NonNull TextView text1) {
    this.rootView = rootView;
    this.content = content;
    this.recycler = recycler;
    this.reportRecycle = reportRecycle;
    this.submit = submit;
    this.text = text;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and any attach happens below, so a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it on the missing view. If text and text1
    // were both absent, text is reported because it is checked first.
    missingId: {
      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.reportRecycle;
      RecyclerView reportRecycle = ViewBindings.findChildViewById(rootView, id);
      if (reportRecycle == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only after all child checks pass. A wrong root type
      // therefore surfaces as ClassCastException only when no child is missing.
      return new ActivityReportBinding((NestedScrollView) rootView, content, recycler, reportRecycle,
          submit, text, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
