/*
 * Gives typed, final access to the views of the activity_labamsglist layout, with a FrameLayout
 * root. The tree comes either from inflate, which inflates the layout and passes it on, or from a
 * caller that already has one; in both cases bind builds the instance. bind searches twelve
 * children one after another and stops at the first absent id with a NullPointerException. The
 * private constructor only receives views that were all found, so callers can use every field
 * without null checks.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.edit.EditParentView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class ActivityLabamsglistBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatarViewMin;

  @NonNull
  public final LinearLayout editLL;

  @NonNull
  public final EditParentView editParentView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final MyRecyclerView rvList;

  /**
   * Declared as an ImageView, so the view under tv_publish in the layout must be an image view for
   * bind to succeed.
   */
  @NonNull
  public final ImageView tvPublish;

  @NonNull
  public final TextView tvTitle;

  private ActivityLabamsglistBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avatarViewMin, @NonNull LinearLayout editLL,
      @NonNull EditParentView editParentView, @NonNull EditText etComment,
      @NonNull ImageView ivBack, @NonNull ImageView ivHelp, @NonNull RelativeLayout leftRL,
      @NonNull PullLayout pullView, @NonNull RelativeLayout rightRL, @NonNull MyRecyclerView rvList,
      @NonNull ImageView tvPublish, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatarViewMin = avatarViewMin;
    this.editLL = editLL;
    this.editParentView = editParentView;
    this.etComment = etComment;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.leftRL = leftRL;
    this.pullView = pullView;
    this.rightRL = rightRL;
    this.rvList = rvList;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabamsglistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a standalone tree with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabamsglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent, when given, only lends its layout parameters.
    // The addView below does the attaching, and it requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_labamsglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabamsglistBinding bind(@NonNull View rootView) {
    int id;
    // On any null result, bind breaks out of this labeled block to the code that builds the error.
    // Setting id before each lookup keeps the missing id available there. For example, if
    // et_comment and rv_list are both absent, only et_comment is reported, because its lookup
    // comes earlier.
    missingId: {
      id = R.id.avatarViewMin;
      ImageView avatarViewMin = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewMin == null) {
        break missingId;
      }

      id = R.id.editLL;
      LinearLayout editLL = ViewBindings.findChildViewById(rootView, id);
      if (editLL == null) {
        break missingId;
      }

      id = R.id.editParentView;
      EditParentView editParentView = ViewBindings.findChildViewById(rootView, id);
      if (editParentView == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      // The generic lookup result is cast to ImageView here, so a view of another class with this
      // id fails with ClassCastException instead of the missing-view message.
      ImageView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found, so a root of the wrong
      // type surfaces only once all twelve ids resolve.
      return new ActivityLabamsglistBinding((FrameLayout) rootView, avatarViewMin, editLL,
          editParentView, etComment, ivBack, ivHelp, leftRL, pullView, rightRL, rvList, tvPublish,
          tvTitle);
    }
    // Turns the numeric id into its resource name so the exception text identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
