/*
 * Binds the dialog_explain_tip layout to ten views under a ConstraintLayout root: a LinearLayout,
 * an android.webkit.WebView, a ScrollView, four TextViews and three plain Views. inflate builds
 * the tree and calls bind, which looks up each view in the same order as the constructor's
 * parameters. The first id that is not found ends the lookups with a NullPointerException that
 * names it. Every field is final and non-null, so callers can use any view without null checks.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class DialogExplainTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottonLL;

  @NonNull
  public final WebView dialogWeb;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so the layout may use any view class for v_1, v_2 and v_line without
   * breaking the lookup.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vLine;

  /**
   * The argument order matches the lookup order in bind; keep both in step when adding or removing
   * a view.
   */
  private DialogExplainTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottonLL, @NonNull WebView dialogWeb, @NonNull ScrollView svContent,
      @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvOk,
      @NonNull TextView tvTitle, @NonNull View v1, @NonNull View v2, @NonNull View vLine) {
    this.rootView = rootView;
    this.bottonLL = bottonLL;
    this.dialogWeb = dialogWeb;
    this.svContent = svContent;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.v2 = v2;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExplainTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with parent for its layout params and attached separately. With
   * attachToParent true, parent must not be null.
   */
  @NonNull
  public static DialogExplainTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_explain_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExplainTipBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // bind stops at the first absent view. For example, if sv_content and v_2 are both missing,
    // only sv_content is reported, and the seven lookups after it are skipped.
    missingId: {
      id = R.id.bottonLL;
      LinearLayout bottonLL = ViewBindings.findChildViewById(rootView, id);
      if (bottonLL == null) {
        break missingId;
      }

      id = R.id.dialog_web;
      // findChildViewById is generic, so assigning its result to WebView inserts a cast. A view
      // with id dialog_web of another class would throw ClassCastException here rather than return
      // null.
      WebView dialogWeb = ViewBindings.findChildViewById(rootView, id);
      if (dialogWeb == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // v_1, v_2 and v_line are only checked for presence, because their type is View.
      id = R.id.v_1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v_2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast.
      return new DialogExplainTipBinding((ConstraintLayout) rootView, bottonLL, dialogWeb, svContent,
          tvCancel, tvContent, tvOk, tvTitle, v1, v2, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
