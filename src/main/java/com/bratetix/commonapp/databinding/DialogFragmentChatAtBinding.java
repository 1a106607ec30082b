/*
 * Binds the dialog_fragment_chat_at layout to nine typed views under a ConstraintLayout root.
 * These include an EditText, an ImageView, a QuickSideBarView, a MyRecyclerView, a plain
 * RecyclerView, a TextView, two MediumBoldTextViews and a View. inflate builds the tree and
 * delegates to bind, which resolves the ids in the constructor's parameter order. bind builds an
 * instance only after all nine are found; otherwise it throws a NullPointerException naming the
 * first missing id. The ids here use the same camelCase as the fields, for example rvList for
 * rvList.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.recyclerview.quickguide.QuickSideBarView;
import lib.textview.MediumBoldTextView;

public final class DialogFragmentChatAtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final QuickSideBarView qsbSidebar;

  /**
   * Typed as MyRecyclerView, so the layout's rvList view must be that class; rvSearch below
   * accepts any RecyclerView.
   */
  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvAll;

  /**
   * tvSubmit and tvTitle are typed as MediumBoldTextView, so both views in the layout must be of
   * that class.
   */
  @NonNull
  public final MediumBoldTextView tvSubmit;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final View vLine1;

  /**
   * Constructed only from bind, so every field has passed a null check before it is stored.
   */
  private DialogFragmentChatAtBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull ImageView ivClose, @NonNull QuickSideBarView qsbSidebar,
      @NonNull MyRecyclerView rvList, @NonNull RecyclerView rvSearch, @NonNull TextView tvAll,
      @NonNull MediumBoldTextView tvSubmit, @NonNull MediumBoldTextView tvTitle,
      @NonNull View vLine1) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.qsbSidebar = qsbSidebar;
    this.rvList = rvList;
    this.rvSearch = rvSearch;
    this.tvAll = tvAll;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentChatAtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent but told not to attach. If attachToParent is true, the root is
   * added here, which requires a non-null parent.
   */
  @NonNull
  public static DialogFragmentChatAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_chat_at, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentChatAtBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Each lookup's generic result is cast to the declared type at assignment. A view with a
    // matching id but another class throws ClassCastException instead of taking the missing-view
    // path.
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.qsbSidebar;
      QuickSideBarView qsbSidebar = ViewBindings.findChildViewById(rootView, id);
      if (qsbSidebar == null) {
        break missingId;
      }

      // If etInput, ivClose and qsbSidebar are found but rvList is absent, the message names
      // rvList and the last five ids are never searched.
      id = R.id.rvList;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      MediumBoldTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout.
      return new DialogFragmentChatAtBinding((ConstraintLayout) rootView, etInput, ivClose,
          qsbSidebar, rvList, rvSearch, tvAll, tvSubmit, tvTitle, vLine1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
