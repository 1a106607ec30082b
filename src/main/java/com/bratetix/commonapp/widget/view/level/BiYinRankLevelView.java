/*
 * Shows a user's level as a ten-step progress image, the points still needed for the next level
 * and the current total, in a rank or an anchor variant. The variant comes from a styleable
 * integer read before init, because init picks the layout from it. setLevel passes the level id to
 * LevelView and looks up the level's min and max in LevelCache. It then maps the user's total
 * within that range to a step from 1 to 10 for setLevelImg. The rank variant reads total_send_gift
 * and uses the rank strings and images; the other variant reads totalpoint and uses the anchor
 * ones.
 */
package com.bratetix.commonapp.widget.view.level;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.level.LevelCache;
import com.bratetix.commonapp.cache.level.UserLevel;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.widget.view.user.LevelView;

import lib.util.StringUtil;

public class BiYinRankLevelView extends RelativeLayout {


    private LevelView levelView;
    private TextView tv_nextdes;
    private TextView tv_rank_value;
    private ImageView iv_progress;
    private RelativeLayout parentRL;
    /**
     * Set only from the styleable attribute; the one-argument constructor skips it, so it stays 0
     * (rank). Any value other than 0 selects the anchor variant, not only 1.
     */
    private int mUITag;
    private static final int TAG_RANK = 0;
    private static final int TAG_ANCHOR = 1;


    public BiYinRankLevelView(Context context) {
        super(context);
        init();
    }

    public BiYinRankLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public BiYinRankLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public BiYinRankLevelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();

    }


    /**
     * Must run before init, which chooses the layout from mUITag; recycle returns the TypedArray
     * once the value is read.
     */
    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BiYinRankLevelView, defStyleAttr, defStyleRes);
        // biyinranklevelview_uitag 属性：UI 类型（0 排行，1 主播）
        mUITag = typedArray.getInteger(R.styleable.BiYinRankLevelView_biyinranklevelview_uitag, 0);
        typedArray.recycle();
    }

    private void init() {
        if (mUITag == TAG_RANK) {
            // With attach set to true, inflate returns this view, so the cast holds because this
            // view is a RelativeLayout.
            parentRL = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_biyin_rank_level, this, true);
        } else {
            parentRL = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_biyin_anchor_level, this, true);
        }

        iv_progress = (ImageView) parentRL.findViewById(R.id.iv_progress);
        levelView = (LevelView) parentRL.findViewById(R.id.levelView);
        tv_nextdes = (TextView) parentRL.findViewById(R.id.tv_nextdes);
        tv_rank_value = (TextView) parentRL.findViewById(R.id.tv_rank_value);
    }

    public void setLevel(UserCache userinfo, String levelid) {
        levelView.setLevel(levelid);

        // A null or empty id shows the first progress image and "--" in both texts.
        if (StringUtil.isEmptyOrNull(levelid)) {
            setLevelImg(1);
            if (mUITag == TAG_RANK) {
                tv_nextdes.setText(String.format(getContext().getResources().getString(R.string.Level_rank_nextformat), "--"));
                tv_rank_value.setText(String.format(getContext().getResources().getString(R.string.Level_rank_valueformat), " ", "--"));
            } else {
                tv_nextdes.setText(String.format(getContext().getResources().getString(R.string.Level_anchor_nextformat), "--"));
                tv_rank_value.setText(String.format(getContext().getResources().getString(R.string.Level_anchor_valueformat), " ", "--"));
            }
        } else {
            UserLevel userLevel = LevelCache.getInstance().getLevel(levelid);
            // An id unknown to LevelCache changes only levelView and leaves the image and texts as
            // they were.
            if (userLevel != null) {
                String totalGold;


                if (mUITag == TAG_RANK) {
                    totalGold = userinfo.total_send_gift;
                } else {
                    totalGold = userinfo.totalpoint;
                }

                // All values are numeric strings parsed as long, so a non-numeric value throws
                // NumberFormatException. Example: total 1500, min 1000, max 2000 gives 0.5.
                float ratio = (float) (Long.parseLong(totalGold) - Long.parseLong(userLevel.min)) / (Long.parseLong(userLevel.max) - Long.parseLong(userLevel.min));

                double progress = Math.floor(ratio * 10.0F);

                // Continuing the example, 0.5 becomes 5.0 and then step 6. A total at min gives
                // step 1, and just below max gives step 10. A total at max gives 11, and any value
                // outside 1 to 10 falls to the default image.
                int p_int = (int) (progress + 1);
                setLevelImg(p_int);
                // Points left to reach the level's max, 500 in the example; a total above max
                // shows a negative number.
                long modJB = Long.parseLong(userLevel.max) - Long.parseLong(totalGold);

                if (mUITag == TAG_RANK) {
                    tv_nextdes.setText(String.format(getContext().getResources().getString(R.string.Level_rank_nextformat), String.valueOf(modJB)));
                    tv_rank_value.setText(String.format(getContext().getResources().getString(R.string.Level_rank_valueformat), " ", totalGold));
                } else {
                    tv_nextdes.setText(String.format(getContext().getResources().getString(R.string.Level_anchor_nextformat), String.valueOf(modJB)));
                    tv_rank_value.setText(String.format(getContext().getResources().getString(R.string.Level_anchor_valueformat), " ", totalGold));

                }

            }
        }
    }

    /**
     * Maps steps 1 to 10 to the matching rank or anchor image; any other value shows the first
     * image.
     */
    private void setLevelImg(int level) {
        if (mUITag == TAG_RANK) {
            switch (level) {
                case 1:
                    iv_progress.setImageResource(R.drawable.rank_1);
                    break;
                case 2:
                    iv_progress.setImageResource(R.drawable.rank_2);
                    break;
                case 3:
                    iv_progress.setImageResource(R.drawable.rank_3);
                    break;
                case 4:
                    iv_progress.setImageResource(R.drawable.rank_4);
                    break;
                case 5:
                    iv_progress.setImageResource(R.drawable.rank_5);
                    break;
                case 6:
                    iv_progress.setImageResource(R.drawable.rank_6);
                    break;
                case 7:
                    iv_progress.setImageResource(R.drawable.rank_7);
                    break;
                case 8:
                    iv_progress.setImageResource(R.drawable.rank_8);
                    break;
                case 9:
                    iv_progress.setImageResource(R.drawable.rank_9);
                    break;
                case 10:
                    iv_progress.setImageResource(R.drawable.rank_10);
                    break;
                default:
                    iv_progress.setImageResource(R.drawable.rank_1);
                    break;
            }
        } else {
            switch (level) {
                case 1:
                    iv_progress.setImageResource(R.drawable.anchor_1);
                    break;
                case 2:
                    iv_progress.setImageResource(R.drawable.anchor_2);
                    break;
                case 3:
                    iv_progress.setImageResource(R.drawable.anchor_3);
                    break;
                case 4:
                    iv_progress.setImageResource(R.drawable.anchor_4);
                    break;
                case 5:
                    iv_progress.setImageResource(R.drawable.anchor_5);
                    break;
                case 6:
                    iv_progress.setImageResource(R.drawable.anchor_6);
                    break;
                case 7:
                    iv_progress.setImageResource(R.drawable.anchor_7);
                    break;
                case 8:
                    iv_progress.setImageResource(R.drawable.anchor_8);
                    break;
                case 9:
                    iv_progress.setImageResource(R.drawable.anchor_9);
                    break;
                case 10:
                    iv_progress.setImageResource(R.drawable.anchor_10);
                    break;
                default:
                    iv_progress.setImageResource(R.drawable.anchor_1);
                    break;
            }

        }
    }
}
