/*
 * Side index that draws its letters in equal-height slots stacked down its height. A touch maps
 * its y position to a slot. The list is moved to the row stored for that letter, and a
 * QuickSideBarTipsView shows the letter. Both the list and the tips view are found by scanning the
 * bar's parent on each touch, so they must be children of the same parent. mChoose marks the
 * highlighted slot, and it changes through touches, setNowLetter and setLetters.
 */
package lib.recyclerview.quickguide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Vertical letter index. Touching a letter scrolls the first RecyclerView among the bar's
 * siblings to that letter's position (from setLetters) and shows the letter in a
 * QuickSideBarTipsView sibling, if there is one.
 */
public class QuickSideBarView extends View {
    private List<String> mLetters = new ArrayList<>(Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"));
    /**
     * Letter to list position; until setLetters is called it is empty, so touching the default
     * letters scrolls nothing.
     */
    private LinkedHashMap<String, Integer> mPositions = new LinkedHashMap<>();
    /**
     * Index of the highlighted slot, or -1 for none.
     */
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTextColor = Color.GRAY;
    private final int mTextColorChoose = Color.BLACK;

    public QuickSideBarView(Context context) {
        this(context, null);
    }

    public QuickSideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Letters in order, each with the list position of its first row.
     */
    public void setLetters(LinkedHashMap<String, Integer> letters) {
        mPositions = letters;
        mLetters = new ArrayList<>(letters.keySet());
        mChoose = -1;
        invalidate();
    }

    /**
     * Highlights the letter, e.g. the one of the first visible row.
     */
    public void setNowLetter(String letter) {
        // A letter not in the bar gives -1, which clears the highlight.
        int index = mLetters.indexOf(letter);
        if (index != mChoose) {
            mChoose = index;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLetters.isEmpty()) {
            return;
        }
        // Each letter gets an equal slice of the height; there is no gap or padding between slots.
        float itemHeight = (float) getHeight() / mLetters.size();
        for (int i = 0; i < mLetters.size(); i++) {
            mPaint.setColor(i == mChoose ? mTextColorChoose : mTextColor);
            mPaint.setFakeBoldText(i == mChoose);
            // Subtracting half of descent plus ascent moves the baseline so that the glyphs are
            // centered vertically in their slot.
            float y = itemHeight * i + itemHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(mLetters.get(i), getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLetters.isEmpty()) {
            return false;
        }
        // With a 540 px bar and 27 letters, a touch at y = 100 gives 100 / 540 × 27 = 5, the sixth
        // letter; the clamp keeps drags above or below the bar on the first or last letter.
        int index = (int) (event.getY() / getHeight() * mLetters.size());
        index = Math.max(0, Math.min(mLetters.size() - 1, index));
        QuickSideBarTipsView tips = findSibling(QuickSideBarTipsView.class);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Scrolls only when the slot changes, so a finger moving within one letter doesn't
                // repeat the scroll.
                if (index != mChoose) {
                    mChoose = index;
                    invalidate();
                    scrollToLetter(mLetters.get(index));
                }
                if (tips != null) {
                    tips.setText(mLetters.get(index), true);
                }
                // Consuming ACTION_DOWN is what makes the following MOVE and UP events come to
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tips != null) {
                    tips.setText(mLetters.get(index), false);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void scrollToLetter(String letter) {
        Integer position = mPositions.get(letter);
        RecyclerView list = findSibling(RecyclerView.class);
        if (position == null || list == null) {
            return;
        }
        RecyclerView.LayoutManager lm = list.getLayoutManager();
        // Also matches lib.recyclerview.LinearLayoutManager, which extends this class; offset 0
        // puts the row at the top, whereas scrollToPosition only brings it into view.
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
        } else {
            list.scrollToPosition(position);
        }
    }

    /**
     * Returns the first child of the parent that has the given type, or null when there is no
     * parent group or no such child.
     */
    private <V extends View> V findSibling(Class<V> cls) {
        if (!(getParent() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (cls.isInstance(child)) {
                return cls.cast(child);
            }
        }
        return null;
    }
}
