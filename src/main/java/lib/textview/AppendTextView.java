package lib.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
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
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AppendTextView, defStyle, defStyleRes);
        mPre = array.getString(R.styleable.AppendTextView_atv_pre);
        mTail = array.getString(R.styleable.AppendTextView_atv_tail);
        array.recycle();
        setText(getText());
    }

    /**
     * The TextView constructor calls this before the attributes are read, so text set in XML is
     * set again once they are. Spans are kept, and null text is treated as empty.
     * Passing getText() back in adds pre and tail again.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
       if (mPre == null) mPre = "";
       if (mTail == null) mTail = "";
       super.setText(TextUtils.concat(mPre, text == null ? "" : text, mTail), type);
    }
}
