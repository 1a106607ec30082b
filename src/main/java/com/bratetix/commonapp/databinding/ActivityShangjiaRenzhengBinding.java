/*
 * Binds the merchant verification form layout to typed references for its text field, images,
 * containers and labels. Either inflate method builds the view tree and passes the root to bind,
 * or a caller binds a tree it already has. bind looks up sixteen required descendants by ID in a
 * fixed order and, only if all are found, gives them with the RelativeLayout root to the private
 * constructor. A missing ID ends the lookups and makes bind throw, naming that ID.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ActivityShangjiaRenzhengBinding implements ViewBinding {
  /**
   * The RelativeLayout root, which is the same View passed to bind and is returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only field typed as EditText, so the layout must declare an editable text view under
   * et_faren or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText etFaren;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClauseStatus;

  /**
   * ivFrsfz1 and ivFrsfz2 are two separate ImageViews, bound from iv_frsfz_1 and iv_frsfz_2; the
   * underscores are dropped from the IDs to form the field names.
   */
  @NonNull
  public final ImageView ivFrsfz1;

  @NonNull
  public final ImageView ivFrsfz2;

  @NonNull
  public final ImageView ivYyzz;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final RelativeLayout submittipRL;

  @NonNull
  public final TextView tvClause;

  @NonNull
  public final TextView tvFrsfz;

  @NonNull
  public final TextView tvShenfen;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubmitOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYyzz;

  /**
   * Private, so bind is the only way to create an instance, and every argument it receives has
   * already been checked for null.
   */
  private ActivityShangjiaRenzhengBinding(@NonNull RelativeLayout rootView, @NonNull EditText etFaren,
      @NonNull ImageView ivBack, @NonNull ImageView ivClauseStatus, @NonNull ImageView ivFrsfz1,
      @NonNull ImageView ivFrsfz2, @NonNull ImageView ivYyzz, @NonNull RelativeLayout leftRL,
      @NonNull RelativeLayout rightRL, @NonNull RelativeLayout submittipRL,
      @NonNull TextView tvClause, @NonNull TextView tvFrsfz, @NonNull TextView tvShenfen,
      @NonNull TextView tvSubmit, @NonNull TextView tvSubmitOk, @NonNull TextView tvTitle,
      @NonNull TextView tvYyzz) {
    this.rootView = rootView;
    this.etFaren = etFaren;
    this.ivBack = ivBack;
    this.ivClauseStatus = ivClauseStatus;
    this.ivFrsfz1 = ivFrsfz1;
    this.ivFrsfz2 = ivFrsfz2;
    this.ivYyzz = ivYyzz;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.submittipRL = submittipRL;
    this.tvClause = tvClause;
    this.tvFrsfz = tvFrsfz;
    this.tvShenfen = tvShenfen;
    this.tvSubmit = tvSubmit;
    this.tvSubmitOk = tvSubmitOk;
    this.tvTitle = tvTitle;
    this.tvYyzz = tvYyzz;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root narrowed to RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityShangjiaRenzhengBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShangjiaRenzhengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent, if given, only shapes the root's layout
    // parameters. When attachToParent is true, parent must be non-null, since addView is called on
    // it next.
    View root = inflater.inflate(R.layout.activity_shangjia_renzheng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityShangjiaRenzhengBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the first ID that was not found,
    // and the code after this block reports that ID.
    missingId: {
      id = R.id.et_faren;
      // findChildViewById searches below the root only and returns null when nothing matches; the
      // first null skips every later lookup.
      EditText etFaren = ViewBindings.findChildViewById(rootView, id);
      if (etFaren == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clause_status;
      ImageView ivClauseStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivClauseStatus == null) {
        break missingId;
      }

      id = R.id.iv_frsfz_1;
      ImageView ivFrsfz1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFrsfz1 == null) {
        break missingId;
      }

      id = R.id.iv_frsfz_2;
      ImageView ivFrsfz2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFrsfz2 == null) {
        break missingId;
      }

      id = R.id.iv_yyzz;
      ImageView ivYyzz = ViewBindings.findChildViewById(rootView, id);
      if (ivYyzz == null) {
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

      id = R.id.submittipRL;
      RelativeLayout submittipRL = ViewBindings.findChildViewById(rootView, id);
      if (submittipRL == null) {
        break missingId;
      }

      id = R.id.tv_clause;
      TextView tvClause = ViewBindings.findChildViewById(rootView, id);
      if (tvClause == null) {
        break missingId;
      }

      id = R.id.tv_frsfz;
      TextView tvFrsfz = ViewBindings.findChildViewById(rootView, id);
      if (tvFrsfz == null) {
        break missingId;
      }

      id = R.id.tv_shenfen;
      TextView tvShenfen = ViewBindings.findChildViewById(rootView, id);
      if (tvShenfen == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_submit_ok;
      TextView tvSubmitOk = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yyzz;
      TextView tvYyzz = ViewBindings.findChildViewById(rootView, id);
      if (tvYyzz == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityShangjiaRenzhengBinding((RelativeLayout) rootView, etFaren, ivBack,
          ivClauseStatus, ivFrsfz1, ivFrsfz2, ivYyzz, leftRL, rightRL, submittipRL, tvClause,
          tvFrsfz, tvShenfen, tvSubmit, tvSubmitOk, tvTitle, tvYyzz);
    }
    // Example: if tv_submit is absent but the twelve views before it exist, id is R.id.tv_submit
    // here, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception goes to the caller of bind or inflate; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
