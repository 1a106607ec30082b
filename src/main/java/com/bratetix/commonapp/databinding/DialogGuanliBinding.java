/*
 * Binds the dialog_guanli layout: a RelativeLayout root holding eight AutoSizeLinearLayout
 * containers, eight TextViews and one Flow. Both inflate overloads end in bind. bind looks up the
 * seventeen children in the same order as the fields are declared, stops at the first absent one
 * and throws with its resource name; otherwise it passes all of them to the private constructor. A
 * built binding therefore has every field non-null, and all fields are final and set once.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.shapeview.autosize.AutoSizeLinearLayout;

public final class DialogGuanliBinding implements ViewBinding {
  /**
   * Private root, typed RelativeLayout to match the cast in bind, and reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The eight *LL fields are declared as AutoSizeLinearLayout, and bind casts to that class. A
   * view of any other class under one of these ids throws ClassCastException.
   */
  @NonNull
  public final AutoSizeLinearLayout adminlistLL;

  /**
   * The field name matches the id blacklistLL exactly. The separate field tvBlocklist follows
   * tv_blocklist, so each field tracks its own id spelling and not the other's.
   */
  @NonNull
  public final AutoSizeLinearLayout blacklistLL;

  @NonNull
  public final AutoSizeLinearLayout closeLL;

  /**
   * Flow is found and cast like any other child, and this class sets none of its attributes.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final AutoSizeLinearLayout jinboLL;

  @NonNull
  public final AutoSizeLinearLayout kickLL;

  @NonNull
  public final AutoSizeLinearLayout setadminLL;

  @NonNull
  public final AutoSizeLinearLayout setadminLL2;

  @NonNull
  public final AutoSizeLinearLayout switchchatLL;

  /**
   * Text view fields come from snake_case ids converted to camelCase: tv_adminlist becomes
   * tvAdminlist and tv_setadmin2 becomes tvSetadmin2.
   */
  @NonNull
  public final TextView tvAdminlist;

  @NonNull
  public final TextView tvBlocklist;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvJinbo;

  @NonNull
  public final TextView tvKick;

  @NonNull
  public final TextView tvSetadmin;

  @NonNull
  public final TextView tvSetadmin2;

  @NonNull
  public final TextView tvSwitchchat;

  /**
   * Reachable only from bind, so every argument has already passed its null check.
   */
  private DialogGuanliBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoSizeLinearLayout adminlistLL, @NonNull AutoSizeLinearLayout blacklistLL,
      @NonNull AutoSizeLinearLayout closeLL, @NonNull Flow flow,
      @NonNull AutoSizeLinearLayout jinboLL, @NonNull AutoSizeLinearLayout kickLL,
      @NonNull AutoSizeLinearLayout setadminLL, @NonNull AutoSizeLinearLayout setadminLL2,
      @NonNull AutoSizeLinearLayout switchchatLL, @NonNull TextView tvAdminlist,
      @NonNull TextView tvBlocklist, @NonNull TextView tvClose, @NonNull TextView tvJinbo,
      @NonNull TextView tvKick, @NonNull TextView tvSetadmin, @NonNull TextView tvSetadmin2,
      @NonNull TextView tvSwitchchat) {
    this.rootView = rootView;
    this.adminlistLL = adminlistLL;
    this.blacklistLL = blacklistLL;
    this.closeLL = closeLL;
    this.flow = flow;
    this.jinboLL = jinboLL;
    this.kickLL = kickLL;
    this.setadminLL = setadminLL;
    this.setadminLL2 = setadminLL2;
    this.switchchatLL = switchchatLL;
    this.tvAdminlist = tvAdminlist;
    this.tvBlocklist = tvBlocklist;
    this.tvClose = tvClose;
    this.tvJinbo = tvJinbo;
    this.tvKick = tvKick;
    this.tvSetadmin = tvSetadmin;
    this.tvSetadmin2 = tvSetadmin2;
    this.tvSwitchchat = tvSwitchchat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuanliBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which leaves attaching the root entirely to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuanliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent only lets the root receive layout
    // params generated by that parent.
    View root = inflater.inflate(R.layout.dialog_guanli, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws even when the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogGuanliBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    // Every null lookup breaks to the throw after this block, and only a complete set of views
    // reaches the return inside it.
    missingId: {
      // id is assigned before each lookup, so after a break it identifies exactly the view that
      // was absent.
      id = R.id.adminlistLL;
      AutoSizeLinearLayout adminlistLL = (AutoSizeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adminlistLL == null) {
        break missingId;
      }

      id = R.id.blacklistLL;
      AutoSizeLinearLayout blacklistLL = (AutoSizeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (blacklistLL == null) {
        break missingId;
      }

      id = R.id.closeLL;
      AutoSizeLinearLayout closeLL = (AutoSizeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (closeLL == null) {
        break missingId;
      }

      // Flow is checked between closeLL and jinboLL, so if flow and any later view are both
      // missing, the message names flow.
      id = R.id.flow;
      Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.jinboLL;
      AutoSizeLinearLayout jinboLL = (AutoSizeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (jinboLL == null) {
        break missingId;
      }

      id = R.id.kickLL;
      AutoSizeLinearLayout kickLL = (AutoSizeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (kickLL == null) {
        break missingId;
      }

      id = R.id.setadminLL;
      AutoSizeLinearLayout setadminLL = (AutoSizeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (setadminLL == null) {
        break missingId;
      }

      id = R.id.setadminLL2;
      AutoSizeLinearLayout setadminLL2 = (AutoSizeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (setadminLL2 == null) {
        break missingId;
      }

      id = R.id.switchchatLL;
      AutoSizeLinearLayout switchchatLL = (AutoSizeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (switchchatLL == null) {
        break missingId;
      }

      // From here on the lookups use the tv_ ids, still one at a time and in field order. The
      // first missing text view stops the search, and later ones are never looked up.
      id = R.id.tv_adminlist;
      TextView tvAdminlist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdminlist == null) {
        break missingId;
      }

      id = R.id.tv_blocklist;
      TextView tvBlocklist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBlocklist == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_jinbo;
      TextView tvJinbo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJinbo == null) {
        break missingId;
      }

      id = R.id.tv_kick;
      TextView tvKick = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKick == null) {
        break missingId;
      }

      id = R.id.tv_setadmin;
      TextView tvSetadmin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSetadmin == null) {
        break missingId;
      }

      id = R.id.tv_setadmin2;
      TextView tvSetadmin2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSetadmin2 == null) {
        break missingId;
      }

      id = R.id.tv_switchchat;
      TextView tvSwitchchat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchchat == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point. A root of another class throws
      // ClassCastException after all seventeen children were found.
      return new DialogGuanliBinding((RelativeLayout) rootView, adminlistLL, blacklistLL, closeLL,
          flow, jinboLL, kickLL, setadminLL, setadminLL2, switchchatLL, tvAdminlist, tvBlocklist,
          tvClose, tvJinbo, tvKick, tvSetadmin, tvSetadmin2, tvSwitchchat);
    }
    // Converts the failing numeric id into its package:type/name resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
