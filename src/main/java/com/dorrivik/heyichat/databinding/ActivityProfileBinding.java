/*
 * Binds R.layout.activity_profile: a RelativeLayout root with thirty-one required child views —
 * images, a RoundedImageView, two LinearLayouts, a RecyclerView and many TextViews. inflate builds
 * the tree and always finishes in bind, which looks each id up in a fixed order and builds the
 * binding only when every view is found. If any id is absent, bind stops at the first gap and
 * throws a NullPointerException with that id's resource name. All fields are final and set once by
 * the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivik.heyichat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView blacklist;

  @NonNull
  public final TextView chat;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView follow;

  /**
   * Uses the com.makeramen RoundedImageView type, so the view under R.id.headImg must be that
   * class or a subclass.
   */
  @NonNull
  public final RoundedImageView headImg;

  @NonNull
  public final ImageView iconFrame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView myDynamics;

  @NonNull
  public final TextView nickName;

  /**
   * phoneLayout and wxLayout are the only LinearLayout children bound here; both are required like
   * the other fields.
   */
  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView report;

  @NonNull
  public final TextView signTxt;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView submit;

  /**
   * Fields text1 and text3 through text14 follow the same rule as the others: a missing view for
   * any of them makes bind throw, not leave the field null.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView text13;

  @NonNull
  public final TextView text14;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  @NonNull
  public final LinearLayout wxLayout;

  /**
   * Takes thirty-two positional parameters, the root plus thirty-one views. Many neighbouring
   * parameters are all TextView, so a mis-ordered argument in bind would still compile and bind
   * the wrong view to a field.
   */
  private ActivityProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg,
      @NonNull TextView blacklist, @NonNull TextView chat, @NonNull ImageView coverImg,
      @NonNull TextView follow, @NonNull RoundedImageView headImg, @NonNull ImageView iconFrame,
      @NonNull ImageView image, @NonNull TextView info, @NonNull TextView myDynamics,
      @NonNull TextView nickName, @NonNull LinearLayout phoneLayout, @NonNull RecyclerView recycler,
      @NonNull TextView report, @NonNull TextView signTxt, @NonNull TextView state,
      @NonNull TextView submit, @NonNull TextView text1, @NonNull TextView text10,
      @NonNull TextView text11, @NonNull TextView text12, @NonNull TextView text13,
      @NonNull TextView text14, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text7,
      @NonNull TextView text8, @NonNull TextView text9, @NonNull LinearLayout wxLayout) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.blacklist = blacklist;
    this.chat = chat;
    this.coverImg = coverImg;
    this.follow = follow;
    this.headImg = headImg;
    this.iconFrame = iconFrame;
    this.image = image;
    this.info = info;
    this.myDynamics = myDynamics;
    this.nickName = nickName;
    this.phoneLayout = phoneLayout;
    this.recycler = recycler;
    this.report = report;
    this.signTxt = signTxt;
    this.state = state;
    this.submit = submit;
    this.text1 = text1;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.wxLayout = wxLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's own root. The parent, if any,
    // only supplies its layout params.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the search, so after a break id holds the failing view's id.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.blacklist;
      TextView blacklist = ViewBindings.findChildViewById(rootView, id);
      if (blacklist == null) {
        break missingId;
      }

      id = R.id.chat;
      TextView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.coverImg;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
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

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The field myDynamics maps to R.id.my_dynamics, with the underscore removed and the next
      // letter capitalised.
      id = R.id.my_dynamics;
      TextView myDynamics = ViewBindings.findChildViewById(rootView, id);
      if (myDynamics == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.signTxt;
      TextView signTxt = ViewBindings.findChildViewById(rootView, id);
      if (signTxt == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The text ids are checked in string order: text1, then text10 to text14, and only then
      // text3 to text9. If text4 and text12 were both absent, text12 would be reported.
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text10;
      TextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.text11;
      TextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.text12;
      TextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.text13;
      TextView text13 = ViewBindings.findChildViewById(rootView, id);
      if (text13 == null) {
        break missingId;
      }

      id = R.id.text14;
      TextView text14 = ViewBindings.findChildViewById(rootView, id);
      if (text14 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text8;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.text9;
      TextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means all thirty-one views were
      // found.
      id = R.id.wxLayout;
      LinearLayout wxLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's declared order, which matches the lookup order above,
      // including text10 to text14 coming before text3. The cast throws a ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityProfileBinding((RelativeLayout) rootView, backImg, blacklist, chat,
          coverImg, follow, headImg, iconFrame, image, info, myDynamics, nickName, phoneLayout,
          recycler, report, signTxt, state, submit, text1, text10, text11, text12, text13, text14,
          text3, text4, text5, text6, text7, text8, text9, wxLayout);
    }
    // Converts the failing int id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
