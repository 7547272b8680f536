/*
 * Holds typed references to the four required views of the activity_realse_dynamics layout, under
 * a NestedScrollView root. inflate builds the tree and passes its root to bind. bind looks up
 * content, jzVideo, recycler and submit in that order. It throws a NullPointerException naming the
 * first id it cannot find, so a returned binding never has a null field.
 */
package com.dorrivik.heyichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.dorrivik.heyichat.R;

public final class ActivityRealseDynamicsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText content;

  /**
   * The element under R.id.jzVideo must be a JzvdStd or a subclass. Another type makes bind fail
   * with ClassCastException rather than the missing-id message.
   */
  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button submit;

  private ActivityRealseDynamicsBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText content, @NonNull JzvdStd jzVideo, @NonNull RecyclerView recycler,
      @NonNull Button submit) {
    this.rootView = rootView;
    this.content = content;
    this.jzVideo = jzVideo;
    this.recycler = recycler;
    this.submit = submit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealseDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealseDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached by hand below, so with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_realse_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealseDynamicsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it on the missing view
    // for the message after this block. If both recycler and submit were absent, recycler is
    // reported because it is checked first.
    missingId: {
      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.jzVideo;
      JzvdStd jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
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

      // The root cast comes after all four lookups, so a missing child is reported before a root
      // that is not a NestedScrollView.
      return new ActivityRealseDynamicsBinding((NestedScrollView) rootView, content, jzVideo,
          recycler, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
