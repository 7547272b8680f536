/*
 * Binds the fra_home_dynamics layout. inflate creates the tree and passes its root to bind, which
 * requires four child views, release, tab, tvCity and viewPager, and wraps them with the
 * RelativeLayout root in one holder. A missing id ends bind with a NullPointerException naming it.
 */
package com.dorrivik.heyichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.heyichat.view.SlidingTabLayout;
import com.dorrivik.heyichat.R;

public final class FraHomeDynamicsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView release;

  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reached only from bind once all four lookups succeeded, so no field is ever null.
   */
  private FraHomeDynamicsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView release,
      @NonNull SlidingTabLayout tab, @NonNull TextView tvCity, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.release = release;
    this.tab = tab;
    this.tvCity = tvCity;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FraHomeDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraHomeDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned for bind; parent only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.fra_home_dynamics, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraHomeDynamicsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first null breaks out with id naming that view, so later
    // lookups are not tried.
    missingId: {
      id = R.id.release;
      ImageView release = ViewBindings.findChildViewById(rootView, id);
      if (release == null) {
        break missingId;
      }

      id = R.id.tab;
      // The assignment casts to SlidingTabLayout, so a view of another class tagged tab throws
      // ClassCastException.
      SlidingTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast.
      return new FraHomeDynamicsBinding((RelativeLayout) rootView, release, tab, tvCity, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
