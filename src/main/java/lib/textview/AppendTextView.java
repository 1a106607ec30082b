package lib.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 自动在文本前后追加文字的文本框
 * (仅用于单一文本)
 */
public class AppendTextView extends TextView {
    /**
     * Read from atv_pre and atv_tail. Null when the attribute is absent.
     */
    private String mPre;
    private String mTail;

    public AppendTextView(Context context) {
        super(context);
        init();
    }

    public AppendTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public AppendTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        obtainStyledAttributes(context, attrs, defStyle, 0);
        init();
    }

    public AppendTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AppendTextView, defStyle, 0);
        mPre = array.getString(R.styleable.AppendTextView_atv_pre);
        mTail = array.getString(R.styleable.AppendTextView_atv_tail);
        array.recycle();
    }

    /**
     * The TextView constructor calls this before the attributes are read, so text set in XML shows
     * without pre and tail. The result is a plain String: spans are lost, and null text becomes
     * the word "null". Passing getText() back in adds pre and tail again.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
       if (mPre == null) mPre = "";
       if (mTail == null) mTail = "";
       super.setText(mPre + text + mTail, type);
    }
}
