/*
 * Gives typed, final access to the views of the activity_lan_v_auth layout, with a LinearLayout
 * root. inflate builds the view tree and passes it to bind, and bind can also be called on an
 * already inflated tree. bind looks up ten children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The private constructor runs only after
 * every lookup succeeds, so all public fields refer to views present in the tree.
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

import lib.shapeview.xfer.XfermodeImageView;

public final class ActivityLanVAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartVideoAuth;

  @NonNull
  public final LinearLayout cardbottomLL;

  /**
   * Typed as XfermodeImageView from lib.shapeview.xfer, so the layout must declare that class
   * under iv_avatar. A plain ImageView there would fail the cast in bind.
   */
  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final LinearLayout levlecardLL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final TextView tvLanV1;

  @NonNull
  public final TextView tvLanV2;

  @NonNull
  public final TextView tvTitle;

  private ActivityLanVAuthBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStartVideoAuth, @NonNull LinearLayout cardbottomLL,
      @NonNull XfermodeImageView ivAvatar, @NonNull ImageView ivBack, @NonNull RelativeLayout leftRL,
      @NonNull LinearLayout levlecardLL, @NonNull RelativeLayout rightRL,
      @NonNull TextView tvLanV1, @NonNull TextView tvLanV2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnStartVideoAuth = btnStartVideoAuth;
    this.cardbottomLL = cardbottomLL;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.levlecardLL = levlecardLL;
    this.rightRL = rightRL;
    this.tvLanV1 = tvLanV1;
    this.tvLanV2 = tvLanV2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanVAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanVAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent, when given, only provides layout
    // parameters. The explicit addView that follows needs a non-null parent whenever attaching is
    // requested.
    View root = inflater.inflate(R.layout.activity_lan_v_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanVAuthBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block to the error path after it. id is updated
    // before each search, so the error names the first absent view. For example, if tv_lan_v_1 and
    // tv_title are both missing, tv_lan_v_1 is reported because it is looked up earlier.
    missingId: {
      id = R.id.btn_start_video_auth;
      Button btnStartVideoAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnStartVideoAuth == null) {
        break missingId;
      }

      id = R.id.cardbottomLL;
      LinearLayout cardbottomLL = ViewBindings.findChildViewById(rootView, id);
      if (cardbottomLL == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The generic result of findChildViewById is cast to the variable's type, so a view of
      // another class with this id throws ClassCastException instead of reaching the missing-view
      // path.
      XfermodeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.levlecardLL;
      LinearLayout levlecardLL = ViewBindings.findChildViewById(rootView, id);
      if (levlecardLL == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.tv_lan_v_1;
      TextView tvLanV1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLanV1 == null) {
        break missingId;
      }

      id = R.id.tv_lan_v_2;
      TextView tvLanV2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLanV2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups succeed, so a root of another
      // type fails here rather than earlier.
      return new ActivityLanVAuthBinding((LinearLayout) rootView, btnStartVideoAuth, cardbottomLL,
          ivAvatar, ivBack, leftRL, levlecardLL, rightRL, tvLanV1, tvLanV2, tvTitle);
    }
    // Maps the failing numeric id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
