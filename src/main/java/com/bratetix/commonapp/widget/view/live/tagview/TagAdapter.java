/*
 * Tag adapter whose item layout, sizing, selected-state styling and click behaviour all switch on
 * the layoutUI code set through setLayoutUI. Style 1 uses the fixed width and height from setSize
 * and opens a tag screen through RouterManager on click. Styles 2, 3, 4 and 14, and any other
 * style when attchList is set, keep one selected item and forward clicks to the
 * TagItemClickListener. Setters must run before views are created, because createItemView reads
 * layoutUI only when it inflates a view. When scrollWith is on and a parent list is set, binding
 * the selected item scrolls that parent toward it.
 */
package com.bratetix.commonapp.widget.view.live.tagview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.view.live.noimgtagview.TagItemClickListener;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

public class TagAdapter extends BaseAdapter<TagHolder, TagItem> {
    private TagItemClickListener itemClickListener;
    private int itemW;
    private int itemH;
    /**
     * Edge length in pixels used for both the width and the height of iv_icon in every style that
     * has one; it stays 0 until setSize is called.
     */
    private int itemIconSize;
    /**
     * The default of 0, like any code without a case, inflates item_hot_tag. Such a code gets no
     * sizing or selection styling in afterBindViewHolder and reacts to clicks only when attchList
     * is true.
     */
    private int layoutUI;
    private Activity mActivity;
    private MyRecyclerView rv_parent;
    private boolean isTxtBold = false;
    /**
     * Read only for styles 2, 3, 4 and 14. A value of 1 applies itemW, 2 lets items wrap their
     * content, and any other value keeps the inflated width.
     */
    private int layoutType = 1;
    /**
     * Extends the selection click behaviour to styles outside 2, 3, 4 and 14, such as 0 or 5. For
     * style 1 it has no effect, because that branch is checked first.
     */
    private boolean attchList = false;
    /**
     * Number of items the scroll target is kept before the selected one.
     */
    private int scroll_offset = 2;
    private boolean scrollWith = false;

    public TagAdapter(Context context, ArrayList<TagItem> list) {
        super(context, list);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setItemClickListener(TagItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSize(int itemW, int itemH, int iconSize) {
        this.itemW = itemW;
        this.itemH = itemH;
        this.itemIconSize = iconSize;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        switch (layoutUI) {
            case 2:
                // Style 2 shares item_hot_tag_noimg with the noimgtagview adapter.
                return LayoutInflater.from(getContext()).inflate(R.layout.item_hot_tag_noimg, parent, false);
            case 3:
            case 4:
                return LayoutInflater.from(getContext()).inflate(R.layout.item_hot_tag_ui3, parent, false);
            case 5:
                return LayoutInflater.from(getContext()).inflate(R.layout.item_hot_tag_ui5, parent, false);
            case 14:
                return LayoutInflater.from(getContext()).inflate(R.layout.item_hot_tag_ui14, parent, false);
            default:
                return LayoutInflater.from(getContext()).inflate(R.layout.item_hot_tag, parent, false);
        }
    }

    @Override
    protected TagHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new TagHolder(view);
    }

    @Override
    protected void afterBindViewHolder(TagHolder holder, int position) {
        // Only style 1 fixes the height. Style 5 always wraps its width. Styles 2, 3, 4 and 14
        // depend on layoutType.
        if (layoutUI == 1) {
            holder.itemView.getLayoutParams().width = itemW;
            holder.itemView.getLayoutParams().height = itemH;
        } else if (layoutUI == 2 || layoutUI == 3 || layoutUI == 4 || layoutUI == 14) {
            if (layoutType == 1) {
                holder.itemView.getLayoutParams().width = itemW;
            } else if (layoutType == 2) {
                holder.itemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        } else if (layoutUI == 5) {
            holder.itemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        TagItem item = getItem(position);
        // Writes the bound position onto the item itself, so a click listener receiving the item
        // can read where it was shown.
        item.position = position;
        // The icon is sized and loaded for every style whose layout contains iv_icon, whatever the
        // selection; the image always comes from img.
        if (holder.iv_icon != null) {
            holder.iv_icon.getLayoutParams().width = itemIconSize;
            holder.iv_icon.getLayoutParams().height = itemIconSize;
            ImageUtil.showUrl(getContext(), holder.iv_icon, NetConfig.getImageUrl(item.img));
        }
        // Style 2 sets the text color, the size and, when isTxtBold, the typeface in both
        // branches, so a recycled view never keeps the other state's look.
        if (layoutUI == 2) {
            if (item.selected) {
                if (holder.underline != null) {
                    holder.underline.setVisibility(View.VISIBLE);
                }
                holder.tv_name.setTextColor(getContext().getResources().getColor(R.color.color_hottag_txt_on));
                if (isTxtBold) {
                    holder.tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getContext().getResources().getDimensionPixelSize(R.dimen.dimen_hottag_txt_on));
            } else {
                if (holder.underline != null) {
                    holder.underline.setVisibility(View.INVISIBLE);
                }
                holder.tv_name.setTextColor(getContext().getResources().getColor(R.color.color_hottag_txt_no));
                if (isTxtBold) {
                    holder.tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getContext().getResources().getDimensionPixelSize(R.dimen.dimen_hottag_txt));
            }
        } else if (layoutUI == 3) {
            holder.tv_name.setSelected(item.selected);
        } else if (layoutUI == 4) {
            if (holder.underline != null) {
                holder.underline.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
            }
            holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, item.selected ? 16.0F : 14.0F);
            holder.tv_name.setSelected(item.selected);
        } else if (layoutUI == 14) {
            holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, item.selected ? 20.0F : 13.0F);
            holder.tv_name.setSelected(item.selected);
        } else if (layoutUI == 5) {
            // The leading spacer is hidden only on the first item, so gaps appear only between
            // items.
            if (holder.v_space != null) {
                if (position == 0) {
                    holder.v_space.setVisibility(View.GONE);
                } else {
                    holder.v_space.setVisibility(View.VISIBLE);
                }
            }
            if (holder.iv_icon != null) {
                // The cast requires iv_icon to sit in a ConstraintLayout. The selected icon fills
                // its whole constrained height and the others fill 80% of it.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.iv_icon.getLayoutParams();
                if (item.selected) {
                    layoutParams.matchConstraintPercentHeight = 1.0F;
                } else {
                    layoutParams.matchConstraintPercentHeight = 0.8F;
                }
                // Setting the params again requests a layout pass, so the changed percentage takes
                // effect.
                holder.iv_icon.setLayoutParams(layoutParams);
            }
        }
        //选中项滚动到距开头scroll_offset个位置处
        if (scrollWith && item.selected) {
            if (rv_parent != null) {
                // Example: with scroll_offset 2, a selected item at position 5 scrolls to 3, and
                // one at position 1 gives -1, which is clamped to 0.
                int target = position - scroll_offset;
                rv_parent.smoothScrollToPosition(target >= 0 ? target : 0, 150.0F);
            }
        }
        // tv_name is guarded here, unlike in the style branches above, which call it directly.
        if (holder.tv_name != null) {
            holder.tv_name.setText(item.name);
        }
        holder.itemView.setOnClickListener(new ClickListener(item));
    }

    public void setParentRecView(MyRecyclerView rv_parent) {
        this.rv_parent = rv_parent;
    }

    public void setAttchList(boolean attch) {
        attchList = attch;
    }

    public void setScrollOffset(int offset) {
        scroll_offset = offset;
    }

    public void setTxtBold(boolean txtBold) {
        isTxtBold = txtBold;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setLayoutUI(int layoutUI) {
        this.layoutUI = layoutUI;
    }

    public void setScrollWith(boolean sc) {
        scrollWith = sc;
    }

    private class ClickListener implements View.OnClickListener {
        private TagItem mItem;

        public ClickListener(TagItem item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            // Style 1 navigates instead of selecting. The item goes in the TAG extra and the
            // router starts the screen registered as TAGLIVEACTIVITY from mActivity, so
            // setActivity must have been called. Selection and the listener are left untouched.
            if (layoutUI == 1) {
                Intent intent = new Intent();
                intent.putExtra("TAG", mItem);
                RouterManager.getActivityRouter("TAGLIVEACTIVITY").startActivity(mActivity, intent);
            } else if (layoutUI == 2 || layoutUI == 3 || layoutUI == 4 || layoutUI == 14 || attchList) {
                // Repeat clicks on the selected item skip the reset and redraw but still notify
                // the listener. After a redraw, scrollWith can move the parent to the new
                // selection.
                if (!mItem.selected) {
                    for (TagItem temp : getDatas()) {
                        temp.selected = false;
                    }
                    mItem.selected = true;
                    notifyDataSetChanged();
                }
                if (itemClickListener != null) {
                    itemClickListener.onClickItem(mItem);
                }
            }
        }
    }

}
