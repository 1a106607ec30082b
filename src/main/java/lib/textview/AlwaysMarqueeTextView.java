/*
 * Shows one line of text that scrolls right to left inside a HorizontalScrollView, either once or
 * in a loop. setText either applies text at once or, in queue mode, appends it to mTxtList, whose
 * head is the item on screen. realSetText copies the text into two TextViews and posts
 * startAnimate one second later. startAnimate picks one of four TranslateAnimation setups from the
 * text width, the visible width and mRepeat. The listener from newAnimationListener shows the
 * views, forwards callbacks to MyAnimationListener and hides everything after the end; onResume
 * and onPause restart and stop the animation.
 */
package lib.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 总是跑马灯的TextView
 */
public class AlwaysMarqueeTextView extends HorizontalScrollView implements View.OnTouchListener {
    /**
     * Read from attributes before init copies them into both TextViews; they stay 0 when the
     * attribute is absent or the one-argument constructor is used.
     */
    private int defaultTextSize;		// 默认字体大小
    private int defaultTextColor;		// 默认字体颜色
    private Animation.AnimationListener animationListener;
    /**
     * Only set from the amt_queeue attribute; when true, setText appends to mTxtList instead of
     * replacing the text at once.
     */
    private boolean useQueeue = false; 	// 需要排队显示滚动文字
    /**
     * Width of the spacer that init puts between the two TextViews; startAnimate also adds it to
     * the looping travel distance, so both uses rely on the same value.
     */
    private int spaceWidth = 100; 		// 第二个text与第一个之间的间隔(像素)
    
    /**
     * 1 plays the animation once; any other value, 0 included, loops. Set by setText or taken from
     * the queue head.
     */
    private int mRepeat = 0;
    private TextView tv_marquee; 		// 需要跑马灯效果的text
    private TextView tv_marquee_tail; 	// 第二个text，在第一条text到达终点时，显示，可与第一个形成无缝循环
    private LinearLayout linearLayout; 	// 以上两个view的父容器
    /**
     * Used only in queue mode; index 0 is the item on screen and stays in the list until
     * checkTakeTxt removes it.
     */
    private ArrayList<TxtQueData> mTxtList;
    /**
     * The animation currently running; onAnimationEnd compares against it to ignore animations
     * that startAnimate has already replaced.
     */
    private TranslateAnimation mRigthToLeftAnim;
    
    /**
     * Divisor of the duration: startAnimate uses (getWidth() + text width) / SCOLL_V milliseconds,
     * so larger values scroll faster.
     */
    private float SCOLL_V = 0.15f; 		// 滚动速度
    /**
     * Set by startAnimate and read by onAnimationStart to decide whether the tail copy is shown.
     */
    private boolean needTail = false; 	// 是否需要显示第二个text

    private View.OnClickListener onClickListener;
    /**
     * Besides receiving forwarded callbacks, its presence decides whether short looping text
     * animates at all and when the tail becomes visible.
     */
    private MyAnimationListener myAnimationListener;

    public AlwaysMarqueeTextView(Context context) {
        super(context);
        init();
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        obtainStyledAttributes(context, attrs, defStyle, 0);
        init();
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * 获取配置属性
     */
    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AlwaysMarqueeTextView, defStyle, defStyleRes);

        defaultTextSize = a.getDimensionPixelSize(R.styleable.AlwaysMarqueeTextView_amt_textsize, 0);
        defaultTextColor = a.getColor(R.styleable.AlwaysMarqueeTextView_amt_textcolor, 0);
        useQueeue = a.getBoolean(R.styleable.AlwaysMarqueeTextView_amt_queeue, false);

        a.recycle();
    }

    
    
    
    private void init() {
        setHorizontalScrollBarEnabled(false);
        setOnTouchListener(this); // 主要是为了屏闭，scrollview的拖拽特性

        if (null == linearLayout) {
            // The LinearLayout lays text, spacer and tail out in a row in that order, so the tail
            // sits text width plus spaceWidth to the right of the text.
            linearLayout = new LinearLayout(getContext());
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            addView(linearLayout);
        }
        if (null == tv_marquee) {
            tv_marquee = new TextView(getContext());
            tv_marquee.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            linearLayout.addView(tv_marquee);
            tv_marquee.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            tv_marquee.setTextColor(defaultTextColor);
            tv_marquee.setSingleLine();
            // 大小单位是像素
            tv_marquee.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
            // A listener stored by setOnClickListener before the text views existed is attached
            // here.
            if (null != onClickListener) {
                tv_marquee.setOnClickListener(onClickListener);
            }
        }
        if (null == tv_marquee_tail) {
            View viewSpace = new View(getContext());
            viewSpace.setLayoutParams(new ViewGroup.LayoutParams(spaceWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            linearLayout.addView(viewSpace);

            tv_marquee_tail = new TextView(getContext());
            tv_marquee_tail.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            linearLayout.addView(tv_marquee_tail);
            tv_marquee_tail.setVisibility(View.INVISIBLE);
            tv_marquee_tail.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            tv_marquee_tail.setTextColor(defaultTextColor);
            tv_marquee_tail.setSingleLine();
            tv_marquee_tail.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
            if (null != onClickListener) {
                tv_marquee_tail.setOnClickListener(onClickListener);
            }
        }
        
        // In queue mode the text starts hidden; onAnimationStart shows it when the first animation
        // begins.
        if(useQueeue){
        	tv_marquee.setVisibility(View.INVISIBLE);
        }
    }

    
    
    
    
    /**
     * 添加一个文字源
     */
    private void addTxt(int repeat, CharSequence text) {
        if(mTxtList==null){
            mTxtList = new ArrayList<TxtQueData>();
        }
        
        TxtQueData e = new TxtQueData();
        e.repeat = repeat;
        e.txt = text;
    	mTxtList.add(e);
    	
    	// 启动滚动
    	if(mTxtList.size() == 1){
    		startTakeTxt();
    	}
    }

    /**
     * 开始展示编排的最上层文字
     */
    private boolean startTakeTxt() {
        if(mTxtList == null){
            return false;
        }
        
        if(mTxtList.size() <= 0){
            return false;
        }
        
        // The head is read but not removed, so it stays the item on screen.
        TxtQueData e = mTxtList.get(0);
    	mRepeat = e.repeat;
    	realSetText(e.txt);
    	return true;
    }
    
    /**
     * 检测是否下一个滚动
     * @return true 有下一个滚动项目，否则false
     */
    public boolean checkTakeTxt(){
        // Returns false without changes outside queue mode or on an empty queue; otherwise drops
        // the shown head and starts the next item, returning false when none is left.
        if(!useQueeue){
            return false;
        }
        
        if(mTxtList == null){
            return false;
        }
        
        if(mTxtList.size() <= 0){
            return false;
        }
        
        mTxtList.remove(0);
        return startTakeTxt();
    }
    
    
    
    
    /**
     * Outside queue mode the text replaces the current one at once and mRepeat takes repeat; in
     * queue mode both wait in mTxtList.
     */
    public void setText(CharSequence text, int repeat) {
    	
    	if(useQueeue){
            addTxt(repeat, text);
    	}else{
    	    this.mRepeat = repeat;
            realSetText(text);
    	}
    }

    /**
     * 设置文本
     * @param text
     */
    public void setText(CharSequence text) {

    	if(useQueeue){
            addTxt(0, text);
    	}else{
            this.mRepeat = 0;
            realSetText(text);
    	}
    }

    /**
     * The buffer type is ignored; the text goes through the one-argument setText.
     */
    public void setText(CharSequence text, TextView.BufferType type) {
        setText(text);
    }

    private void realSetText(CharSequence text){

        if(useQueeue){
            tv_marquee.setVisibility(View.INVISIBLE);
            tv_marquee_tail.setVisibility(View.INVISIBLE);
        }
        
        // Both copies get the same text so the tail can continue the loop seamlessly.
        tv_marquee.setText(text);
        tv_marquee_tail.setText(text);

        // 过1秒再调用开始滚动动画
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startAnimate();
            }
        }, 1000);
    }
    
    /**
     * These setters apply to both copies, keeping the tail identical to the text; a changed width
     * only counts at the next startAnimate.
     */
    public void setTextSize(int unit, float size){
    	tv_marquee.setTextSize(unit, size);
    	tv_marquee_tail.setTextSize(unit, size);
    }
	
    public void setTextColor(int color) {
    	tv_marquee.setTextColor(color);
    	tv_marquee_tail.setTextColor(color);
    }

    public void setSingleLine(boolean singleLine) {
    	tv_marquee.setSingleLine(singleLine);
    	tv_marquee_tail.setSingleLine(singleLine);
    }
	
    public void setMaxLines(int maxLines) {
		tv_marquee.setMaxLines(maxLines);
		tv_marquee_tail.setMaxLines(maxLines);
	}
	
	public void setGravity(int gravity) {
		this.tv_marquee.setGravity(gravity);
        this.tv_marquee_tail.setGravity(gravity);
	}

    /**
     * @param listener 滚动动画监听器
     */
    public void setAnimListener(MyAnimationListener listener){
        myAnimationListener = listener;
    }
    
    /**
     * 设置滚动速度
     */
    public void setSpeed(float speed){
    	// Takes effect at the next startAnimate, where the duration is computed; 0 makes the float
    	// division infinite, which the long cast turns into Long.MAX_VALUE.
    	SCOLL_V = speed;
    }
    
    /**
     * 启动滚动动画
     */
    private void startAnimate() {
        // Stops any running animation first so the new one replaces it.
        release();
        // text的长度
        int text_width = tv_marquee.getWidth();
        // scrollview的有效宽度，需要排除padding
        int scrollview_width = (getWidth() - this.getPaddingLeft() - this.getPaddingRight());

        // Text that fits within the visible width never gets the tail.
        if (text_width <= scrollview_width) {
        	// 只滚动一次
            if (mRepeat == 1) {
                // Slides in from the right edge to the left edge once and stays there through
                // setFillAfter. Example: width 600, text 200, speed 0.15 gives (600 + 200) / 0.15
                // = 5333 ms.
                mRigthToLeftAnim = new TranslateAnimation(scrollview_width, 0, 0, 0);
                mRigthToLeftAnim.setRepeatCount(0);
                mRigthToLeftAnim.setInterpolator(new LinearInterpolator());
                mRigthToLeftAnim.setDuration((long) ((getWidth() + text_width) / SCOLL_V));
                mRigthToLeftAnim.setFillAfter(true);
                if (null != myAnimationListener) {
                    mRigthToLeftAnim.setAnimationListener(newAnimationListener());
                }
                tv_marquee.startAnimation(mRigthToLeftAnim);
                needTail = false;
                tv_marquee_tail.setVisibility(View.INVISIBLE);
                return;
            } else {
            	// 短文本循环滚动，仅在设置了监听器时启动
                if (null != myAnimationListener) {
                    // Moves the text one text width left per cycle; without a listener nothing
                    // animates and the text stays still.
                    mRigthToLeftAnim = new TranslateAnimation(0, -text_width, 0, 0);
                    mRigthToLeftAnim.setRepeatCount(TranslateAnimation.INFINITE);
                    mRigthToLeftAnim.setInterpolator(new LinearInterpolator());
                    mRigthToLeftAnim.setDuration((long) ((getWidth() + text_width) / SCOLL_V));
                    mRigthToLeftAnim.setFillAfter(true);
                    mRigthToLeftAnim.setAnimationListener(newAnimationListener());
                    tv_marquee.startAnimation(mRigthToLeftAnim);
                }
                needTail = false;
                tv_marquee_tail.setVisibility(View.INVISIBLE);
                return;
            }
        }

        // 只滚动一次，将第一个text完全展示出来
        if (mRepeat == 1) {
            // Starts just beyond the right edge and stops with the end of the text at the right
            // edge. Example: visible width 500, text 800 moves from 500 to -300, leaving the last
            // 500 pixels in view.
            mRigthToLeftAnim = new TranslateAnimation(scrollview_width, scrollview_width - text_width, 0, 0);
            mRigthToLeftAnim.setRepeatCount(0);
            mRigthToLeftAnim.setInterpolator(new LinearInterpolator());
            mRigthToLeftAnim.setDuration((long) ((getWidth() + text_width) / SCOLL_V));
            mRigthToLeftAnim.setFillAfter(true);
            if (null != myAnimationListener) {
                mRigthToLeftAnim.setAnimationListener(newAnimationListener());
            }
            tv_marquee.startAnimation(mRigthToLeftAnim);
            needTail = false;
            tv_marquee_tail.setVisibility(View.INVISIBLE);

            return;
        }
        
        // 无限滚动
        // text超出了scrollview的显示宽度，需要第二个text来拼接
        mRigthToLeftAnim = new TranslateAnimation(0, -text_width - spaceWidth, 0, 0);
        mRigthToLeftAnim.setRepeatCount(TranslateAnimation.INFINITE);
        mRigthToLeftAnim.setInterpolator(new LinearInterpolator());
        mRigthToLeftAnim.setDuration((long) ((getWidth() + text_width) / SCOLL_V));
        mRigthToLeftAnim.setFillAfter(true);
        if (null != myAnimationListener) {
            mRigthToLeftAnim.setAnimationListener(newAnimationListener());
        }
        tv_marquee.startAnimation(mRigthToLeftAnim);
        needTail = true;
        // With a listener, onAnimationStart shows the tail instead, because needTail is now true.
        if (null == myAnimationListener) {
            tv_marquee_tail.setVisibility(View.VISIBLE);
        }
        tv_marquee_tail.startAnimation(mRigthToLeftAnim);
    }

    /**
     * Builds a fresh listener each time; its callbacks read needTail and mRigthToLeftAnim when
     * they fire, not when they are built.
     */
    private Animation.AnimationListener newAnimationListener() {
        if (animationListener != null) {
            animationListener = null;
        }

        animationListener = new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Undoes the hiding done by realSetText and init in queue mode.
                tv_marquee.setVisibility(View.VISIBLE);
                if (needTail) {
                    tv_marquee_tail.setVisibility(View.VISIBLE);
                }

                // 延成回调
                if (null != myAnimationListener) {
                    myAnimationListener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // 延成回调
            	if (null != myAnimationListener) {
                    myAnimationListener.onAnimationRepeat(animation);
                }
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
            	
                // 一次滚动结束后，需要隐藏text，并释放到右边
                // 并在1秒后，回调出一次滚动结束
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // An animation replaced by a newer one must not stop or hide it.
                        if (animation != mRigthToLeftAnim) {
                            return;
                        }
                        // Clears the fillAfter offsets so the views go back to their layout place
                        // before being hidden.
                        release();
                        
                        tv_marquee.setVisibility(View.INVISIBLE);
                        tv_marquee_tail.setVisibility(View.INVISIBLE);
                        
                        // 延成回调
                        if (null != myAnimationListener) {
                            myAnimationListener.onAnimationEnd(animation);
                        }
                    }
                }, 1000);
            }
        };

        return animationListener;
    }

    /**
     * Restarts after the same one-second delay used by realSetText; skipped when no text has been
     * set.
     */
    public void onResume() {
        if (tv_marquee != null 
        		&& !TextUtils.isEmpty(tv_marquee.getText().toString())) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    startAnimate();

                }
            }, 1000);
        }
    }

    /**
     * Only stops the animation; the text and the queue are kept for onResume.
     */
    public void onPause() {
        release();
    }

	/**
	 * Does nothing until an animation has been created; otherwise detaches it from both views and
	 * cancels it.
	 */
	public void release(){
		if (mRigthToLeftAnim!=null) {
			tv_marquee.clearAnimation();
			tv_marquee_tail.clearAnimation();
			mRigthToLeftAnim.cancel();
		}
	}
    
	/**
	 * Stores the listener and gives it to both TextViews; super is not called, so the scroll view
	 * itself keeps none.
	 */
	@Override
	public void setOnClickListener(OnClickListener l) {
		onClickListener = l;
        if (null != tv_marquee) {
            tv_marquee.setOnClickListener(onClickListener);
        }
        if (null != tv_marquee_tail) {
            tv_marquee_tail.setOnClickListener(onClickListener);
        }
	}
	
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 吞噬点击事件
		return true;
	}


	/**
	 * Empty adapter, so callers override only the callbacks they need; setting one also changes
	 * how startAnimate behaves.
	 */
	public static class MyAnimationListener implements Animation.AnimationListener{
        @Override
        public void onAnimationStart(Animation animation) {
        }
        
        @Override
        public void onAnimationRepeat(Animation animation) {
        }
        
		@Override
		public void onAnimationEnd(Animation animation) {
		}
	}
}
