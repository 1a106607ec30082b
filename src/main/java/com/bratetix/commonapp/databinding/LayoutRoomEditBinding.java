/*
 * Binds the room edit layout's views to typed final fields, so callers use fields instead of
 * looking views up by id. Both inflate methods build the view tree and pass its root to bind; bind
 * can also be called directly on a root that was already inflated. bind looks up each required
 * child by id in a fixed order and throws at the first one that is absent, so a returned instance
 * has every field set. The root must be a RelativeLayout, and editRL holds that same root object.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.view.ShapeTextView;
import com.bratetix.commonapp.R;

public final class LayoutRoomEditBinding implements ViewBinding {
  /**
   * This is the same object as editRL, because bind passes the root view for both constructor
   * arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clFace;

  @NonNull
  public final ConstraintLayout clPrivateChat;

  @NonNull
  public final ConstraintLayout editLL;

  /**
   * This view is not looked up by id: bind fills it with the root itself, so any change made
   * through this field affects the whole inflated layout.
   */
  @NonNull
  public final RelativeLayout editRL;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ConstraintLayout layoutEditView;

  @NonNull
  public final ConstraintLayout layoutType;

  @NonNull
  public final RecyclerView rvFace;

  @NonNull
  public final TextView tvDanmu;

  @NonNull
  public final TextView tvFace;

  @NonNull
  public final TextView tvLaba;

  @NonNull
  public final TextView tvMsgtype;

  @NonNull
  public final ShapeTextView tvPrivateName;

  @NonNull
  public final TextView tvPub;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager2 vpFace;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument; it only stores the references.
   */
  private LayoutRoomEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clFace, @NonNull ConstraintLayout clPrivateChat,
      @NonNull ConstraintLayout editLL, @NonNull RelativeLayout editRL, @NonNull EditText etContent,
      @NonNull ConstraintLayout layoutEditView, @NonNull ConstraintLayout layoutType,
      @NonNull RecyclerView rvFace, @NonNull TextView tvDanmu, @NonNull TextView tvFace,
      @NonNull TextView tvLaba, @NonNull TextView tvMsgtype, @NonNull ShapeTextView tvPrivateName,
      @NonNull TextView tvPub, @NonNull TextView tvSend, @NonNull TextView tvSkip,
      @NonNull ViewPager2 vpFace) {
    this.rootView = rootView;
    this.clFace = clFace;
    this.clPrivateChat = clPrivateChat;
    this.editLL = editLL;
    this.editRL = editRL;
    this.etContent = etContent;
    this.layoutEditView = layoutEditView;
    this.layoutType = layoutType;
    this.rvFace = rvFace;
    this.tvDanmu = tvDanmu;
    this.tvFace = tvFace;
    this.tvLaba = tvLaba;
    this.tvMsgtype = tvMsgtype;
    this.tvPrivateName = tvPrivateName;
    this.tvPub = tvPub;
    this.tvSend = tvSend;
    this.tvSkip = tvSkip;
    this.vpFace = vpFace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached, so the
   * caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static LayoutRoomEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only so the inflater can build layout params for the
    // root. attachToRoot stays false so that attaching is done below, after inflation.
    View root = inflater.inflate(R.layout.layout_room_edit, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both inflate methods end here. This throws NullPointerException naming the first absent id. It
   * throws ClassCastException if the root, or a view found by id, is not the type its field
   * declares.
   */
  @NonNull
  public static LayoutRoomEditBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.clFace;
      ConstraintLayout clFace = ViewBindings.findChildViewById(rootView, id);
      if (clFace == null) {
        break missingId;
      }

      id = R.id.clPrivateChat;
      ConstraintLayout clPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (clPrivateChat == null) {
        break missingId;
      }

      id = R.id.editLL;
      ConstraintLayout editLL = ViewBindings.findChildViewById(rootView, id);
      if (editLL == null) {
        break missingId;
      }

      // Taken from the root itself instead of a lookup. If the root is not a RelativeLayout, this
      // cast fails with ClassCastException after the first three lookups have succeeded and before
      // the rest run.
      RelativeLayout editRL = (RelativeLayout) rootView;

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.layoutEditView;
      ConstraintLayout layoutEditView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditView == null) {
        break missingId;
      }

      id = R.id.layoutType;
      ConstraintLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.rvFace;
      RecyclerView rvFace = ViewBindings.findChildViewById(rootView, id);
      if (rvFace == null) {
        break missingId;
      }

      id = R.id.tv_danmu;
      TextView tvDanmu = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmu == null) {
        break missingId;
      }

      id = R.id.tvFace;
      TextView tvFace = ViewBindings.findChildViewById(rootView, id);
      if (tvFace == null) {
        break missingId;
      }

      id = R.id.tv_laba;
      TextView tvLaba = ViewBindings.findChildViewById(rootView, id);
      if (tvLaba == null) {
        break missingId;
      }

      id = R.id.tv_msgtype;
      TextView tvMsgtype = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgtype == null) {
        break missingId;
      }

      id = R.id.tvPrivateName;
      ShapeTextView tvPrivateName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateName == null) {
        break missingId;
      }

      id = R.id.tv_pub;
      TextView tvPub = ViewBindings.findChildViewById(rootView, id);
      if (tvPub == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.vpFace;
      ViewPager2 vpFace = ViewBindings.findChildViewById(rootView, id);
      if (vpFace == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and editRL refer to the same
      // view.
      return new LayoutRoomEditBinding((RelativeLayout) rootView, clFace, clPrivateChat, editLL,
          editRL, etContent, layoutEditView, layoutType, rvFace, tvDanmu, tvFace, tvLaba, tvMsgtype,
          tvPrivateName, tvPub, tvSend, tvSkip, vpFace);
    }
    // This is reached only through a break, while id still holds the failed lookup. For example,
    // if only tv_send is missing, the lookups from clFace through tv_pub succeed and the message
    // names tv_send's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
