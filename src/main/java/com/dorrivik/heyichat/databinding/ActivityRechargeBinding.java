/*
 * Holds typed references to the ten required views of the activity_recharge layout, whose root is
 * a RelativeLayout. inflate creates the tree from the layout and hands its root to bind. bind
 * fetches each child by id in a fixed order. It either builds the binding with all ten or throws a
 * NullPointerException naming the first id it failed to find. The fields are final and set only by
 * the private constructor, so they never change after bind returns.
 */
package com.dorrivik.heyichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.view.ScaleRecyclerView;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText autoPrice;

  @NonNull
  public final TextView autoZs;

  @NonNull
  public final TextView balance;

  /**
   * btn is typed TextView, so the element under R.id.btn may be a TextView or any subclass of it,
   * Button included.
   */
  @NonNull
  public final TextView btn;

  @NonNull
  public final RelativeLayout layout1;

  /**
   * layout2 is a LinearLayoutCompat while layout1 is a RelativeLayout. bind checks each type
   * through its assignment, so swapping the two element types in the layout raises
   * ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat layout2;

  @NonNull
  public final TextView priceTv;

  /**
   * Only a ScaleRecyclerView or a subclass under R.id.recycler passes the assignment in bind.
   */
  @NonNull
  public final ScaleRecyclerView recycler;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView text;

  private ActivityRechargeBinding(@NonNull RelativeLayout rootView, @NonNull EditText autoPrice,
      @NonNull TextView autoZs, @NonNull TextView balance, @NonNull TextView btn,
      @NonNull RelativeLayout layout1, @NonNull LinearLayoutCompat layout2,
      @NonNull TextView priceTv, @NonNull ScaleRecyclerView recycler, @NonNull Button submit,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.autoPrice = autoPrice;
    this.autoZs = autoZs;
    this.balance = balance;
    this.btn = btn;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.priceTv = priceTv;
    this.recycler = recycler;
    this.submit = submit;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the root gets layout parameters from parent without being
    // added twice. The addView below does the attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id before searching, so a break leaves id on the view that was not
    // found. If auto_zs and price_tv were both absent, the break at auto_zs fires first and the
    // message names auto_zs.
    missingId: {
      id = R.id.auto_price;
      EditText autoPrice = ViewBindings.findChildViewById(rootView, id);
      if (autoPrice == null) {
        break missingId;
      }

      id = R.id.auto_zs;
      TextView autoZs = ViewBindings.findChildViewById(rootView, id);
      if (autoZs == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayoutCompat layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.recycler;
      // Ids such as recycler and submit also appear in other layouts. The search stays under this
      // rootView, so those bindings do not clash.
      ScaleRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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

      // Built only after all ten lookups succeed. The root cast comes last, so a missing child is
      // reported ahead of a root that is not a RelativeLayout.
      return new ActivityRechargeBinding((RelativeLayout) rootView, autoPrice, autoZs, balance, btn,
          layout1, layout2, priceTv, recycler, submit, text);
    }
    // The readable resource name replaces the int id in the message, for example one ending in
    // id/price_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
