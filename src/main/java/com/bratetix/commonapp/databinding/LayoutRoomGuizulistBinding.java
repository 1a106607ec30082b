/*
 * Binds the guizulist layout's views to typed fields: two MyRecyclerView lists, a PullLayout, two
 * LinearLayout groups and three text views, all under a RelativeLayout root. The inflate methods
 * build the tree and pass its root to bind. bind looks up each child by id and throws at the first
 * absent one, so a returned instance never has an empty field. The root itself is also exposed as
 * parentRL.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class LayoutRoomGuizulistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout guizuLL;

  /**
   * This view is not found by id: bind stores the root itself here, so parentRL and getRoot()
   * return the same object, and changes made through it affect the whole layout.
   */
  @NonNull
  public final RelativeLayout parentRL;

  @NonNull
  public final PullLayout pullViewUser;

  @NonNull
  public final MyRecyclerView rvListGuizu;

  @NonNull
  public final MyRecyclerView rvListUser;

  @NonNull
  public final LinearLayout totalLL;

  @NonNull
  public final TextView tvGuizucount;

  @NonNull
  public final TextView tvKaitong;

  @NonNull
  public final TextView tvTotalcount;

  /**
   * The constructor is private, so only bind creates instances, and only after every lookup has
   * succeeded.
   */
  private LayoutRoomGuizulistBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout guizuLL, @NonNull RelativeLayout parentRL,
      @NonNull PullLayout pullViewUser, @NonNull MyRecyclerView rvListGuizu,
      @NonNull MyRecyclerView rvListUser, @NonNull LinearLayout totalLL,
      @NonNull TextView tvGuizucount, @NonNull TextView tvKaitong,
      @NonNull TextView tvTotalcount) {
    this.rootView = rootView;
    this.guizuLL = guizuLL;
    this.parentRL = parentRL;
    this.pullViewUser = pullViewUser;
    this.rvListGuizu = rvListGuizu;
    this.rvListUser = rvListUser;
    this.totalLL = totalLL;
    this.tvGuizucount = tvGuizucount;
    this.tvKaitong = tvKaitong;
    this.tvTotalcount = tvTotalcount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomGuizulistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomGuizulistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. The root is attached in the next step,
    // and only if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_room_guizulist, parent, false);
    // parent must be non-null in this case, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id. Throws ClassCastException if the root
   * is not a RelativeLayout, or if a found view has a different type from its field.
   */
  @NonNull
  public static LayoutRoomGuizulistBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.guizuLL;
      LinearLayout guizuLL = ViewBindings.findChildViewById(rootView, id);
      if (guizuLL == null) {
        break missingId;
      }

      // The root is cast after the guizuLL lookup and before the rest. A root that is not a
      // RelativeLayout fails here even if every later child exists.
      RelativeLayout parentRL = (RelativeLayout) rootView;

      id = R.id.pullView_user;
      PullLayout pullViewUser = ViewBindings.findChildViewById(rootView, id);
      if (pullViewUser == null) {
        break missingId;
      }

      id = R.id.rv_list_guizu;
      MyRecyclerView rvListGuizu = ViewBindings.findChildViewById(rootView, id);
      if (rvListGuizu == null) {
        break missingId;
      }

      id = R.id.rv_list_user;
      MyRecyclerView rvListUser = ViewBindings.findChildViewById(rootView, id);
      if (rvListUser == null) {
        break missingId;
      }

      id = R.id.totalLL;
      LinearLayout totalLL = ViewBindings.findChildViewById(rootView, id);
      if (totalLL == null) {
        break missingId;
      }

      id = R.id.tv_guizucount;
      TextView tvGuizucount = ViewBindings.findChildViewById(rootView, id);
      if (tvGuizucount == null) {
        break missingId;
      }

      id = R.id.tv_kaitong;
      TextView tvKaitong = ViewBindings.findChildViewById(rootView, id);
      if (tvKaitong == null) {
        break missingId;
      }

      id = R.id.tv_totalcount;
      TextView tvTotalcount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalcount == null) {
        break missingId;
      }

      // parentRL is passed twice, as the root and as its own field. It was already cast once, so
      // no second cast is needed.
      return new LayoutRoomGuizulistBinding(parentRL, guizuLL, parentRL, pullViewUser,
          rvListGuizu, rvListUser, totalLL, tvGuizucount, tvKaitong, tvTotalcount);
    }
    // id still holds the failed lookup. For example, if guizuLL exists but pullView_user does not,
    // the message names pullView_user's resource and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
