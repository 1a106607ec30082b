package lib.viewpager.banner.adapter;

import android.view.View;

/**
 * Holds the views of one banner page.
 */
public class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
