/*
 * Binds the views of the layout_mix_roomuser layout to typed fields in one object. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up each required child by
 * id in a fixed order and builds the instance only when every lookup succeeds. The first missing
 * view stops the search and raises a NullPointerException naming that id. The instance keeps no
 * state beyond these final references, so it is only as valid as the views it holds.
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

public final class LayoutMixRoomuserBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the root to RelativeLayout, so
   * the layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout balanceLL;

  @NonNull
  public final LinearLayout contentLL;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by an id lookup, so no
   * child search is made for it.
   */
  @NonNull
  public final RelativeLayout parentRL;

  @NonNull
  public final PullLayout pullViewGuizu;

  @NonNull
  public final PullLayout pullViewShouhu;

  @NonNull
  public final PullLayout pullViewUser;

  @NonNull
  public final PullLayout pvMprMic;

  @NonNull
  public final MyRecyclerView rvListGuizu;

  @NonNull
  public final MyRecyclerView rvMprMic;

  @NonNull
  public final MyRecyclerView rvShouhulist;

  @NonNull
  public final MyRecyclerView rvUserlist;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalancename;

  @NonNull
  public final TextView tvGuizulist;

  @NonNull
  public final TextView tvKaiguizu;

  @NonNull
  public final TextView tvKaishouhu;

  @NonNull
  public final TextView tvPrivateMic;

  @NonNull
  public final TextView tvShouhulist;

  @NonNull
  public final TextView tvUserlist;

  /**
   * Private: instances come only from bind, after every lookup has returned a non-null view, which
   * is what backs the NonNull marks on the fields.
   */
  private LayoutMixRoomuserBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout balanceLL,
      @NonNull LinearLayout contentLL, @NonNull RelativeLayout parentRL,
      @NonNull PullLayout pullViewGuizu, @NonNull PullLayout pullViewShouhu,
      @NonNull PullLayout pullViewUser, @NonNull PullLayout pvMprMic,
      @NonNull MyRecyclerView rvListGuizu, @NonNull MyRecyclerView rvMprMic,
      @NonNull MyRecyclerView rvShouhulist, @NonNull MyRecyclerView rvUserlist,
      @NonNull TextView tvBalance, @NonNull TextView tvBalancename, @NonNull TextView tvGuizulist,
      @NonNull TextView tvKaiguizu, @NonNull TextView tvKaishouhu, @NonNull TextView tvPrivateMic,
      @NonNull TextView tvShouhulist, @NonNull TextView tvUserlist) {
    this.rootView = rootView;
    this.balanceLL = balanceLL;
    this.contentLL = contentLL;
    this.parentRL = parentRL;
    this.pullViewGuizu = pullViewGuizu;
    this.pullViewShouhu = pullViewShouhu;
    this.pullViewUser = pullViewUser;
    this.pvMprMic = pvMprMic;
    this.rvListGuizu = rvListGuizu;
    this.rvMprMic = rvMprMic;
    this.rvShouhulist = rvShouhulist;
    this.rvUserlist = rvUserlist;
    this.tvBalance = tvBalance;
    this.tvBalancename = tvBalancename;
    this.tvGuizulist = tvGuizulist;
    this.tvKaiguizu = tvKaiguizu;
    this.tvKaishouhu = tvKaishouhu;
    this.tvPrivateMic = tvPrivateMic;
    this.tvShouhulist = tvShouhulist;
    this.tvUserlist = tvUserlist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container until the caller adds the view to one.
   */
  @NonNull
  public static LayoutMixRoomuserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMixRoomuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the next step, so the view is added at most once.
    View root = inflater.inflate(R.layout.layout_mix_roomuser, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutMixRoomuserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and lands on the throw, with id still
    // holding the lookup that failed. For example, if tv_balance is absent, every lookup from
    // balanceLL through rv_userlist has passed and id equals R.id.tv_balance.
    missingId: {
      id = R.id.balanceLL;
      LinearLayout balanceLL = ViewBindings.findChildViewById(rootView, id);
      if (balanceLL == null) {
        break missingId;
      }

      id = R.id.contentLL;
      LinearLayout contentLL = ViewBindings.findChildViewById(rootView, id);
      if (contentLL == null) {
        break missingId;
      }

      // A cast, not a lookup: it throws ClassCastException if the root is not a RelativeLayout,
      // before any later lookup runs.
      RelativeLayout parentRL = (RelativeLayout) rootView;

      id = R.id.pullView_guizu;
      PullLayout pullViewGuizu = ViewBindings.findChildViewById(rootView, id);
      if (pullViewGuizu == null) {
        break missingId;
      }

      id = R.id.pullView_shouhu;
      PullLayout pullViewShouhu = ViewBindings.findChildViewById(rootView, id);
      if (pullViewShouhu == null) {
        break missingId;
      }

      id = R.id.pullView_user;
      PullLayout pullViewUser = ViewBindings.findChildViewById(rootView, id);
      if (pullViewUser == null) {
        break missingId;
      }

      id = R.id.pvMprMic;
      PullLayout pvMprMic = ViewBindings.findChildViewById(rootView, id);
      if (pvMprMic == null) {
        break missingId;
      }

      id = R.id.rv_list_guizu;
      MyRecyclerView rvListGuizu = ViewBindings.findChildViewById(rootView, id);
      if (rvListGuizu == null) {
        break missingId;
      }

      id = R.id.rvMprMic;
      MyRecyclerView rvMprMic = ViewBindings.findChildViewById(rootView, id);
      if (rvMprMic == null) {
        break missingId;
      }

      id = R.id.rv_shouhulist;
      MyRecyclerView rvShouhulist = ViewBindings.findChildViewById(rootView, id);
      if (rvShouhulist == null) {
        break missingId;
      }

      id = R.id.rv_userlist;
      MyRecyclerView rvUserlist = ViewBindings.findChildViewById(rootView, id);
      if (rvUserlist == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balancename;
      TextView tvBalancename = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancename == null) {
        break missingId;
      }

      id = R.id.tv_guizulist;
      TextView tvGuizulist = ViewBindings.findChildViewById(rootView, id);
      if (tvGuizulist == null) {
        break missingId;
      }

      id = R.id.tv_kaiguizu;
      TextView tvKaiguizu = ViewBindings.findChildViewById(rootView, id);
      if (tvKaiguizu == null) {
        break missingId;
      }

      id = R.id.tv_kaishouhu;
      TextView tvKaishouhu = ViewBindings.findChildViewById(rootView, id);
      if (tvKaishouhu == null) {
        break missingId;
      }

      id = R.id.tvPrivateMic;
      TextView tvPrivateMic = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateMic == null) {
        break missingId;
      }

      id = R.id.tv_shouhulist;
      TextView tvShouhulist = ViewBindings.findChildViewById(rootView, id);
      if (tvShouhulist == null) {
        break missingId;
      }

      id = R.id.tv_userlist;
      TextView tvUserlist = ViewBindings.findChildViewById(rootView, id);
      if (tvUserlist == null) {
        break missingId;
      }

      // The root is cast again here and passed as both rootView and parentRL, so getRoot() and
      // parentRL return the same view.
      return new LayoutMixRoomuserBinding((RelativeLayout) rootView, balanceLL, contentLL,
          parentRL, pullViewGuizu, pullViewShouhu, pullViewUser, pvMprMic, rvListGuizu, rvMprMic,
          rvShouhulist, rvUserlist, tvBalance, tvBalancename, tvGuizulist, tvKaiguizu, tvKaishouhu,
          tvPrivateMic, tvShouhulist, tvUserlist);
    }
    // getResourceName turns the numeric id into a string of the form package:type/entry so the
    // message is readable. It throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; once the search stops, later ids
    // are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
