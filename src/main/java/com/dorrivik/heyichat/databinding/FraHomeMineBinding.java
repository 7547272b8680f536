/*
 * Binds the fra_home_mine layout, whose root is a NestedScrollView, to thirty child views held in
 * public final fields. inflate creates the tree and passes the root to bind. bind looks each view
 * up among the root's descendants in declaration order and stops at the first absent one, throwing
 * a NullPointerException with its resource name. If all thirty are found, it hands them to the
 * private constructor. The holder stores references only, so text, images and click handling are
 * left to whoever uses it.
 */
package com.dorrivik.heyichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivik.heyichat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FraHomeMineBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, and every other field is a descendant of it that bind found.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final LinearLayoutCompat focusList;

  @NonNull
  public final TextView focusNum;

  @NonNull
  public final LinearLayoutCompat funsList;

  @NonNull
  public final TextView funsNum;

  /**
   * The layout must declare RoundedImageView at headImg, or the implicit cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView headImg;

  @NonNull
  public final ImageView iconFrame;

  /**
   * A view field named id. Inside bind the int local id already holds the lookup key, so the found
   * view is kept in a local called id_.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final RelativeLayout layout1;

  /**
   * line1 to line4 are typed as plain View, so any widget with those ids passes the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final TextView myDynamics;

  @NonNull
  public final TextView myFackback;

  @NonNull
  public final TextView myKefu;

  @NonNull
  public final TextView mySharemoney;

  @NonNull
  public final TextView myTask;

  @NonNull
  public final ImageView myshop;

  @NonNull
  public final ImageView mywallet;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView rechargeTv;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayoutCompat visitorList;

  @NonNull
  public final TextView visitorNum;

  /**
   * Private and reached only through bind with thirty verified views. Arguments must match the
   * field order, because many parameters share a type and a swapped pair would still compile while
   * binding the wrong views.
   */
  private FraHomeMineBinding(@NonNull NestedScrollView rootView, @NonNull TextView balance,
      @NonNull FrameLayout fl, @NonNull LinearLayoutCompat focusList, @NonNull TextView focusNum,
      @NonNull LinearLayoutCompat funsList, @NonNull TextView funsNum,
      @NonNull RoundedImageView headImg, @NonNull ImageView iconFrame, @NonNull TextView id,
      @NonNull LinearLayoutCompat layout, @NonNull RelativeLayout layout1, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull LinearLayoutCompat ll,
      @NonNull TextView myDynamics, @NonNull TextView myFackback, @NonNull TextView myKefu,
      @NonNull TextView mySharemoney, @NonNull TextView myTask, @NonNull ImageView myshop,
      @NonNull ImageView mywallet, @NonNull TextView nickName, @NonNull TextView rechargeTv,
      @NonNull ImageView setting, @NonNull TextView sign, @NonNull TextView text,
      @NonNull LinearLayoutCompat visitorList, @NonNull TextView visitorNum) {
    this.rootView = rootView;
    this.balance = balance;
    this.fl = fl;
    this.focusList = focusList;
    this.focusNum = focusNum;
    this.funsList = funsList;
    this.funsNum = funsNum;
    this.headImg = headImg;
    this.iconFrame = iconFrame;
    this.id = id;
    this.layout = layout;
    this.layout1 = layout1;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.ll = ll;
    this.myDynamics = myDynamics;
    this.myFackback = myFackback;
    this.myKefu = myKefu;
    this.mySharemoney = mySharemoney;
    this.myTask = myTask;
    this.myshop = myshop;
    this.mywallet = mywallet;
    this.nickName = nickName;
    this.rechargeTv = rechargeTv;
    this.setting = setting;
    this.sign = sign;
    this.text = text;
    this.visitorList = visitorList;
    this.visitorNum = visitorNum;
  }

  /**
   * Covariant override returning NestedScrollView so callers avoid a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FraHomeMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller through getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FraHomeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the NestedScrollView itself for bind, not
    // the parent; a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.fra_home_mine, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraHomeMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Thirty lookups run in declaration order. The first null breaks out with id set to that
    // view's id, so the error names the earliest missing view even if several are absent.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.focusList;
      LinearLayoutCompat focusList = ViewBindings.findChildViewById(rootView, id);
      if (focusList == null) {
        break missingId;
      }

      id = R.id.focusNum;
      TextView focusNum = ViewBindings.findChildViewById(rootView, id);
      if (focusNum == null) {
        break missingId;
      }

      id = R.id.funsList;
      LinearLayoutCompat funsList = ViewBindings.findChildViewById(rootView, id);
      if (funsList == null) {
        break missingId;
      }

      id = R.id.funsNum;
      TextView funsNum = ViewBindings.findChildViewById(rootView, id);
      if (funsNum == null) {
        break missingId;
      }

      id = R.id.headImg;
      RoundedImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.iconFrame;
      ImageView iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      // The int local id is reused as the key while the found view goes into id_. This keeps both
      // in scope, the view for the constructor call and the int for the error path.
      id = R.id.id;
      // If the view with id id is not a TextView, the implicit cast throws ClassCastException
      // instead of reaching the missing-id path.
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.my_dynamics;
      TextView myDynamics = ViewBindings.findChildViewById(rootView, id);
      if (myDynamics == null) {
        break missingId;
      }

      id = R.id.my_fackback;
      TextView myFackback = ViewBindings.findChildViewById(rootView, id);
      if (myFackback == null) {
        break missingId;
      }

      id = R.id.my_kefu;
      TextView myKefu = ViewBindings.findChildViewById(rootView, id);
      if (myKefu == null) {
        break missingId;
      }

      id = R.id.my_sharemoney;
      TextView mySharemoney = ViewBindings.findChildViewById(rootView, id);
      if (mySharemoney == null) {
        break missingId;
      }

      id = R.id.my_task;
      TextView myTask = ViewBindings.findChildViewById(rootView, id);
      if (myTask == null) {
        break missingId;
      }

      // myshop and mywallet reuse ids that FraHomeBinding also looks up. Each binding searches
      // only its own root, so the two never pick up each other's views.
      id = R.id.myshop;
      ImageView myshop = ViewBindings.findChildViewById(rootView, id);
      if (myshop == null) {
        break missingId;
      }

      id = R.id.mywallet;
      ImageView mywallet = ViewBindings.findChildViewById(rootView, id);
      if (mywallet == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.recharge_tv;
      TextView rechargeTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTv == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.visitorList;
      LinearLayoutCompat visitorList = ViewBindings.findChildViewById(rootView, id);
      if (visitorList == null) {
        break missingId;
      }

      id = R.id.visitorNum;
      TextView visitorNum = ViewBindings.findChildViewById(rootView, id);
      if (visitorNum == null) {
        break missingId;
      }

      // Constructor arguments follow field order, with id_ in the slot for the id field. The cast
      // requires the root to be a NestedScrollView.
      return new FraHomeMineBinding((NestedScrollView) rootView, balance, fl, focusList, focusNum,
          funsList, funsNum, headImg, iconFrame, id_, layout, layout1, line1, line2, line3, line4,
          ll, myDynamics, myFackback, myKefu, mySharemoney, myTask, myshop, mywallet, nickName,
          rechargeTv, setting, sign, text, visitorList, visitorNum);
    }
    // Resolves the int saved before the break to a package:id/entry name, for example one ending
    // in id/visitorNum if only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
