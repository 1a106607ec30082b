/*
 * Gives typed access to the two children of the layout_room_msg_vp tree, a RecyclerView and a
 * ViewPager2, under a LinearLayout root. inflate builds the tree and passes it to bind, which
 * finds both children in order and throws, naming the id, if either is absent.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bratetix.commonapp.R;

public final class LayoutRoomMsgVpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final ViewPager2 vpMsg;

  private LayoutRoomMsgVpBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTab,
      @NonNull ViewPager2 vpMsg) {
    this.rootView = rootView;
    this.rvTab = rvTab;
    this.vpMsg = vpMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomMsgVpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomMsgVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root; addView attaches it only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_room_msg_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomMsgVpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // rvTab is looked up before vpMsg, so when both are missing the error names rvTab.
      id = R.id.rvTab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.vpMsg;
      ViewPager2 vpMsg = ViewBindings.findChildViewById(rootView, id);
      if (vpMsg == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new LayoutRoomMsgVpBinding((LinearLayout) rootView, rvTab, vpMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
