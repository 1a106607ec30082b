/*
 * Holds typed references to the views of the activity_mylivetime layout: the root LinearLayout
 * plus eight required children, among them two LinearLayout containers and three TextViews. Both
 * inflate overloads lead into bind, which searches the tree under the given root for each id in
 * turn and stops at the first one it cannot find. An instance is built only after every lookup
 * succeeds, so each public field is non-null for the life of the object.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ActivityMylivetimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final LinearLayout lvHistoryTime;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final LinearLayout todayTime;

  @NonNull
  public final TextView tvHistoryTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayTime;

  /**
   * Private, so bind is the only way to get an instance; the constructor just stores the views it
   * is given and checks nothing itself.
   */
  private ActivityMylivetimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout leftRL, @NonNull LinearLayout lvHistoryTime,
      @NonNull RelativeLayout rightRL, @NonNull LinearLayout todayTime,
      @NonNull TextView tvHistoryTime, @NonNull TextView tvTitle, @NonNull TextView tvTodayTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.lvHistoryTime = lvHistoryTime;
    this.rightRL = rightRL;
    this.todayTime = todayTime;
    this.tvHistoryTime = tvHistoryTime;
    this.tvTitle = tvTitle;
    this.tvTodayTime = tvTodayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMylivetimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container, so the layout_ attributes on the
    // layout's top element have no parent to interpret them until the caller adds the view
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMylivetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mylivetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMylivetimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. The first null breaks out of this block, so later ids are
    // never searched and the error names only the first missing view.
    missingId: {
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

      id = R.id.lv_history_time;
      LinearLayout lvHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (lvHistoryTime == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.today_time;
      LinearLayout todayTime = ViewBindings.findChildViewById(rootView, id);
      if (todayTime == null) {
        break missingId;
      }

      id = R.id.tv_history_time;
      TextView tvHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_time;
      TextView tvTodayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The root cast fails with
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityMylivetimeBinding((LinearLayout) rootView, ivBack, leftRL, lvHistoryTime,
          rightRL, todayTime, tvHistoryTime, tvTitle, tvTodayTime);
    }
    // getResourceName turns the numeric id into its resource name. For example, when today_time is
    // missing, the message ends with the name of R.id.today_time in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
