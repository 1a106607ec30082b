/*
 * Holds typed references to the views of the dialog_get_hong_bao layout, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree from that layout and hand
 * its root to bind. bind resolves all twenty-four required children by id in a fixed order and
 * passes them, with the root, to the private constructor. If any child is absent, bind throws
 * before an instance exists, so every public field of a constructed binding is non-null. The
 * instance keeps no other state, and its fields are final and set once.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.shapeview.xfer.XfermodeImageView;
import lib.textview.MediumBoldTextView;

public final class DialogGetHongBaoBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout. It is kept private and returned by getRoot, and it is
   * typed ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clGetHB;

  @NonNull
  public final ConstraintLayout clGetResult;

  @NonNull
  public final ConstraintLayout clGetTop;

  /**
   * Declared as XfermodeImageView rather than ImageView, so bind's cast throws ClassCastException
   * if the view under this id is not a XfermodeImageView.
   */
  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final XfermodeImageView ivAvatar2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivKai;

  @NonNull
  public final ImageView ivTopPic;

  /**
   * Only the RecyclerView itself is bound; this class sets neither its adapter nor its layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MediumBoldTextView tvName2;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvWords;

  @NonNull
  public final TextView tvWords2;

  /**
   * The v* fields are plain View, so bind does no cast for them and accepts any view class under
   * these ids.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vBgGetHB;

  @NonNull
  public final View vBgTop;

  @NonNull
  public final View vGetBottom;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument
   * before calling it.
   */
  private DialogGetHongBaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clGetHB,
      @NonNull ConstraintLayout clGetResult, @NonNull ConstraintLayout clGetTop,
      @NonNull XfermodeImageView ivAvatar, @NonNull XfermodeImageView ivAvatar2,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivKai,
      @NonNull ImageView ivTopPic, @NonNull RecyclerView rvList, @NonNull TextView tvFail,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyName, @NonNull TextView tvName,
      @NonNull MediumBoldTextView tvName2, @NonNull TextView tvNum, @NonNull TextView tvWords,
      @NonNull TextView tvWords2, @NonNull View vBg, @NonNull View vBgGetHB, @NonNull View vBgTop,
      @NonNull View vGetBottom, @NonNull View vLine) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clGetHB = clGetHB;
    this.clGetResult = clGetResult;
    this.clGetTop = clGetTop;
    this.ivAvatar = ivAvatar;
    this.ivAvatar2 = ivAvatar2;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivKai = ivKai;
    this.ivTopPic = ivTopPic;
    this.rvList = rvList;
    this.tvFail = tvFail;
    this.tvMoney = tvMoney;
    this.tvMoneyName = tvMoneyName;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvNum = tvNum;
    this.tvWords = tvWords;
    this.tvWords2 = tvWords2;
    this.vBg = vBg;
    this.vBgGetHB = vBgGetHB;
    this.vBgTop = vBgTop;
    this.vGetBottom = vGetBottom;
    this.vLine = vLine;
  }

  /**
   * Returns the same root object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetHongBaoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to generate layout params from, so the root's XML
    // layout attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetHongBaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, when given, only supplies layout
    // params for the root, and any attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_get_hong_bao, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly;
    // addView with no index puts the root after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetHongBaoBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, while success
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the view that was
      // missing. For example, if both tvFail and vLine are absent, tvFail is checked first and is
      // the one reported.
      id = R.id.clBottom;
      // findChildViewById searches the root's descendants and returns null when none has this id.
      // If the view it finds has another type, the cast throws ClassCastException instead of the
      // missing-view error.
      ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clGetHB;
      ConstraintLayout clGetHB = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clGetHB == null) {
        break missingId;
      }

      id = R.id.clGetResult;
      ConstraintLayout clGetResult = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clGetResult == null) {
        break missingId;
      }

      id = R.id.clGetTop;
      ConstraintLayout clGetTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clGetTop == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      XfermodeImageView ivAvatar = (XfermodeImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      XfermodeImageView ivAvatar2 = (XfermodeImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivKai;
      ImageView ivKai = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivKai == null) {
        break missingId;
      }

      id = R.id.ivTopPic;
      ImageView ivTopPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopPic == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvFail;
      TextView tvFail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvMoneyName;
      TextView tvMoneyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvName2;
      MediumBoldTextView tvName2 = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvWords;
      TextView tvWords = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      id = R.id.tvWords2;
      TextView tvWords2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWords2 == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vBgGetHB;
      View vBgGetHB = ViewBindings.findChildViewById(rootView, id);
      if (vBgGetHB == null) {
        break missingId;
      }

      id = R.id.vBgTop;
      View vBgTop = ViewBindings.findChildViewById(rootView, id);
      if (vBgTop == null) {
        break missingId;
      }

      id = R.id.vGetBottom;
      View vGetBottom = ViewBindings.findChildViewById(rootView, id);
      if (vGetBottom == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new DialogGetHongBaoBinding((ConstraintLayout) rootView, clBottom, clGetHB, clGetResult,
          clGetTop, ivAvatar, ivAvatar2, ivBack, ivClose, ivKai, ivTopPic, rvList, tvFail, tvMoney,
          tvMoneyName, tvName, tvName2, tvNum, tvWords, tvWords2, vBg, vBgGetHB, vBgTop,
          vGetBottom, vLine);
    }
    // getResourceName turns the numeric id into its full package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a fully bound instance or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
