/*
 * Binds the views of the layout_roomgift_chat layout to typed fields so callers can reach them
 * without repeated findViewById calls. Either inflate overload builds the view tree from XML and
 * passes its root to bind. bind resolves each child by resource ID and hands them all to the
 * private constructor, and it can also be called on a tree inflated elsewhere. The object only
 * holds references, since the views stay owned by the tree under the root. Every field is non-null
 * once bind returns, and a tree missing any required ID makes bind throw rather than produce a
 * partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import me.grantland.widget.AutofitTextView;

public final class LayoutRoomgiftChatBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the public giftRL field points to this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout balanceLL;

  @NonNull
  public final LinearLayout bottomLL;

  @NonNull
  public final LinearLayout chargeLL;

  @NonNull
  public final LinearLayout countLL;

  @NonNull
  public final RelativeLayout giftRL;

  @NonNull
  public final LinearLayout giftinde;

  @NonNull
  public final RelativeLayout giftplusRL;

  @NonNull
  public final LinearLayout hongbaoLL;

  /**
   * plus1, plus10, plus30, plus50 and plus100 map to the IDs plus_1, plus_10, plus_30, plus_50 and
   * plus_100.
   */
  @NonNull
  public final RelativeLayout plus1;

  @NonNull
  public final RelativeLayout plus10;

  @NonNull
  public final RelativeLayout plus100;

  @NonNull
  public final RelativeLayout plus30;

  @NonNull
  public final RelativeLayout plus50;

  @NonNull
  public final RelativeLayout plusNewRL;

  /**
   * Typed as the stock RecyclerView, unlike rvCate and rvGifts, which are MyRecyclerView. The view
   * in the layout must be assignable to the declared type, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerGiftNums;

  @NonNull
  public final MyRecyclerView rvCate;

  @NonNull
  public final MyRecyclerView rvGifts;

  @NonNull
  public final RelativeLayout scrollRL;

  @NonNull
  public final AutofitTextView tvGiftdes;

  @NonNull
  public final TextView tvGiftplus;

  @NonNull
  public final TextView tvGiftplusZ;

  @NonNull
  public final TextView tvHongbao;

  @NonNull
  public final TextView tvLiansong;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSelectedcount;

  @NonNull
  public final TextView tvSendgift;

  @NonNull
  public final TextView tvWannenghui;

  @NonNull
  public final LinearLayout wannenghuiLL;

  /**
   * Private, so bind is the only way to get an instance; it stores the arguments as given, and
   * bind has already checked that none is null.
   */
  private LayoutRoomgiftChatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout balanceLL, @NonNull LinearLayout bottomLL,
      @NonNull LinearLayout chargeLL, @NonNull LinearLayout countLL,
      @NonNull RelativeLayout giftRL, @NonNull LinearLayout giftinde,
      @NonNull RelativeLayout giftplusRL, @NonNull LinearLayout hongbaoLL,
      @NonNull RelativeLayout plus1, @NonNull RelativeLayout plus10,
      @NonNull RelativeLayout plus100, @NonNull RelativeLayout plus30,
      @NonNull RelativeLayout plus50, @NonNull RelativeLayout plusNewRL,
      @NonNull RecyclerView recyclerGiftNums, @NonNull MyRecyclerView rvCate,
      @NonNull MyRecyclerView rvGifts, @NonNull RelativeLayout scrollRL,
      @NonNull AutofitTextView tvGiftdes, @NonNull TextView tvGiftplus,
      @NonNull TextView tvGiftplusZ, @NonNull TextView tvHongbao, @NonNull TextView tvLiansong,
      @NonNull TextView tvMoney, @NonNull TextView tvSelectedcount, @NonNull TextView tvSendgift,
      @NonNull TextView tvWannenghui, @NonNull LinearLayout wannenghuiLL) {
    this.rootView = rootView;
    this.balanceLL = balanceLL;
    this.bottomLL = bottomLL;
    this.chargeLL = chargeLL;
    this.countLL = countLL;
    this.giftRL = giftRL;
    this.giftinde = giftinde;
    this.giftplusRL = giftplusRL;
    this.hongbaoLL = hongbaoLL;
    this.plus1 = plus1;
    this.plus10 = plus10;
    this.plus100 = plus100;
    this.plus30 = plus30;
    this.plus50 = plus50;
    this.plusNewRL = plusNewRL;
    this.recyclerGiftNums = recyclerGiftNums;
    this.rvCate = rvCate;
    this.rvGifts = rvGifts;
    this.scrollRL = scrollRL;
    this.tvGiftdes = tvGiftdes;
    this.tvGiftplus = tvGiftplus;
    this.tvGiftplusZ = tvGiftplusZ;
    this.tvHongbao = tvHongbao;
    this.tvLiansong = tvLiansong;
    this.tvMoney = tvMoney;
    this.tvSelectedcount = tvSelectedcount;
    this.tvSendgift = tvSendgift;
    this.tvWannenghui = tvWannenghui;
    this.wannenghuiLL = wannenghuiLL;
  }

  /**
   * Returns the same RelativeLayout instance that giftRL holds.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static LayoutRoomgiftChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the root itself. This way layout params
   * still come from parent when one is given, and bind receives the layout's own root rather than
   * the parent. attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static LayoutRoomgiftChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_roomgift_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since it is cast once for giftRL and again for the
   * constructor; any other root type throws ClassCastException before or after the lookups.
   */
  @NonNull
  public static LayoutRoomgiftChatBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Each step sets id before searching, so after a break id still names the view that was not
    // found. The checks run in a fixed order, so when several views are absent only the first in
    // this sequence is reported; for example, missing both countLL and tvMoney reports countLL.
    missingId: {
      id = R.id.balanceLL;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no match exists.
      LinearLayout balanceLL = ViewBindings.findChildViewById(rootView, id);
      if (balanceLL == null) {
        break missingId;
      }

      id = R.id.bottomLL;
      LinearLayout bottomLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomLL == null) {
        break missingId;
      }

      id = R.id.chargeLL;
      LinearLayout chargeLL = ViewBindings.findChildViewById(rootView, id);
      if (chargeLL == null) {
        break missingId;
      }

      id = R.id.countLL;
      LinearLayout countLL = ViewBindings.findChildViewById(rootView, id);
      if (countLL == null) {
        break missingId;
      }

      // The layout's root doubles as giftRL, so it is cast instead of looked up; a descendant
      // search would never match the root's own ID.
      RelativeLayout giftRL = (RelativeLayout) rootView;

      id = R.id.giftinde;
      LinearLayout giftinde = ViewBindings.findChildViewById(rootView, id);
      if (giftinde == null) {
        break missingId;
      }

      id = R.id.giftplusRL;
      RelativeLayout giftplusRL = ViewBindings.findChildViewById(rootView, id);
      if (giftplusRL == null) {
        break missingId;
      }

      id = R.id.hongbaoLL;
      LinearLayout hongbaoLL = ViewBindings.findChildViewById(rootView, id);
      if (hongbaoLL == null) {
        break missingId;
      }

      id = R.id.plus_1;
      RelativeLayout plus1 = ViewBindings.findChildViewById(rootView, id);
      if (plus1 == null) {
        break missingId;
      }

      id = R.id.plus_10;
      RelativeLayout plus10 = ViewBindings.findChildViewById(rootView, id);
      if (plus10 == null) {
        break missingId;
      }

      id = R.id.plus_100;
      RelativeLayout plus100 = ViewBindings.findChildViewById(rootView, id);
      if (plus100 == null) {
        break missingId;
      }

      id = R.id.plus_30;
      RelativeLayout plus30 = ViewBindings.findChildViewById(rootView, id);
      if (plus30 == null) {
        break missingId;
      }

      id = R.id.plus_50;
      RelativeLayout plus50 = ViewBindings.findChildViewById(rootView, id);
      if (plus50 == null) {
        break missingId;
      }

      id = R.id.plus_new_RL;
      RelativeLayout plusNewRL = ViewBindings.findChildViewById(rootView, id);
      if (plusNewRL == null) {
        break missingId;
      }

      id = R.id.recyclerGiftNums;
      RecyclerView recyclerGiftNums = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGiftNums == null) {
        break missingId;
      }

      // rvCate and rvGifts are both MyRecyclerView; the generic lookup casts the found view to
      // that type on assignment.
      id = R.id.rv_cate;
      MyRecyclerView rvCate = ViewBindings.findChildViewById(rootView, id);
      if (rvCate == null) {
        break missingId;
      }

      id = R.id.rv_gifts;
      MyRecyclerView rvGifts = ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      id = R.id.scrollRL;
      RelativeLayout scrollRL = ViewBindings.findChildViewById(rootView, id);
      if (scrollRL == null) {
        break missingId;
      }

      // tvGiftdes is the only text view typed as AutofitTextView, so the view with ID tv_giftdes
      // must be of that class.
      id = R.id.tv_giftdes;
      AutofitTextView tvGiftdes = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftdes == null) {
        break missingId;
      }

      id = R.id.tv_giftplus;
      TextView tvGiftplus = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftplus == null) {
        break missingId;
      }

      id = R.id.tv_giftplus_z;
      TextView tvGiftplusZ = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftplusZ == null) {
        break missingId;
      }

      id = R.id.tv_hongbao;
      TextView tvHongbao = ViewBindings.findChildViewById(rootView, id);
      if (tvHongbao == null) {
        break missingId;
      }

      id = R.id.tv_liansong;
      TextView tvLiansong = ViewBindings.findChildViewById(rootView, id);
      if (tvLiansong == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_selectedcount;
      TextView tvSelectedcount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedcount == null) {
        break missingId;
      }

      id = R.id.tv_sendgift;
      TextView tvSendgift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendgift == null) {
        break missingId;
      }

      id = R.id.tv_wannenghui;
      TextView tvWannenghui = ViewBindings.findChildViewById(rootView, id);
      if (tvWannenghui == null) {
        break missingId;
      }

      id = R.id.wannenghuiLL;
      LinearLayout wannenghuiLL = ViewBindings.findChildViewById(rootView, id);
      if (wannenghuiLL == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the same root object is passed both as rootView
      // and as giftRL.
      return new LayoutRoomgiftChatBinding((RelativeLayout) rootView, balanceLL, bottomLL, chargeLL,
          countLL, giftRL, giftinde, giftplusRL, hongbaoLL, plus1, plus10, plus100, plus30, plus50,
          plusNewRL, recyclerGiftNums, rvCate, rvGifts, scrollRL, tvGiftdes, tvGiftplus,
          tvGiftplusZ, tvHongbao, tvLiansong, tvMoney, tvSelectedcount, tvSendgift, tvWannenghui,
          wannenghuiLL);
    }
    // Reached only through a break; getResourceName turns the int ID into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the error is a NullPointerException, code that catches that type also catches a
    // layout lacking one of these IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
