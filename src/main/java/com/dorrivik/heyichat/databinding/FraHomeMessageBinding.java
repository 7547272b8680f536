/*
 * Binds the fra_home_message layout into one holder of nine required child views plus its
 * RelativeLayout root. inflate builds the tree and hands the root to bind. bind resolves the views
 * in a fixed order and stops at the first missing id, throwing a NullPointerException with that
 * id's resource name. If all nine are found, it calls the private constructor. The holder only
 * stores references; setting text, images or the unread count is left to the caller.
 */
package com.dorrivik.heyichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.heyichat.view.SlidingTabLayout;
import com.dorrivik.heyichat.R;
import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;

public final class FraHomeMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView conversationIcon;

  @NonNull
  public final TextView conversationLastMsg;

  @NonNull
  public final TextView conversationTitle;

  /**
   * The layout must declare the timcommon UnreadCountTextView class at conversation_unread, or the
   * cast in bind fails.
   */
  @NonNull
  public final UnreadCountTextView conversationUnread;

  @NonNull
  public final LinearLayout itemLeft;

  @NonNull
  public final TextView lxr;

  @NonNull
  public final SlidingTabLayout tab;

  /**
   * Typed as plain View, so any widget with id view_line satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only by bind, so every field is non-null and fixed for the binding's lifetime.
   */
  private FraHomeMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView conversationIcon, @NonNull TextView conversationLastMsg,
      @NonNull TextView conversationTitle, @NonNull UnreadCountTextView conversationUnread,
      @NonNull LinearLayout itemLeft, @NonNull TextView lxr, @NonNull SlidingTabLayout tab,
      @NonNull View viewLine, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.conversationIcon = conversationIcon;
    this.conversationLastMsg = conversationLastMsg;
    this.conversationTitle = conversationTitle;
    this.conversationUnread = conversationUnread;
    this.itemLeft = itemLeft;
    this.lxr = lxr;
    this.tab = tab;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FraHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the new RelativeLayout for bind, not the
    // parent, while parent still provides layout params.
    View root = inflater.inflate(R.layout.fra_home_message, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraHomeMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Nine lookups run in declaration order. Ids such as tab and viewPager also appear in
    // FraHomeDynamicsBinding, which causes no collision because each search stays within this
    // root's descendants.
    missingId: {
      id = R.id.conversation_icon;
      ImageView conversationIcon = ViewBindings.findChildViewById(rootView, id);
      if (conversationIcon == null) {
        break missingId;
      }

      id = R.id.conversation_last_msg;
      TextView conversationLastMsg = ViewBindings.findChildViewById(rootView, id);
      if (conversationLastMsg == null) {
        break missingId;
      }

      id = R.id.conversation_title;
      TextView conversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (conversationTitle == null) {
        break missingId;
      }

      id = R.id.conversation_unread;
      // The generic return is cast to UnreadCountTextView here, so a plain TextView at this id
      // throws ClassCastException rather than breaking to the missing-id path.
      UnreadCountTextView conversationUnread = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnread == null) {
        break missingId;
      }

      id = R.id.item_left;
      LinearLayout itemLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemLeft == null) {
        break missingId;
      }

      id = R.id.lxr;
      TextView lxr = ViewBindings.findChildViewById(rootView, id);
      if (lxr == null) {
        break missingId;
      }

      id = R.id.tab;
      SlidingTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast requires a RelativeLayout root.
      return new FraHomeMessageBinding((RelativeLayout) rootView, conversationIcon,
          conversationLastMsg, conversationTitle, conversationUnread, itemLeft, lxr, tab, viewLine,
          viewPager);
    }
    // getResourceName turns the stored int back into a package:id/entry name, for example one
    // ending in id/lxr if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
