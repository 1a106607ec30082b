/*
 * Shows the emojis from ShaiziSvgaHelper.loadEmojisBq in a dialog at the bottom of the screen, as
 * a horizontally paged grid of three rows by four columns with one indicator dot per page.
 * afterOnCreate builds the adapter over mEmojis, then fills that same list in page-sized,
 * reordered blocks. onEmojiListChanged refreshes the grid, rebuilds the dots and hooks
 * PagingScrollHelper so that page changes move the highlighted dot through setPage. Tapping a
 * filled cell hands its item to the EmojiListListener and dismisses the dialog. initList uses
 * rv_gamelist, so onFindView must have run before afterOnCreate.
 */
package com.bratetix.commonapp.widget.dialog.emoji;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.flavors.ShaiziSvgaHelper;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.dialog.base.BaseDialog;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.helper.PagingScrollHelper;
import lib.util.DisplayUtil;

public class EmojiSvgaListDialog extends BaseDialog {
    private MyRecyclerView rv_gamelist;
    private GameAdapter mEmojiAdapter;
    /**
     * Shared with mEmojiAdapter as its data list, so it is filled in place and never replaced.
     */
    private ArrayList<EmojiSvgaItem> mEmojis;
    /**
     * Click handlers cached by item tag, created lazily in addEmojiListener.
     */
    private HashMap<String, GameClick> mEmojiListeners;
    private PagingScrollHelper mPagingHelper;
    /**
     * One dot view per page, rebuilt by onEmojiListChanged and indexed by setPage.
     */
    private View[] mPageIndes;
    /**
     * Index of the highlighted dot, or -1 before any page has been shown.
     */
    private int lastPage = -1;
    private LinearLayout indeLL;

    private int itemW;
    private int itemH;
    private EmojiListListener listener;


    public EmojiSvgaListDialog(Context context) {
        super(context);
    }

    public EmojiSvgaListDialog(Context context, int theme) {
        super(context, theme);
    }

    protected EmojiSvgaListDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_emoji_svga_list);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        initList();
        getEmojis();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        rv_gamelist = findViewById(R.id.rv_gamelist);
        indeLL = findViewById(R.id.indeLL);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        DisplayMetrics displayMetrics = DisplayUtil.getDisplayMetrics(getContext());
        // A quarter of the screen width gives four columns per page, and the height is 85% of that
        // width. For a 1080 px wide screen, itemW is 270 and itemH is (int) 229.5 = 229.
        itemW = displayMetrics.widthPixels / 4;

        itemH = (int) (itemW * 0.85f);

        float heightRate = 1;


        // Despite its name this is in pixels: three rows plus 20 dp of padding. With itemH 229 and
        // a density of 3, that is 687 + 60 = 747.
        int heightDp = itemH * 3 + DisplayUtil.dip2px(20, getContext());

        int screenHeight = DisplayUtil.getScreenHeight(getContext());

        int targetHeight = heightDp;

        // The dialog height as a fraction of the screen height, for example 747 / 2340 ≈ 0.32.
        heightRate = targetHeight / (float) screenHeight;


        initWindow(1, heightRate, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
    }

    private void initList() {
        mEmojis = new ArrayList<>();
        mEmojiAdapter = new GameAdapter(getContext(), mEmojis);
        // Three rows, scrolled horizontally. Positions fill column by column (0, 1, 2 go down the
        // first column), which is why getEmojis reorders the list.
        rv_gamelist.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.HORIZONTAL, false));
        rv_gamelist.setAdapter(mEmojiAdapter);
    }

    /**
     * Loads the emojis, pads them to whole pages of 12 and copies them into mEmojis in column
     * order, then refreshes the grid and the dots.
     */
    private void getEmojis() {
        // This list is padded with nulls and then cleared below; mEmojis keeps only the item
        // references.
        ArrayList<EmojiSvgaItem> emojis = ShaiziSvgaHelper.loadEmojisBq(getActivity().getResources());


        mEmojis.clear();
        // An empty or missing list still goes through onEmojiListChanged, so the grid and
        // indicators are reset to nothing.
        if (emojis == null || emojis.size() == 0) {
            onEmojiListChanged();
            return;
        }

        //补足满12个
        int size = emojis.size();
        // For example, 14 emojis leave mod 2, so 10 nulls are added and the list becomes 24 long,
        // exactly two pages.
        int mod = size % 12;
        if (mod != 0) {
            int count = 12 - mod;
            for (int i = 0; i < count; i++) {
                emojis.add(null);
            }
        }
        size = emojis.size();


        // Within each block of 12, grid position p sits in column p / 3 and row p % 3, and it
        // takes source item row * 4 + column. Row 0 of a page therefore shows sources 0 to 3, row
        // 1 shows 4 to 7 and row 2 shows 8 to 11, so the loaded order reads left to right across
        // each page.
        for (int i = 0; i < size; i++) {
            int modI = i % 12;


            if (modI == 0) {
                mEmojis.add(emojis.get(i));
                continue;
            }
            if (modI == 1) {
                // Position 1 is column 0, row 1, which holds source 4 = i + 3.
                mEmojis.add(emojis.get(i + 3));
                continue;
            }
            if (modI == 2) {
                mEmojis.add(emojis.get(i + 6));
                continue;
            }
            if (modI == 3) {
                // Position 3 is column 1, row 0, which holds source 1 = i - 2.
                mEmojis.add(emojis.get(i - 2));
                continue;
            }
            if (modI == 4) {
                mEmojis.add(emojis.get(i + 1));
                continue;
            }
            if (modI == 5) {
                mEmojis.add(emojis.get(i + 4));
                continue;
            }
            if (modI == 6) {
                mEmojis.add(emojis.get(i - 4));
                continue;
            }
            if (modI == 7) {
                mEmojis.add(emojis.get(i - 1));
                continue;
            }
            if (modI == 8) {
                mEmojis.add(emojis.get(i + 2));
                continue;
            }
            if (modI == 9) {
                mEmojis.add(emojis.get(i - 6));
                continue;
            }
            if (modI == 10) {
                mEmojis.add(emojis.get(i - 3));
                continue;
            }
            if (modI == 11) {
                // The last cell, column 3 row 2, keeps its own source item 11.
                mEmojis.add(emojis.get(i));
                continue;
            }
        }

        emojis.clear();
        // Runs only after the reordering, so the adapter and the dot count see the padded length.
        onEmojiListChanged();
    }

    /**
     * The listener is optional; the dialog is dismissed either way.
     */
    private void onItemSelected(EmojiSvgaItem item) {
        if (listener != null) {
            listener.onSelected(item);
        }
        dismiss();
    }

    public void setListener(EmojiListListener listener) {
        this.listener = listener;
    }


    /**
     * Binds mEmojis, including the null padding entries that fill out the last page.
     */
    private class GameAdapter extends BaseAdapter<GameHolder, EmojiSvgaItem> {

        public GameAdapter(Context context, ArrayList<EmojiSvgaItem> datas) {
            super(context, datas);
        }


        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_emoji_svga_list, parent, false);
            return view;
        }

        @Override
        protected GameHolder createViewHolder(ViewGroup parent, View convertView, int viewType) {
            GameHolder holder = new GameHolder(convertView);
            return holder;
        }

        @Override
        protected void afterBindViewHolder(GameHolder holder, final int position) {
            final EmojiSvgaItem item = getItem(position);
            // The size is set on every bind so that each cell matches the quarter-width grid
            // computed in onInitViews.
            holder.itemView.getLayoutParams().width = itemW;
            holder.itemView.getLayoutParams().height = itemH;

            // Padding cells are hidden with INVISIBLE so they keep their space in the grid. Their
            // click is cleared so that a recycled view does not keep an earlier item's handler.
            if (item == null) {
                holder.iv_ico.setVisibility(View.INVISIBLE);
                holder.tv_name.setVisibility(View.INVISIBLE);
                holder.itemView.setOnClickListener(null);
            } else {
                holder.iv_ico.setVisibility(View.VISIBLE);
                holder.tv_name.setVisibility(View.VISIBLE);
                // The icon is a square 45% of the cell width, for example (int) (270 * 0.45) = 121
                // px.
                holder.iv_ico.getLayoutParams().width = (int) (itemW * 0.45f);
                holder.iv_ico.getLayoutParams().height = (int) (itemW * 0.45f);
                holder.tv_name.setText(item.name);
                ImageUtil.showAssets(getContext(), holder.iv_ico, item.pngassetspath);
                // The handler is cached per tag (see addEmojiListener).
                holder.itemView.setOnClickListener(addEmojiListener(item.tag, item));
            }

        }
    }


    private class GameHolder extends RecyclerView.ViewHolder {
        public ImageView iv_ico;
        public TextView tv_name;

        public GameHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_ico = itemView.findViewById(R.id.iv_ico);
        }
    }


    /**
     * Called after mEmojis changes. It refreshes the grid and rebuilds one indicator dot per page
     * of 12.
     */
    public void onEmojiListChanged() {
        // mEmojis is null until initList has run, so an earlier call does nothing.
        if (mEmojis == null) {
            return;
        }
        mEmojiAdapter.notifyDataSetChanged();


        // Exact, because getEmojis pads mEmojis to a multiple of 12. An empty list gives no dots.
        int count = mEmojis.size() / 12;
        // Created once and attached to the RecyclerView; later calls reuse it and only swap its
        // page listener.
        if (mPagingHelper == null) {
            mPagingHelper = new PagingScrollHelper();
            mPagingHelper.setUpRecycleView(rv_gamelist);
        }
        mPageIndes = new View[count];
        indeLL.removeAllViews();


        int indewidth = DisplayUtil.dip2px(8, getContext());
        LinearLayout.LayoutParams indelp = new LinearLayout.LayoutParams(indewidth, indewidth);
        // These margins are raw pixels, while the dot size is converted from dp.
        indelp.leftMargin = 5;
        indelp.rightMargin = 5;
        for (int i = 0; i < count; i++) {
            View inde = new View(getContext());
            inde.setBackgroundResource(R.drawable.shape_indicator_no_roomgift);
            indeLL.addView(inde, indelp);
            mPageIndes[i] = inde;
        }

        mPagingHelper.setOnPageChangeListener(new PagingScrollHelper.onPageChangeListener() {
            @Override
            public void onPageChange(int i) {
                setPage(i);
            }
        });

        // Highlights the first dot. If there are no pages, setPage returns at its range check.
        setPage(0);
    }

    /**
     * Moves the highlight to the dot at index: it resets the previous dot, then marks this one. An
     * index past the last dot is ignored.
     */
    private void setPage(int index) {
        if (mPageIndes == null) {
            return;
        }
        if (mPageIndes.length <= index) {
            return;
        }

        if (lastPage != -1) {
            mPageIndes[lastPage].setBackgroundResource(R.drawable.shape_indicator_no_roomgift);
        }
        if (mPageIndes.length != 0) {
            mPageIndes[index].setBackgroundResource(R.drawable.shape_indicator_on);
        }
        lastPage = index;
    }

    /**
     * Returns the handler cached for tag, creating and caching one for emoji on first use. A later
     * item with the same tag gets the handler that holds the first item seen.
     */
    private GameClick addEmojiListener(String tag, EmojiSvgaItem emoji) {
        if (mEmojiListeners == null) {
            mEmojiListeners = new HashMap<>();
        }
        GameClick listener = mEmojiListeners.get(tag);
        if (listener == null) {
            listener = new GameClick(emoji);
            mEmojiListeners.put(tag, listener);
        }
        return listener;
    }


    /**
     * Empties the handler cache, so the next bind creates a new handler per tag.
     */
    private void clearEmojiListener() {
        if (mEmojiListeners != null) {
            mEmojiListeners.clear();
        }
    }


    /**
     * Click handler bound to one item; it forwards that item to onItemSelected.
     */
    private class GameClick implements View.OnClickListener {

        private EmojiSvgaItem mItem;

        public GameClick(EmojiSvgaItem emoji) {
            this.mItem = emoji;
        }

        @Override
        public void onClick(View v) {
            onItemSelected(mItem);

        }
    }


}
