/*
 * Gives typed access to the item_list_location_poi layout: a LinearLayout root holding a radio
 * button and an address text view. bind looks up rb_poi_check and then tv_poi_adress, and throws
 * on the first one it does not find. inflate creates the layout and defers to bind.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ItemListLocationPoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbPoiCheck;

  @NonNull
  public final TextView tvPoiAdress;

  private ItemListLocationPoiBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbPoiCheck, @NonNull TextView tvPoiAdress) {
    this.rootView = rootView;
    this.rbPoiCheck = rbPoiCheck;
    this.tvPoiAdress = tvPoiAdress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListLocationPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the three-argument overload never
    // reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListLocationPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_location_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLocationPoiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rb_poi_check;
      RadioButton rbPoiCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbPoiCheck == null) {
        break missingId;
      }

      id = R.id.tv_poi_adress;
      TextView tvPoiAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiAdress == null) {
        break missingId;
      }

      // Both children have been found by this point. The cast requires the passed view to be a
      // LinearLayout; otherwise a ClassCastException is thrown instead of the missing-view error.
      return new ItemListLocationPoiBinding((LinearLayout) rootView, rbPoiCheck, tvPoiAdress);
    }
    // Only reached via a break, so id is whichever of the two ids failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
