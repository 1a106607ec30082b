/*
 * Adapts a list for a ViewPager banner. Each pager position is folded to a list index by
 * toRealPosition, page views come from per-type recycle lists, and the subclass binds them through
 * createViewHolder and onBindViewHolder. destroyItem returns a page to the recycle list of its
 * view type, which it finds in a weak view-to-type map that instantiateItem fills. Looping
 * multiplies the page count, so setCanLoop refreshes the pager for the new count to take effect.
 */
package lib.viewpager.banner.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Pager adapter over a list, built like a RecyclerView adapter: createItemView, createViewHolder
 * and onBindViewHolder, with page views reused per view type. When the banner loops, the pager
 * sees many copies of the list and every callback gets the real list position.
 */
public abstract class AbsBannerPageAdapter<VH extends ViewHolder, T> extends PagerAdapter {
    /**
     * With looping, the pager gets this many copies of the list, e.g. 4 items give 1200 pages.
     */
    private static final int LOOP_MULTIPLE = 300;

    private final Context context;
    private final ArrayList<T> datas;
    private final int itemCount;
    private boolean canLoop = false;
    /**
     * Idle page views keyed by view type; instantiateItem takes one from here before creating a
     * new one.
     */
    private final SparseArray<LinkedList<View>> recycled = new SparseArray<>();
    /**
     * Weak keys, so views dropped elsewhere are not held here; destroyItem reads it to pick the
     * recycle list.
     */
    private final Map<View, Integer> viewTypes = new WeakHashMap<>();

    public AbsBannerPageAdapter(Context context, ArrayList<T> datas, int itemCount) {
        this.context = context;
        this.datas = datas;
        this.itemCount = itemCount;
    }

    public AbsBannerPageAdapter(Context context, ArrayList<T> datas) {
        this(context, datas, -1);
    }

    public ArrayList<T> getDatas() {
        return datas;
    }

    public Context getContext() {
        return context;
    }

    /**
     * itemCount when given, else the list size.
     */
    public int getRealCount() {
        // A negative itemCount (the two-argument constructor passes -1) means the list size is
        // used; a fixed count larger than the list makes getItem return null for the extra
        // positions.
        if (itemCount >= 0) {
            return itemCount;
        }
        return datas == null ? 0 : datas.size();
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        notifyDataSetChanged();
    }

    public boolean isLoop() {
        // A single page never loops, whatever canLoop says.
        return canLoop && getRealCount() > 1;
    }

    public T getItem(int position) {
        if (datas == null || position < 0 || position >= datas.size()) {
            return null;
        }
        return datas.get(position);
    }

    public int getViewType(int position) {
        return 0;
    }

    public View createItemView(ViewGroup parent, int viewType) {
        return new View(context);
    }

    public abstract VH createViewHolder(ViewGroup parent, View itemView, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public int toRealPosition(int position) {
        int count = getRealCount();
        // Example: with 4 items, pager position 601 gives 601 % 4 = 1; an empty list maps every
        // position to 0.
        return count == 0 ? 0 : position % count;
    }

    @Override
    public int getCount() {
        return isLoop() ? getRealCount() * LOOP_MULTIPLE : getRealCount();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(ViewGroup container, int position) {
        int real = toRealPosition(position);
        int type = getViewType(real);
        LinkedList<View> cache = recycled.get(type);
        View view = cache == null ? null : cache.poll();
        VH holder;
        if (view == null) {
            view = createItemView(container, type);
            holder = createViewHolder(container, view, type);
            // The holder is kept in the view's tag, so a recycled view gets its holder back
            // without creating a new one.
            view.setTag(holder);
        } else {
            holder = (VH) view.getTag();
        }
        viewTypes.put(view, type);
        onBindViewHolder(holder, real);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        Object type = viewTypes.get(view);
        // A view missing from the map goes back to the type-0 list.
        int t = type instanceof Integer ? (Integer) type : 0;
        LinkedList<View> cache = recycled.get(t);
        if (cache == null) {
            cache = new LinkedList<>();
            recycled.put(t, cache);
        }
        cache.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
