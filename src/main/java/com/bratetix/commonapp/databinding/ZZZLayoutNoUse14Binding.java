/*
 * Inflates or wraps one RelativeLayout-rooted layout and holds direct, typed references to 50 of
 * its child views, so callers avoid repeated findViewById calls. Control runs from either inflate
 * overload to bind, which looks up every child by resource ID and hands them all to the private
 * constructor. bind is the only path that builds an instance, so an instance exists only once
 * every lookup has succeeded. If any ID is absent, bind throws a NullPointerException whose
 * message names the first missing ID. After construction nothing is reassigned; every reference is
 * final and points into the single view tree returned by getRoot.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.message.chat.view.ChatOrderStatusView;
import com.bratetix.commonapp.module.personalfunc.mydaoju.topview.DaojuTopView;
import com.bratetix.commonapp.module.room.extra.audio.userview.OrderUserView;
import com.bratetix.commonapp.module.room.extra.audio.userview.SecretUserView;
import com.bratetix.commonapp.module.yushang.view.product.RoomProductListView;

import lib.textview.AlwaysMarqueeTextView;
import lib.viewpager.banner.ConvenientBanner;

/**
 * Implements ViewBinding, so getRoot is the view to pass to setContentView, to return from a
 * fragment's onCreateView, or to add to a container. Every public field belongs to the tree under
 * that root.
 */
public final class ZZZLayoutNoUse14Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to RelativeLayout
   * so callers can use RelativeLayout methods without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBuyLianghao;

  @NonNull
  public final ConvenientBanner cbDaoju;

  @NonNull
  public final CheckBox cbReviewOnce;

  @NonNull
  public final LinearLayout collectLL;

  @NonNull
  public final DaojuTopView daojuTopView;

  @NonNull
  public final ImageView ivBeautySetting;

  @NonNull
  public final ImageView ivCloseForce;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivOrderEdit;

  @NonNull
  public final ImageView ivShowbalance;

  @NonNull
  public final ImageView ivStartSecret;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivTopDraw;

  @NonNull
  public final LinearLayout likeLL;

  /**
   * Declared as plain View, like lineRight, viewBottomBg and viewClickBack, so only the base View
   * API is available here; reaching a subclass needs a cast.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineRight;

  @NonNull
  public final LinearLayout llFilterBottom;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llStartshowOp;

  /**
   * One of eight ConstraintLayouts, micuser1CL through micuser8CL. Each has its own ID and field;
   * there is no array or list, so code that treats them as a set must name each one.
   */
  @NonNull
  public final ConstraintLayout micuser1CL;

  @NonNull
  public final ConstraintLayout micuser2CL;

  @NonNull
  public final ConstraintLayout micuser3CL;

  @NonNull
  public final ConstraintLayout micuser4CL;

  @NonNull
  public final ConstraintLayout micuser5CL;

  @NonNull
  public final ConstraintLayout micuser6CL;

  @NonNull
  public final ConstraintLayout micuser7CL;

  @NonNull
  public final ConstraintLayout micuser8CL;

  @NonNull
  public final OrderUserView orderUserView;

  @NonNull
  public final ChatOrderStatusView orderView;

  @NonNull
  public final RelativeLayout rlDaojuTop;

  @NonNull
  public final RelativeLayout rlGzBottom;

  @NonNull
  public final RelativeLayout rlLhFilter;

  @NonNull
  public final RelativeLayout rlShop;

  @NonNull
  public final RelativeLayout rlShopTop;

  @NonNull
  public final RoomProductListView roomProductListView;

  @NonNull
  public final RecyclerView rvEmoji;

  @NonNull
  public final RecyclerView rvLianghaoPrice;

  @NonNull
  public final RecyclerView rvLianghaoSize;

  @NonNull
  public final RecyclerView rvLianghaoSort;

  @NonNull
  public final SecretUserView secretUserView;

  @NonNull
  public final TextView tvGoCharge;

  @NonNull
  public final TextView tvOrderList;

  /**
   * Typed as the library's AlwaysMarqueeTextView, so bind casts the found view to that class, not
   * to a plain TextView.
   */
  @NonNull
  public final AlwaysMarqueeTextView tvSendGiftMsg;

  @NonNull
  public final TextView tvShouyueKt;

  /**
   * Typed as View despite its tv prefix, so bind accepts any view type under tv_tag_pid and the
   * TextView API needs a cast here.
   */
  @NonNull
  public final View tvTagPid;

  @NonNull
  public final TextView tvTime1v1;

  @NonNull
  public final TextView tvTitleKb;

  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final View viewClickBack;

  private ZZZLayoutNoUse14Binding(@NonNull RelativeLayout rootView, @NonNull Button btnBuyLianghao,
      @NonNull ConvenientBanner cbDaoju, @NonNull CheckBox cbReviewOnce,
      @NonNull LinearLayout collectLL, @NonNull DaojuTopView daojuTopView,
      @NonNull ImageView ivBeautySetting, @NonNull ImageView ivCloseForce,
      @NonNull ImageView ivCollect, @NonNull ImageView ivFilter, @NonNull ImageView ivOrderEdit,
      @NonNull ImageView ivShowbalance, @NonNull ImageView ivStartSecret,
      @NonNull ImageView ivTopBg, @NonNull ImageView ivTopDraw, @NonNull LinearLayout likeLL,
      @NonNull View lineBottom, @NonNull View lineRight, @NonNull LinearLayout llFilterBottom,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llStartshowOp,
      @NonNull ConstraintLayout micuser1CL, @NonNull ConstraintLayout micuser2CL,
      @NonNull ConstraintLayout micuser3CL, @NonNull ConstraintLayout micuser4CL,
      @NonNull ConstraintLayout micuser5CL, @NonNull ConstraintLayout micuser6CL,
      @NonNull ConstraintLayout micuser7CL, @NonNull ConstraintLayout micuser8CL,
      @NonNull OrderUserView orderUserView, @NonNull ChatOrderStatusView orderView,
      @NonNull RelativeLayout rlDaojuTop, @NonNull RelativeLayout rlGzBottom,
      @NonNull RelativeLayout rlLhFilter, @NonNull RelativeLayout rlShop,
      @NonNull RelativeLayout rlShopTop, @NonNull RoomProductListView roomProductListView,
      @NonNull RecyclerView rvEmoji, @NonNull RecyclerView rvLianghaoPrice,
      @NonNull RecyclerView rvLianghaoSize, @NonNull RecyclerView rvLianghaoSort,
      @NonNull SecretUserView secretUserView, @NonNull TextView tvGoCharge,
      @NonNull TextView tvOrderList, @NonNull AlwaysMarqueeTextView tvSendGiftMsg,
      @NonNull TextView tvShouyueKt, @NonNull View tvTagPid, @NonNull TextView tvTime1v1,
      @NonNull TextView tvTitleKb, @NonNull View viewBottomBg, @NonNull View viewClickBack) {
    // Plain assignments with no checks of their own; the null checking lives entirely in bind, so
    // any new path to this constructor would have to repeat it.
    this.rootView = rootView;
    this.btnBuyLianghao = btnBuyLianghao;
    this.cbDaoju = cbDaoju;
    this.cbReviewOnce = cbReviewOnce;
    this.collectLL = collectLL;
    this.daojuTopView = daojuTopView;
    this.ivBeautySetting = ivBeautySetting;
    this.ivCloseForce = ivCloseForce;
    this.ivCollect = ivCollect;
    this.ivFilter = ivFilter;
    this.ivOrderEdit = ivOrderEdit;
    this.ivShowbalance = ivShowbalance;
    this.ivStartSecret = ivStartSecret;
    this.ivTopBg = ivTopBg;
    this.ivTopDraw = ivTopDraw;
    this.likeLL = likeLL;
    this.lineBottom = lineBottom;
    this.lineRight = lineRight;
    this.llFilterBottom = llFilterBottom;
    this.llParent = llParent;
    this.llStartshowOp = llStartshowOp;
    this.micuser1CL = micuser1CL;
    this.micuser2CL = micuser2CL;
    this.micuser3CL = micuser3CL;
    this.micuser4CL = micuser4CL;
    this.micuser5CL = micuser5CL;
    this.micuser6CL = micuser6CL;
    this.micuser7CL = micuser7CL;
    this.micuser8CL = micuser8CL;
    this.orderUserView = orderUserView;
    this.orderView = orderView;
    this.rlDaojuTop = rlDaojuTop;
    this.rlGzBottom = rlGzBottom;
    this.rlLhFilter = rlLhFilter;
    this.rlShop = rlShop;
    this.rlShopTop = rlShopTop;
    this.roomProductListView = roomProductListView;
    this.rvEmoji = rvEmoji;
    this.rvLianghaoPrice = rvLianghaoPrice;
    this.rvLianghaoSize = rvLianghaoSize;
    this.rvLianghaoSort = rvLianghaoSort;
    this.secretUserView = secretUserView;
    this.tvGoCharge = tvGoCharge;
    this.tvOrderList = tvOrderList;
    this.tvSendGiftMsg = tvSendGiftMsg;
    this.tvShouyueKt = tvShouyueKt;
    this.tvTagPid = tvTagPid;
    this.tvTime1v1 = tvTime1v1;
    this.tvTitleKb = tvTitleKb;
    this.viewBottomBg = viewBottomBg;
    this.viewClickBack = viewClickBack;
  }

  /**
   * Returns the same object bind received, so it is the root of the tree every field points into
   * and stays non-null for the life of the binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater builds no
   * LayoutParams from the root's layout_ attributes, so the caller sets them when adding the root
   * to a container.
   */
  @NonNull
  public static ZZZLayoutNoUse14Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With parent given and attachToParent false, the root gets LayoutParams made by the parent but
   * stays detached, as a RecyclerView adapter or a fragment's onCreateView needs.
   */
  @NonNull
  public static ZZZLayoutNoUse14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With
    // attachToParent false the inflater returns the layout's own root rather than the parent,
    // which bind needs in order to find the children and cast the root to RelativeLayout.
    View root = inflater.inflate(R.layout.z_z_z_layout_no_use_14, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind then throws for a missing ID, the root stays added
    // to parent.
    return bind(root);
  }

  /**
   * Fills 50 locals from rootView, one per field and in field order, then builds the binding. Each
   * step checks its result and breaks out at the first null. Example: if btn_buy_lianghao is found
   * but cb_daoju is not, id still holds R.id.cb_daoju when the break runs, btnBuyLianghao is
   * dropped, and no later ID is looked up.
   */
  @NonNull
  public static ZZZLayoutNoUse14Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the ID that failed.
    // Each step assigns id before its lookup, so id always holds the most recent ID tried.
    int id;
    // A labeled block rather than nested ifs: a break skips the return at the end of the block and
    // falls through to the throw.
    missingId: {
      // Each lookup returns null when no view with that ID is found. The assignment casts the
      // result to the local's declared type, so a view of a different class under this ID fails
      // with a ClassCastException instead of the missing-ID error.
      id = R.id.btn_buy_lianghao;
      Button btnBuyLianghao = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyLianghao == null) {
        break missingId;
      }

      id = R.id.cb_daoju;
      ConvenientBanner cbDaoju = ViewBindings.findChildViewById(rootView, id);
      if (cbDaoju == null) {
        break missingId;
      }

      id = R.id.cb_review_once;
      CheckBox cbReviewOnce = ViewBindings.findChildViewById(rootView, id);
      if (cbReviewOnce == null) {
        break missingId;
      }

      id = R.id.collectLL;
      LinearLayout collectLL = ViewBindings.findChildViewById(rootView, id);
      if (collectLL == null) {
        break missingId;
      }

      id = R.id.daojuTopView;
      DaojuTopView daojuTopView = ViewBindings.findChildViewById(rootView, id);
      if (daojuTopView == null) {
        break missingId;
      }

      id = R.id.iv_beauty_setting;
      ImageView ivBeautySetting = ViewBindings.findChildViewById(rootView, id);
      if (ivBeautySetting == null) {
        break missingId;
      }

      id = R.id.iv_close_force;
      ImageView ivCloseForce = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseForce == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_order_edit;
      ImageView ivOrderEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderEdit == null) {
        break missingId;
      }

      id = R.id.iv_showbalance;
      ImageView ivShowbalance = ViewBindings.findChildViewById(rootView, id);
      if (ivShowbalance == null) {
        break missingId;
      }

      id = R.id.iv_start_secret;
      ImageView ivStartSecret = ViewBindings.findChildViewById(rootView, id);
      if (ivStartSecret == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_top_draw;
      ImageView ivTopDraw = ViewBindings.findChildViewById(rootView, id);
      if (ivTopDraw == null) {
        break missingId;
      }

      id = R.id.likeLL;
      LinearLayout likeLL = ViewBindings.findChildViewById(rootView, id);
      if (likeLL == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_right;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.ll_filter_bottom;
      LinearLayout llFilterBottom = ViewBindings.findChildViewById(rootView, id);
      if (llFilterBottom == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ll_startshow_op;
      LinearLayout llStartshowOp = ViewBindings.findChildViewById(rootView, id);
      if (llStartshowOp == null) {
        break missingId;
      }

      // The eight micuser lookups run in numeric order. If more than one is missing, the message
      // reports only the lowest-numbered one.
      id = R.id.micuser1CL;
      ConstraintLayout micuser1CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser1CL == null) {
        break missingId;
      }

      id = R.id.micuser2CL;
      ConstraintLayout micuser2CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser2CL == null) {
        break missingId;
      }

      id = R.id.micuser3CL;
      ConstraintLayout micuser3CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser3CL == null) {
        break missingId;
      }

      id = R.id.micuser4CL;
      ConstraintLayout micuser4CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser4CL == null) {
        break missingId;
      }

      id = R.id.micuser5CL;
      ConstraintLayout micuser5CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser5CL == null) {
        break missingId;
      }

      id = R.id.micuser6CL;
      ConstraintLayout micuser6CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser6CL == null) {
        break missingId;
      }

      id = R.id.micuser7CL;
      ConstraintLayout micuser7CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser7CL == null) {
        break missingId;
      }

      id = R.id.micuser8CL;
      ConstraintLayout micuser8CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser8CL == null) {
        break missingId;
      }

      // orderUserView and orderView have separate IDs and separate types, OrderUserView and
      // ChatOrderStatusView, so each cast checks its own class.
      id = R.id.orderUserView;
      OrderUserView orderUserView = ViewBindings.findChildViewById(rootView, id);
      if (orderUserView == null) {
        break missingId;
      }

      id = R.id.orderView;
      ChatOrderStatusView orderView = ViewBindings.findChildViewById(rootView, id);
      if (orderView == null) {
        break missingId;
      }

      id = R.id.rl_daoju_top;
      RelativeLayout rlDaojuTop = ViewBindings.findChildViewById(rootView, id);
      if (rlDaojuTop == null) {
        break missingId;
      }

      id = R.id.rl_gz_bottom;
      RelativeLayout rlGzBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlGzBottom == null) {
        break missingId;
      }

      id = R.id.rl_lh_filter;
      RelativeLayout rlLhFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlLhFilter == null) {
        break missingId;
      }

      id = R.id.rl_shop;
      RelativeLayout rlShop = ViewBindings.findChildViewById(rootView, id);
      if (rlShop == null) {
        break missingId;
      }

      id = R.id.rl_shop_top;
      RelativeLayout rlShopTop = ViewBindings.findChildViewById(rootView, id);
      if (rlShopTop == null) {
        break missingId;
      }

      id = R.id.roomProductListView;
      RoomProductListView roomProductListView = ViewBindings.findChildViewById(rootView, id);
      if (roomProductListView == null) {
        break missingId;
      }

      // The four RecyclerViews are only looked up here. Setting an adapter and a layout manager on
      // them is left to whoever holds the binding.
      id = R.id.rv_emoji;
      RecyclerView rvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rvEmoji == null) {
        break missingId;
      }

      id = R.id.rv_lianghao_price;
      RecyclerView rvLianghaoPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvLianghaoPrice == null) {
        break missingId;
      }

      id = R.id.rv_lianghao_size;
      RecyclerView rvLianghaoSize = ViewBindings.findChildViewById(rootView, id);
      if (rvLianghaoSize == null) {
        break missingId;
      }

      id = R.id.rv_lianghao_sort;
      RecyclerView rvLianghaoSort = ViewBindings.findChildViewById(rootView, id);
      if (rvLianghaoSort == null) {
        break missingId;
      }

      id = R.id.secretUserView;
      SecretUserView secretUserView = ViewBindings.findChildViewById(rootView, id);
      if (secretUserView == null) {
        break missingId;
      }

      id = R.id.tv_go_charge;
      TextView tvGoCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCharge == null) {
        break missingId;
      }

      id = R.id.tv_order_list;
      TextView tvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderList == null) {
        break missingId;
      }

      id = R.id.tv_send_gift_msg;
      AlwaysMarqueeTextView tvSendGiftMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGiftMsg == null) {
        break missingId;
      }

      id = R.id.tv_shouyue_kt;
      TextView tvShouyueKt = ViewBindings.findChildViewById(rootView, id);
      if (tvShouyueKt == null) {
        break missingId;
      }

      // Cast only to View, so the lookup succeeds whatever class the view under tv_tag_pid has.
      id = R.id.tv_tag_pid;
      View tvTagPid = ViewBindings.findChildViewById(rootView, id);
      if (tvTagPid == null) {
        break missingId;
      }

      id = R.id.tv_time_1v1;
      TextView tvTime1v1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1v1 == null) {
        break missingId;
      }

      id = R.id.tv_title_kb;
      TextView tvTitleKb = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleKb == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      // The last of the 50 checks. When it passes, all locals are non-null and control reaches the
      // return inside the block.
      id = R.id.view_click_back;
      View viewClickBack = ViewBindings.findChildViewById(rootView, id);
      if (viewClickBack == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many neighbours share
      // a type, such as the nine ImageViews or the eight ConstraintLayouts, so a swap would still
      // compile but put the wrong view in a field. The cast of rootView throws ClassCastException
      // if the passed view is not a RelativeLayout.
      return new ZZZLayoutNoUse14Binding((RelativeLayout) rootView, btnBuyLianghao, cbDaoju,
          cbReviewOnce, collectLL, daojuTopView, ivBeautySetting, ivCloseForce, ivCollect,
          ivFilter, ivOrderEdit, ivShowbalance, ivStartSecret, ivTopBg, ivTopDraw, likeLL,
          lineBottom, lineRight, llFilterBottom, llParent, llStartshowOp, micuser1CL, micuser2CL,
          micuser3CL, micuser4CL, micuser5CL, micuser6CL, micuser7CL, micuser8CL, orderUserView,
          orderView, rlDaojuTop, rlGzBottom, rlLhFilter, rlShop, rlShopTop, roomProductListView,
          rvEmoji, rvLianghaoPrice, rvLianghaoSize, rvLianghaoSort, secretUserView, tvGoCharge,
          tvOrderList, tvSendGiftMsg, tvShouyueKt, tvTagPid, tvTime1v1, tvTitleKb, viewBottomBg,
          viewClickBack);
    }
    // Turns the numeric ID into its resource name, for example
    // "com.bratetix.commonapp:id/tv_go_charge", so the message points at the view in the layout
    // file.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so the message always names the first failed lookup, for example
    // "Missing required view with ID: com.bratetix.commonapp:id/cb_daoju" when that is the first
    // one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
