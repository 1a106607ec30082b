/*
 * Binds the layout_startshow_view layout, a RelativeLayout holding a title field, a cover image, a
 * share view, close, beauty, password, tag and game icons and labels, and an option row. The two
 * inflate methods build the tree and hand it to bind, while bind alone can wrap a tree inflated
 * elsewhere. bind resolves the seventeen child ids in a fixed order and either returns a binding
 * whose public fields are all set or throws a NullPointerException naming the first id not found.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.anchor.start.share.KaiBoShareView;

import lib.shapeview.xfer.XfermodeImageView;

/**
 * Holds final references to the looked-up views; it has no state besides them, so one binding
 * matches one inflated tree.
 */
public final class LayoutStartshowViewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the given root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View disableEditCover;

  @NonNull
  public final LinearLayout editTopLLStartshow;

  @NonNull
  public final EditText etTitleStartview;

  @NonNull
  public final ImageView ivBeautySetting;

  @NonNull
  public final ImageView ivCloseStartview;

  @NonNull
  public final XfermodeImageView ivCoverStartview;

  @NonNull
  public final ImageView ivDisablegameStartview;

  @NonNull
  public final ImageView ivDisabletagStartview;

  @NonNull
  public final ImageView ivPwdIconStartview;

  @NonNull
  public final KaiBoShareView kaiboShareViewStartview;

  @NonNull
  public final LinearLayout llStartshowOp;

  @NonNull
  public final RelativeLayout paymodeRLStartview;

  @NonNull
  public final TextView tvAddgameStartview;

  @NonNull
  public final TextView tvAddtagStartview;

  @NonNull
  public final TextView tvPaymodeStartview;

  @NonNull
  public final TextView tvPwdStartview;

  @NonNull
  public final TextView tvStartshowStartview;

  /**
   * Private so that the only way to obtain a binding is through bind, which supplies every
   * argument after its null checks.
   */
  private LayoutStartshowViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View disableEditCover, @NonNull LinearLayout editTopLLStartshow,
      @NonNull EditText etTitleStartview, @NonNull ImageView ivBeautySetting,
      @NonNull ImageView ivCloseStartview, @NonNull XfermodeImageView ivCoverStartview,
      @NonNull ImageView ivDisablegameStartview, @NonNull ImageView ivDisabletagStartview,
      @NonNull ImageView ivPwdIconStartview, @NonNull KaiBoShareView kaiboShareViewStartview,
      @NonNull LinearLayout llStartshowOp, @NonNull RelativeLayout paymodeRLStartview,
      @NonNull TextView tvAddgameStartview, @NonNull TextView tvAddtagStartview,
      @NonNull TextView tvPaymodeStartview, @NonNull TextView tvPwdStartview,
      @NonNull TextView tvStartshowStartview) {
    this.rootView = rootView;
    this.disableEditCover = disableEditCover;
    this.editTopLLStartshow = editTopLLStartshow;
    this.etTitleStartview = etTitleStartview;
    this.ivBeautySetting = ivBeautySetting;
    this.ivCloseStartview = ivCloseStartview;
    this.ivCoverStartview = ivCoverStartview;
    this.ivDisablegameStartview = ivDisablegameStartview;
    this.ivDisabletagStartview = ivDisabletagStartview;
    this.ivPwdIconStartview = ivPwdIconStartview;
    this.kaiboShareViewStartview = kaiboShareViewStartview;
    this.llStartshowOp = llStartshowOp;
    this.paymodeRLStartview = paymodeRLStartview;
    this.tvAddgameStartview = tvAddgameStartview;
    this.tvAddtagStartview = tvAddtagStartview;
    this.tvPaymodeStartview = tvPaymodeStartview;
    this.tvPwdStartview = tvPwdStartview;
    this.tvStartshowStartview = tvStartshowStartview;
  }

  /**
   * Gives callers the RelativeLayout root to attach or show; the same object is returned each
   * time.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static LayoutStartshowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartshowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and attaching by hand below keeps the returned root equal to
    // the inflated layout in both cases; the parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.layout_startshow_view, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout containing all seventeen ids; the order of the lookups below
   * decides which id the error names when more than one is absent.
   */
  @NonNull
  public static LayoutStartshowViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The variable id is overwritten before each lookup, so after a break it holds exactly the id
    // whose view was null.
    missingId: {
      id = R.id.disableEditCover;
      // Declared as plain View, so any view type with this id passes; the other lookups also fix a
      // widget class.
      View disableEditCover = ViewBindings.findChildViewById(rootView, id);
      if (disableEditCover == null) {
        break missingId;
      }

      // The id editTopLL_startshow maps to the field editTopLLStartshow, so the id and the field
      // name differ in case and underscores.
      id = R.id.editTopLL_startshow;
      LinearLayout editTopLLStartshow = ViewBindings.findChildViewById(rootView, id);
      if (editTopLLStartshow == null) {
        break missingId;
      }

      id = R.id.et_title_startview;
      EditText etTitleStartview = ViewBindings.findChildViewById(rootView, id);
      if (etTitleStartview == null) {
        break missingId;
      }

      id = R.id.iv_beauty_setting;
      ImageView ivBeautySetting = ViewBindings.findChildViewById(rootView, id);
      if (ivBeautySetting == null) {
        break missingId;
      }

      id = R.id.iv_close_startview;
      ImageView ivCloseStartview = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseStartview == null) {
        break missingId;
      }

      id = R.id.iv_cover_startview;
      XfermodeImageView ivCoverStartview = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverStartview == null) {
        break missingId;
      }

      id = R.id.iv_disablegame_startview;
      ImageView ivDisablegameStartview = ViewBindings.findChildViewById(rootView, id);
      if (ivDisablegameStartview == null) {
        break missingId;
      }

      id = R.id.iv_disabletag_startview;
      ImageView ivDisabletagStartview = ViewBindings.findChildViewById(rootView, id);
      if (ivDisabletagStartview == null) {
        break missingId;
      }

      id = R.id.iv_pwd_icon_startview;
      ImageView ivPwdIconStartview = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdIconStartview == null) {
        break missingId;
      }

      id = R.id.kaiboShareView_startview;
      // Typed as the app's KaiBoShareView; a view with this id of another class throws
      // ClassCastException rather than taking the missing-id path.
      KaiBoShareView kaiboShareViewStartview = ViewBindings.findChildViewById(rootView, id);
      if (kaiboShareViewStartview == null) {
        break missingId;
      }

      id = R.id.ll_startshow_op;
      LinearLayout llStartshowOp = ViewBindings.findChildViewById(rootView, id);
      if (llStartshowOp == null) {
        break missingId;
      }

      id = R.id.paymodeRL_startview;
      RelativeLayout paymodeRLStartview = ViewBindings.findChildViewById(rootView, id);
      if (paymodeRLStartview == null) {
        break missingId;
      }

      id = R.id.tv_addgame_startview;
      TextView tvAddgameStartview = ViewBindings.findChildViewById(rootView, id);
      if (tvAddgameStartview == null) {
        break missingId;
      }

      id = R.id.tv_addtag_startview;
      TextView tvAddtagStartview = ViewBindings.findChildViewById(rootView, id);
      if (tvAddtagStartview == null) {
        break missingId;
      }

      id = R.id.tv_paymode_startview;
      TextView tvPaymodeStartview = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymodeStartview == null) {
        break missingId;
      }

      id = R.id.tv_pwd_startview;
      TextView tvPwdStartview = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdStartview == null) {
        break missingId;
      }

      id = R.id.tv_startshow_startview;
      TextView tvStartshowStartview = ViewBindings.findChildViewById(rootView, id);
      if (tvStartshowStartview == null) {
        break missingId;
      }

      // Only reached when no lookup broke out; every argument here is therefore non-null.
      return new LayoutStartshowViewBinding((RelativeLayout) rootView, disableEditCover,
          editTopLLStartshow, etTitleStartview, ivBeautySetting, ivCloseStartview, ivCoverStartview,
          ivDisablegameStartview, ivDisabletagStartview, ivPwdIconStartview, kaiboShareViewStartview,
          llStartshowOp, paymodeRLStartview, tvAddgameStartview, tvAddtagStartview,
          tvPaymodeStartview, tvPwdStartview, tvStartshowStartview);
    }
    // getResourceName gives the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view stops binding at once rather than yielding a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
