/*
 * Shows up to six shop tiles and six product tiles, each set laid out as two rows of three, filled
 * from the two lists passed to setData. init inflates the layout, finds every tile, makes this
 * view the click listener for all twelve tiles, and hides the whole view. setData stores both
 * lists, then sets the visibility of the view, of each section and its second row, and of each
 * tile, and fills the tiles with images and text. A tap is turned into a list index from 0 to 5. A
 * shop tap opens a routed user-info screen and a product tap opens a web page, both started from
 * the Activity given to setActivity.
 */
package com.bratetix.commonapp.module.yushang.view.extraview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.yushang.YuShangHelper;
import com.bratetix.commonapp.module.yushang.activity.YXTH5Activity;
import com.bratetix.commonapp.pojo.yushang.ProductItem;
import com.bratetix.commonapp.pojo.yushang.ShopItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;

import java.util.ArrayList;

import lib.util.ListUtil;

public class YuShangHotView extends LinearLayout implements View.OnClickListener {

    /**
     * Title bars and outer containers of the two sections. setData shows or hides each one
     * together with its list.
     */
    private LinearLayout producttitleLL;
    private LinearLayout malltitleLL;
    private LinearLayout productsLL;
    private LinearLayout mallsLL;
    /**
     * First and second row of shop tiles. The second row is shown only when there are more than
     * three shops.
     */
    private LinearLayout malls1LL;
    /**
     * The digits in each tile name give row then column, so mall23LL is row 2, column 3, and
     * stands for list index 5. onClick and setData both rely on this mapping.
     */
    private LinearLayout mall11LL;
    private ImageView iv_cover_mall_11;
    private TextView tv_title_mall_11;
    private LinearLayout mall12LL;
    private ImageView iv_cover_mall_12;
    private TextView tv_title_mall_12;
    private LinearLayout mall13LL;
    private ImageView iv_cover_mall_13;
    private TextView tv_title_mall_13;
    private LinearLayout malls2LL;
    private LinearLayout mall21LL;
    private ImageView iv_cover_mall_21;
    private TextView tv_title_mall_21;
    private LinearLayout mall22LL;
    private ImageView iv_cover_mall_22;
    private TextView tv_title_mall_22;
    private LinearLayout mall23LL;
    private ImageView iv_cover_mall_23;
    private TextView tv_title_mall_23;
    /**
     * Product rows and tiles use the same row/column naming as the shop tiles, plus a price label
     * on each tile.
     */
    private LinearLayout products1LL;
    private LinearLayout product11LL;
    private ImageView iv_cover_11;
    private TextView tv_title_11;
    private TextView tv_price_11;
    private LinearLayout product12LL;
    private ImageView iv_cover_12;
    private TextView tv_title_12;
    private TextView tv_price_12;
    private LinearLayout product13LL;
    private ImageView iv_cover_13;
    private TextView tv_title_13;
    private TextView tv_price_13;
    private LinearLayout products2LL;
    private LinearLayout product21LL;
    private ImageView iv_cover_21;
    private TextView tv_title_21;
    private TextView tv_price_21;
    private LinearLayout product22LL;
    private ImageView iv_cover_22;
    private TextView tv_title_22;
    private TextView tv_price_22;
    private LinearLayout product23LL;
    private ImageView iv_cover_23;
    private TextView tv_title_23;
    private TextView tv_price_23;
    /**
     * Context used to start the next screen on a tap. It is set only by setActivity and stays null
     * until then.
     */
    private Activity mActivity;
    /**
     * The caller's lists are stored as passed, not copied. Taps read them at tap time, so later
     * changes the caller makes to them change which item a tap opens.
     */
    private ArrayList<ShopItem> mMalls;
    private ArrayList<ProductItem> mProducts;
    /**
     * Views below each section that are shown and hidden together with that section.
     */
    private View shopBtm;
    private View productBtm;

    /**
     * Each of the four constructors calls init, so the layout is inflated however the view is
     * created, from code or from XML.
     */
    public YuShangHotView(Context context) {
        super(context);
        init();
    }

    public YuShangHotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public YuShangHotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public YuShangHotView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // attachToRoot is true, so the layout's children are added to this LinearLayout and the
        // lookups below search inside it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_yushang_hot_view, this, true);
        producttitleLL = (LinearLayout) view.findViewById(R.id.producttitleLL);
        malltitleLL = (LinearLayout) view.findViewById(R.id.malltitleLL);
        productsLL = (LinearLayout) view.findViewById(R.id.productsLL);
        mallsLL = (LinearLayout) view.findViewById(R.id.mallsLL);
        malls1LL = (LinearLayout) view.findViewById(R.id.malls1LL);
        mall11LL = (LinearLayout) view.findViewById(R.id.mall11LL);
        iv_cover_mall_11 = (ImageView) view.findViewById(R.id.iv_cover_mall_11);
        tv_title_mall_11 = (TextView) view.findViewById(R.id.tv_title_mall_11);
        mall12LL = (LinearLayout) view.findViewById(R.id.mall12LL);
        iv_cover_mall_12 = (ImageView) view.findViewById(R.id.iv_cover_mall_12);
        tv_title_mall_12 = (TextView) view.findViewById(R.id.tv_title_mall_12);
        mall13LL = (LinearLayout) view.findViewById(R.id.mall13LL);
        iv_cover_mall_13 = (ImageView) view.findViewById(R.id.iv_cover_mall_13);
        tv_title_mall_13 = (TextView) view.findViewById(R.id.tv_title_mall_13);
        malls2LL = (LinearLayout) view.findViewById(R.id.malls2LL);
        mall21LL = (LinearLayout) view.findViewById(R.id.mall21LL);
        iv_cover_mall_21 = (ImageView) view.findViewById(R.id.iv_cover_mall_21);
        tv_title_mall_21 = (TextView) view.findViewById(R.id.tv_title_mall_21);
        mall22LL = (LinearLayout) view.findViewById(R.id.mall22LL);
        iv_cover_mall_22 = (ImageView) view.findViewById(R.id.iv_cover_mall_22);
        tv_title_mall_22 = (TextView) view.findViewById(R.id.tv_title_mall_22);
        mall23LL = (LinearLayout) view.findViewById(R.id.mall23LL);
        iv_cover_mall_23 = (ImageView) view.findViewById(R.id.iv_cover_mall_23);
        tv_title_mall_23 = (TextView) view.findViewById(R.id.tv_title_mall_23);
        products1LL = (LinearLayout) view.findViewById(R.id.products1LL);
        product11LL = (LinearLayout) view.findViewById(R.id.product11LL);
        iv_cover_11 = (ImageView) view.findViewById(R.id.iv_cover_11);
        tv_title_11 = (TextView) view.findViewById(R.id.tv_title_11);
        tv_price_11 = (TextView) view.findViewById(R.id.tv_price_11);
        product12LL = (LinearLayout) view.findViewById(R.id.product12LL);
        iv_cover_12 = (ImageView) view.findViewById(R.id.iv_cover_12);
        tv_title_12 = (TextView) view.findViewById(R.id.tv_title_12);
        tv_price_12 = (TextView) view.findViewById(R.id.tv_price_12);
        product13LL = (LinearLayout) view.findViewById(R.id.product13LL);
        iv_cover_13 = (ImageView) view.findViewById(R.id.iv_cover_13);
        tv_title_13 = (TextView) view.findViewById(R.id.tv_title_13);
        tv_price_13 = (TextView) view.findViewById(R.id.tv_price_13);
        products2LL = (LinearLayout) view.findViewById(R.id.products2LL);
        product21LL = (LinearLayout) view.findViewById(R.id.product21LL);
        iv_cover_21 = (ImageView) view.findViewById(R.id.iv_cover_21);
        tv_title_21 = (TextView) view.findViewById(R.id.tv_title_21);
        tv_price_21 = (TextView) view.findViewById(R.id.tv_price_21);
        product22LL = (LinearLayout) view.findViewById(R.id.product22LL);
        iv_cover_22 = (ImageView) view.findViewById(R.id.iv_cover_22);
        tv_title_22 = (TextView) view.findViewById(R.id.tv_title_22);
        tv_price_22 = (TextView) view.findViewById(R.id.tv_price_22);
        product23LL = (LinearLayout) view.findViewById(R.id.product23LL);
        iv_cover_23 = (ImageView) view.findViewById(R.id.iv_cover_23);
        tv_title_23 = (TextView) view.findViewById(R.id.tv_title_23);
        tv_price_23 = (TextView) view.findViewById(R.id.tv_price_23);

        shopBtm = view.findViewById(R.id.shopBtm);
        productBtm = view.findViewById(R.id.productBtm);


        // All twelve tiles share this one listener. onClick tells them apart by view id.
        mall11LL.setOnClickListener(this);
        mall12LL.setOnClickListener(this);
        mall13LL.setOnClickListener(this);
        mall21LL.setOnClickListener(this);
        mall22LL.setOnClickListener(this);
        mall23LL.setOnClickListener(this);

        product11LL.setOnClickListener(this);
        product12LL.setOnClickListener(this);
        product13LL.setOnClickListener(this);
        product21LL.setOnClickListener(this);
        product22LL.setOnClickListener(this);
        product23LL.setOnClickListener(this);

        // Starts hidden, so nothing shows until setData gets at least one non-empty list.
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // Maps each tile id to a list index: row 1 columns 1 to 3 give 0 to 2, and row 2 gives 3
        // to 5. This is the same order in which setData fills the tiles. Ids not listed here do
        // nothing.
        switch (v.getId()) {
            case R.id.mall11LL:
                onClickMall(0);
                break;
            case R.id.mall12LL:
                onClickMall(1);
                break;
            case R.id.mall13LL:
                onClickMall(2);
                break;
            case R.id.mall21LL:
                onClickMall(3);
                break;
            case R.id.mall22LL:
                onClickMall(4);
                break;
            case R.id.mall23LL:
                onClickMall(5);
                break;

            case R.id.product11LL:
                onClickProduct(0);
                break;
            case R.id.product12LL:
                onClickProduct(1);
                break;
            case R.id.product13LL:
                onClickProduct(2);
                break;
            case R.id.product21LL:
                onClickProduct(3);
                break;
            case R.id.product22LL:
                onClickProduct(4);
                break;
            case R.id.product23LL:
                onClickProduct(5);
                break;
        }
    }

    /**
     * Should be called before the user can tap a tile, because the stored Activity is what both
     * tap handlers start from.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Takes the shop at the tapped index and starts the activity registered under
     * "USERINFOACTIVITY", passing the shop's userid as the "USERID" extra.
     */
    private void onClickMall(int position) {
        // A tap on an index the list does not reach, or before setData, throws inside this block.
        // The exception is caught and logged, and the tap does nothing.
        try {
            ShopItem shopItem = mMalls.get(position);
            Intent intent = new Intent();
            intent.putExtra("USERID", shopItem.userid);
            RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(mActivity, intent);
        } catch (Exception e) {
            Log.w("YuShangHotView", "Could not open shop at position " + position, e);
        }
    }

    /**
     * Takes the product at the tapped index and builds its detail URL from the product id and the
     * cached user's token. It passes that URL as the "URL" extra to YXTH5Activity.
     */
    private void onClickProduct(int position) {
        // Any exception here, such as a missing list or an index past the list, is logged and
        // the tap is ignored.
        try {
            ProductItem cartItem = mProducts.get(position);
            Intent intent = new Intent();
            UserCache userCache  = UserCache.getInstance().getCache();
            intent.putExtra("URL", YuShangHelper.getProductDetailUrl(cartItem.id, userCache.token));
            YXTH5Activity.startFrom(mActivity, intent);
        } catch (Exception e) {
            Log.w("YuShangHotView", "Could not open product at position " + position, e);
        }
    }

    /**
     * Can be called again with new lists, because every visibility touched here is set in both
     * branches each time. Old tiles from an earlier call never stay shown by mistake. Either list
     * may be null or empty. Only the first six items of each list are used.
     */
    public void setData(ArrayList<ProductItem> products, ArrayList<ShopItem> mallList) {
        mMalls = mallList;
        mProducts = products;
        // The whole view is hidden only when both lists are empty or null. If just one list has
        // items, the view is shown and the other section is hidden below.
        if (ListUtil.isEmptyOrNull(products) && ListUtil.isEmptyOrNull(mMalls)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }

        // An empty or null product list hides the product title, the tile area and the view below
        // the section, and leaves the tiles as they were.
        if (ListUtil.isEmptyOrNull(mProducts)) {
            producttitleLL.setVisibility(GONE);
            productsLL.setVisibility(GONE);
            productBtm.setVisibility(GONE);
        } else {
            producttitleLL.setVisibility(VISIBLE);
            productsLL.setVisibility(VISIBLE);
            productBtm.setVisibility(VISIBLE);
            int size = mProducts.size();
            // With four or more products the second row is needed. With three or fewer it is
            // removed with GONE, so it takes no height.
            if (size > 3) {
                products2LL.setVisibility(VISIBLE);
            } else {
                products2LL.setVisibility(GONE);
            }
            // Stops at six because there are only six tiles. Extra items are never shown or
            // reachable by a tap. Each filled tile is set VISIBLE again, because an earlier call
            // with a shorter list may have made it INVISIBLE.
            for (int i = 0; i < size && i < 6; i++) {
                ProductItem productItem = mProducts.get(i);

                if (i == 0) {
                    product11LL.setVisibility(VISIBLE);
                    ImageUtil.showUrl(getContext(), iv_cover_11, NetConfig.getImageUrl(productItem.image));
                    tv_title_11.setText(productItem.name);
                    // The price is placed into the yushang_list_item_price_format string resource
                    // with String.format. This is the same for every tile.
                    tv_price_11.setText(String.format(getContext().getResources().getString(R.string.yushang_list_item_price_format), productItem.price));
                } else if (i == 1) {
                    product12LL.setVisibility(VISIBLE);
                    ImageUtil.showUrl(getContext(), iv_cover_12, NetConfig.getImageUrl(productItem.image));
                    tv_title_12.setText(productItem.name);
                    tv_price_12.setText(String.format(getContext().getResources().getString(R.string.yushang_list_item_price_format), productItem.price));

                } else if (i == 2) {
                    product13LL.setVisibility(VISIBLE);
                    ImageUtil.showUrl(getContext(), iv_cover_13, NetConfig.getImageUrl(productItem.image));
                    tv_title_13.setText(productItem.name);
                    tv_price_13.setText(String.format(getContext().getResources().getString(R.string.yushang_list_item_price_format), productItem.price));

                } else if (i == 3) {
                    product21LL.setVisibility(VISIBLE);
                    ImageUtil.showUrl(getContext(), iv_cover_21, NetConfig.getImageUrl(productItem.image));
                    tv_title_21.setText(productItem.name);
                    tv_price_21.setText(String.format(getContext().getResources().getString(R.string.yushang_list_item_price_format), productItem.price));

                } else if (i == 4) {
                    product22LL.setVisibility(VISIBLE);
                    ImageUtil.showUrl(getContext(), iv_cover_22, NetConfig.getImageUrl(productItem.image));
                    tv_title_22.setText(productItem.name);
                    tv_price_22.setText(String.format(getContext().getResources().getString(R.string.yushang_list_item_price_format), productItem.price));

                } else if (i == 5) {
                    product23LL.setVisibility(VISIBLE);
                    ImageUtil.showUrl(getContext(), iv_cover_23, NetConfig.getImageUrl(productItem.image));
                    tv_title_23.setText(productItem.name);
                    tv_price_23.setText(String.format(getContext().getResources().getString(R.string.yushang_list_item_price_format), productItem.price));
                }
            }

            // Marks each tile past the end of the list INVISIBLE instead of GONE, so the tile
            // still takes its space and the filled tiles keep their width and column. An invisible
            // tile gets no touch events, so it cannot be tapped. For example, with size 2 the loop
            // hides tiles 13, 21, 22 and 23, while row 2 is already GONE. With size 8 the loop
            // does not run at all.
            for (int i = size; i < 6; i++) {
                if (i == 0) {
                    product11LL.setVisibility(INVISIBLE);
                } else if (i == 1) {
                    product12LL.setVisibility(INVISIBLE);
                } else if (i == 2) {
                    product13LL.setVisibility(INVISIBLE);
                } else if (i == 3) {
                    product21LL.setVisibility(INVISIBLE);
                } else if (i == 4) {
                    product22LL.setVisibility(INVISIBLE);
                } else if (i == 5) {
                    product23LL.setVisibility(INVISIBLE);
                }
            }
        }

        // The shop section follows the same rules as the product section: it is hidden when the
        // list is empty, the second row is shown above three items, at most six tiles are filled,
        // and the rest are made INVISIBLE.
        if (ListUtil.isEmptyOrNull(mMalls)) {
            malltitleLL.setVisibility(GONE);
            mallsLL.setVisibility(GONE);
            shopBtm.setVisibility(GONE);
        } else {
            malltitleLL.setVisibility(VISIBLE);
            mallsLL.setVisibility(VISIBLE);
            shopBtm.setVisibility(VISIBLE);
            int size = mMalls.size();
            // For example, with five shops the second row is shown, tiles mall11 to mall22 are
            // filled, and mall23 is left INVISIBLE by the loop below.
            if (size > 3) {
                malls2LL.setVisibility(VISIBLE);
            } else {
                malls2LL.setVisibility(GONE);
            }
            // Each shop tile shows the image URL built from upload_cover and the mall_name text.
            // Shop tiles have no price label.
            for (int i = 0; i < size && i < 6; i++) {
                ShopItem shopItem = mMalls.get(i);
                if (i == 0) {
                    mall11LL.setVisibility(VISIBLE);
                    ImageUtil.showUrl(getContext(), iv_cover_mall_11, NetConfig.getImageUrl(shopItem.upload_cover));
                    tv_title_mall_11.setText(shopItem.mall_name);
                } else if (i == 1) {
                    mall12LL.setVisibility(VISIBLE);
                    ImageUtil.showUrl(getContext(), iv_cover_mall_12, NetConfig.getImageUrl(shopItem.upload_cover));
                    tv_title_mall_12.setText(shopItem.mall_name);

                } else if (i == 2) {
                    mall13LL.setVisibility(VISIBLE);
                    ImageUtil.showUrl(getContext(), iv_cover_mall_13, NetConfig.getImageUrl(shopItem.upload_cover));
                    tv_title_mall_13.setText(shopItem.mall_name);

                } else if (i == 3) {
                    mall21LL.setVisibility(VISIBLE);
                    ImageUtil.showUrl(getContext(), iv_cover_mall_21, NetConfig.getImageUrl(shopItem.upload_cover));
                    tv_title_mall_21.setText(shopItem.mall_name);

                } else if (i == 4) {
                    mall22LL.setVisibility(VISIBLE);
                    ImageUtil.showUrl(getContext(), iv_cover_mall_22, NetConfig.getImageUrl(shopItem.upload_cover));
                    tv_title_mall_22.setText(shopItem.mall_name);

                } else if (i == 5) {
                    mall23LL.setVisibility(VISIBLE);
                    ImageUtil.showUrl(getContext(), iv_cover_mall_23, NetConfig.getImageUrl(shopItem.upload_cover));
                    tv_title_mall_23.setText(shopItem.mall_name);
                }
            }

            // Starts at the list size, so only tiles with no matching shop are made INVISIBLE,
            // keeping the layout of the filled tiles steady.
            for (int i = size; i < 6; i++) {
                if (i == 0) {
                    mall11LL.setVisibility(INVISIBLE);
                } else if (i == 1) {
                    mall12LL.setVisibility(INVISIBLE);
                } else if (i == 2) {
                    mall13LL.setVisibility(INVISIBLE);
                } else if (i == 3) {
                    mall21LL.setVisibility(INVISIBLE);
                } else if (i == 4) {
                    mall22LL.setVisibility(INVISIBLE);
                } else if (i == 5) {
                    mall23LL.setVisibility(INVISIBLE);
                }
            }

        }

    }

}
