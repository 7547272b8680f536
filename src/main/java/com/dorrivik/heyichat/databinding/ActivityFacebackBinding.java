/*
 * Binds the activity_faceback layout: inflate builds the tree and passes its root to bind. Bind
 * finds the four required children in a fixed order and stores them in final fields of a new
 * instance. If any child is absent, bind throws a NullPointerException carrying that child's
 * resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivik.heyichat.R;

public final class ActivityFacebackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView options1;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button submit;

  private ActivityFacebackBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
      @NonNull TextView options1, @NonNull RecyclerView recycler, @NonNull Button submit) {
    this.rootView = rootView;
    this.content = content;
    this.options1 = options1;
    this.recycler = recycler;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacebackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes get no container to resolve against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacebackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens by hand afterward, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_faceback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacebackBinding bind(@NonNull View rootView) {
    // Shared across all lookups so the failure path knows which id was being searched.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss. If both recycler and submit
      // are absent, only recycler is reported.
      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.options1;
      TextView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActivityFacebackBinding((LinearLayout) rootView, content, options1, recycler,
          submit);
    }
    // The label and this String share the name missingId, which Java allows because labels live in
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
