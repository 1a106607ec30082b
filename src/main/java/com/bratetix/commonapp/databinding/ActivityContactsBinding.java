/*
 * Holds typed references to the contacts screen's views: a banner, a custom top view, a back icon
 * and two RelativeLayout containers, under a RelativeLayout root. inflate creates the layout and
 * passes its root to bind. bind finds the five children by id in a fixed order and, if any lookup
 * fails, throws naming the first missing id. findChildViewById returns the view typed by the
 * assignment, so a view whose class does not match its field fails with ClassCastException rather
 * than with the missing-view exception.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.message.contacts.topview.ContactsTopView;

import lib.viewpager.banner.ConvenientBanner;

public final class ActivityContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConvenientBanner cbBanner;

  @NonNull
  public final ContactsTopView contactsTopView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  /**
   * Only bind calls this, after checking every view for null.
   */
  private ActivityContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConvenientBanner cbBanner, @NonNull ContactsTopView contactsTopView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout leftRL,
      @NonNull RelativeLayout rightRL) {
    this.rootView = rootView;
    this.cbBanner = cbBanner;
    this.contactsTopView = contactsTopView;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below, so inflate returns the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_contacts, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in field order. The first null breaks out with id naming that view, so later
    // views are never looked up.
    missingId: {
      id = R.id.cb_banner;
      ConvenientBanner cbBanner = ViewBindings.findChildViewById(rootView, id);
      if (cbBanner == null) {
        break missingId;
      }

      id = R.id.contactsTopView;
      ContactsTopView contactsTopView = ViewBindings.findChildViewById(rootView, id);
      if (contactsTopView == null) {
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

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new ActivityContactsBinding((RelativeLayout) rootView, cbBanner, contactsTopView,
          ivBack, leftRL, rightRL);
    }
    // Example: with cb_banner present but contactsTopView absent, id is R.id.contactsTopView, and
    // getResourceName supplies that id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
