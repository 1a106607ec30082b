/*
 * Binds the eighteen child views of the activity_starmatch layout, whose root is a LinearLayout:
 * two ImageViews, two RelativeLayouts, twelve Buttons with star_btn ids, and two TextViews.
 * inflate builds the tree from that layout and hands it to bind, which looks up every id in a
 * fixed order and only then calls the private constructor. Because construction needs all eighteen
 * references, no binding ever has a null field; a missing view ends in a NullPointerException
 * naming its resource.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

/**
 * All fields are final and public, so callers read the views directly but cannot swap them; the
 * same view objects stay in use for the binding's lifetime.
 */
public final class ActivityStarmatchBinding implements ViewBinding {
  /**
   * Held as LinearLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  /**
   * The twelve Button fields are independent of each other; bind treats each as required, so a
   * layout lacking any one of them cannot be bound.
   */
  @NonNull
  public final Button starBtnAquarius;

  @NonNull
  public final Button starBtnAries;

  @NonNull
  public final Button starBtnCancer;

  @NonNull
  public final Button starBtnCapricorn;

  @NonNull
  public final Button starBtnGemini;

  @NonNull
  public final Button starBtnLeo;

  @NonNull
  public final Button starBtnLibra;

  @NonNull
  public final Button starBtnPisces;

  @NonNull
  public final Button starBtnSagittaus;

  @NonNull
  public final Button starBtnScorpio;

  @NonNull
  public final Button starBtnTaurus;

  @NonNull
  public final Button starBtnVirgo;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, with every argument already known to be non-null.
   */
  private ActivityStarmatchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull RelativeLayout leftRL, @NonNull RelativeLayout rightRL,
      @NonNull Button starBtnAquarius, @NonNull Button starBtnAries, @NonNull Button starBtnCancer,
      @NonNull Button starBtnCapricorn, @NonNull Button starBtnGemini, @NonNull Button starBtnLeo,
      @NonNull Button starBtnLibra, @NonNull Button starBtnPisces,
      @NonNull Button starBtnSagittaus, @NonNull Button starBtnScorpio,
      @NonNull Button starBtnTaurus, @NonNull Button starBtnVirgo, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.starBtnAquarius = starBtnAquarius;
    this.starBtnAries = starBtnAries;
    this.starBtnCancer = starBtnCancer;
    this.starBtnCapricorn = starBtnCapricorn;
    this.starBtnGemini = starBtnGemini;
    this.starBtnLeo = starBtnLeo;
    this.starBtnLibra = starBtnLibra;
    this.starBtnPisces = starBtnPisces;
    this.starBtnSagittaus = starBtnSagittaus;
    this.starBtnScorpio = starBtnScorpio;
    this.starBtnTaurus = starBtnTaurus;
    this.starBtnVirgo = starBtnVirgo;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Covariant return, so callers get the LinearLayout type without casting.
    return rootView;
  }

  @NonNull
  public static ActivityStarmatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root and no attachment; the caller must
    // place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarmatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; with true the
    // inflater would return parent, and bind would receive that instead.
    View root = inflater.inflate(R.layout.activity_starmatch, parent, false);
    if (attachToParent) {
      // Explicit attach only when asked; this path needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarmatchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Every lookup below either succeeds or breaks out of this block; a break skips the return and
    // falls through to the exception code with id set to the failed lookup.
    missingId: {
      // Lookups follow this fixed sequence, so if iv_back and tv_title were both absent the
      // message would name iv_back, the first one checked.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      // Each star button follows the same pattern; assigning to a Button local casts the generic
      // result, so a non-Button view under one of these ids raises ClassCastException instead of
      // breaking.
      id = R.id.star_btn_aquarius;
      Button starBtnAquarius = ViewBindings.findChildViewById(rootView, id);
      if (starBtnAquarius == null) {
        break missingId;
      }

      id = R.id.star_btn_aries;
      Button starBtnAries = ViewBindings.findChildViewById(rootView, id);
      if (starBtnAries == null) {
        break missingId;
      }

      id = R.id.star_btn_cancer;
      Button starBtnCancer = ViewBindings.findChildViewById(rootView, id);
      if (starBtnCancer == null) {
        break missingId;
      }

      id = R.id.star_btn_capricorn;
      Button starBtnCapricorn = ViewBindings.findChildViewById(rootView, id);
      if (starBtnCapricorn == null) {
        break missingId;
      }

      id = R.id.star_btn_gemini;
      Button starBtnGemini = ViewBindings.findChildViewById(rootView, id);
      if (starBtnGemini == null) {
        break missingId;
      }

      id = R.id.star_btn_leo;
      Button starBtnLeo = ViewBindings.findChildViewById(rootView, id);
      if (starBtnLeo == null) {
        break missingId;
      }

      id = R.id.star_btn_libra;
      Button starBtnLibra = ViewBindings.findChildViewById(rootView, id);
      if (starBtnLibra == null) {
        break missingId;
      }

      id = R.id.star_btn_pisces;
      Button starBtnPisces = ViewBindings.findChildViewById(rootView, id);
      if (starBtnPisces == null) {
        break missingId;
      }

      id = R.id.star_btn_sagittaus;
      Button starBtnSagittaus = ViewBindings.findChildViewById(rootView, id);
      if (starBtnSagittaus == null) {
        break missingId;
      }

      id = R.id.star_btn_scorpio;
      Button starBtnScorpio = ViewBindings.findChildViewById(rootView, id);
      if (starBtnScorpio == null) {
        break missingId;
      }

      id = R.id.star_btn_taurus;
      Button starBtnTaurus = ViewBindings.findChildViewById(rootView, id);
      if (starBtnTaurus == null) {
        break missingId;
      }

      id = R.id.star_btn_virgo;
      Button starBtnVirgo = ViewBindings.findChildViewById(rootView, id);
      if (starBtnVirgo == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all eighteen lookups; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityStarmatchBinding((LinearLayout) rootView, ivBack, ivBg, leftRL, rightRL,
          starBtnAquarius, starBtnAries, starBtnCancer, starBtnCapricorn, starBtnGemini, starBtnLeo,
          starBtnLibra, starBtnPisces, starBtnSagittaus, starBtnScorpio, starBtnTaurus,
          starBtnVirgo, tvConfirm, tvTitle);
    }
    // Turns the numeric id left over from the failing lookup into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
