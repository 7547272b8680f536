/*
 * Wraps the fra_web layout, whose root is itself a MyWebView, so there are no child views to look
 * up.
 */
package com.dorrivik.heyichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.view.MyWebView;

public final class FraWebBinding implements ViewBinding {
  @NonNull
  private final MyWebView rootView;

  @NonNull
  public final MyWebView webView;

  private FraWebBinding(@NonNull MyWebView rootView, @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public MyWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FraWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because it is added by hand after a
    // detached inflation.
    View root = inflater.inflate(R.layout.fra_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraWebBinding bind(@NonNull View rootView) {
    // The check is needed because casting null succeeds in Java. Without it, a null rootView would
    // yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and webView end up as the same object. The cast throws ClassCastException if the
    // given view is not a MyWebView.
    MyWebView webView = (MyWebView) rootView;

    return new FraWebBinding((MyWebView) rootView, webView);
  }
}
