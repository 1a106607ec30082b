/*
 * Implements a finger-drawing board with pen, eraser and text modes. In pen or eraser mode, a
 * touch starts a PaintData record that holds a copy of the current paint and path, and moving the
 * finger extends it. In text mode, a touch opens a popup editor instead, and its text becomes a
 * record when the popup closes. onDraw redraws the records into an offscreen buffer over a hold
 * bitmap, and records beyond the newest ten are flattened into that hold bitmap. Undo and redo
 * move records between the painted and revoked lists, so they reach only those ten. onMeasure
 * creates the bitmaps and canvases that touch handling and onDraw draw into.
 */
package lib.shapeview.board;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import java.util.ArrayList;

import lib.shapeview.R;

public class BoardView extends View implements PopupWindow.OnDismissListener{
    public static final int MODE_ERASER = 0;
    public static final int MODE_PEN = 1;
    public static final int MODE_TEXT = 2;

    private Paint mPaint;
    private Path mPath;
    private Bitmap mBufferBitmap;
    private Canvas mBufferCanvas;
    /**
     * Receives the records dropped from the list once more than MAX_PAINT_RECORED exist. Pixels
     * here cannot be undone and are wiped only by cleanBoard.
     */
    private Bitmap mHoldBitmap;
    private Canvas mHoldCanvas;
    /**
     * The last touch point. It is the control point of the next curve segment and the anchor of
     * the text popup.
     */
    private float preX,preY;
    //笔的颜色
    private int mPenColor;
    //橡皮大小
    private int mEraserSize;
    //笔的大小
    private int mPenSize;
    //文字的颜色
    private int mTxtColor;
    //文字大小
    private int mTxtSize;
    //背景颜色
    private int mBgColor;
    private int mMode = MODE_PEN;
    /**
     * Records that are replayed on every frame, oldest first. reverse moves the last one to
     * mRevokedList, and unReverse moves it back.
     */
    private ArrayList<PaintData> mPaintedList;
    private ArrayList<PaintData> mRevokedList;
    /**
     * When an eleventh record exists, onDraw flattens the oldest one into the hold bitmap, so at
     * most ten steps can be undone.
     */
    private final int MAX_PAINT_RECORED = 10;

    private PopupWindow mTextPopup;
    private EditText mTextView;
    //放大缩小时增长步进 如果大于一定时间认为是中断，步进重新计1
    private long lastIncreaseTime,lastDecreaseTime,quickSpace = 500;
    private int increaseStep = 1,decreaseStep = 1;


    /**
     * Every constructor reads the styled attributes before init, because init applies the
     * background colour and pen settings from those fields.
     */
    public BoardView(Context context) {
        super(context);
        obtainStyledAttributes(context, null, 0,0);
        init();
    }
    public BoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0,0);
        init();
    }
    public BoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr,0);
        init();
    }
    public BoardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr,defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        // Missing attributes fall back to a white background, black pen and text, a 5 px pen and
        // eraser, and 20 px text. recycle releases the array after the values are copied out.
        TypedArray arrays  = context.obtainStyledAttributes(attrs, R.styleable.BoardView,defStyleAttr,defStyleRes);
        mBgColor = arrays.getColor(R.styleable.BoardView_board_bg_color,0xFFFFFFFF);
        mPenColor = arrays.getColor(R.styleable.BoardView_board_pen_color,0xFF000000);
        mTxtColor = arrays.getColor(R.styleable.BoardView_board_txt_color,0xff000000);
        mPenSize = arrays.getDimensionPixelSize(R.styleable.BoardView_board_pen_size,5);
        mEraserSize = arrays.getDimensionPixelSize(R.styleable.BoardView_board_eraser_size,5);
        mTxtSize = arrays.getDimensionPixelSize(R.styleable.BoardView_board_txt_size,20);
        arrays.recycle();
    }

    private void init(){
        mPaintedList = new ArrayList<PaintData>();
        mRevokedList = new ArrayList<PaintData>();
        // Colors and sizes have already been read from the styled attributes here.
        setBackgroundColor(mBgColor);
        mPath = new Path();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Pen is the starting mode. changeToPen applies its settings only when mPaint is non-null,
        // which holds from the line above.
        changeToPen();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every action so the view keeps receiving the rest of each gesture.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                preX = event.getX();
                preY = event.getY();
                // Text mode records nothing on touch; its record is created in onDismiss once the
                // editor closes.
                if(mMode == MODE_TEXT){
                    showTextPop();
                }else{
                    mPath.moveTo(event.getX(), event.getY());
                    // The paint and path are copied so that later mode or size changes to mPaint
                    // leave an already recorded stroke unchanged.
                    mPaintedList.add(new PaintData(new Paint(mPaint),new Path(mPath)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPath.reset();
                break;
            case MotionEvent.ACTION_MOVE:
                if(mMode == MODE_TEXT){
                    break;
                }
                // Extends the newest record with a quadratic curve that uses the previous point as
                // control and the current point as end. For example, previous (10,10) and now
                // (20,15) give a curve from the path's last point, bending toward (10,10), ending
                // at (20,15).
                mPaintedList.get(mPaintedList.size() - 1).mPath.quadTo(preX,preY,event.getX(),event.getY());
                mBufferCanvas.drawPath(mPath, mPaint);
                invalidate();
                // Keeps the current point so the next move continues the curve from here.
                preX = event.getX();
                preY = event.getY();
                break;
        }
        return true;
    }

    private void showTextPop(){
        // The editor and popup are created once and reused. The popup is focusable so the editor
        // can take keyboard input, and closing it calls onDismiss.
        if(mTextPopup == null){
            mTextView = new EditText(getContext());
            mTextView.setHint("/*-");
            mTextPopup = new PopupWindow(mTextView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
            mTextPopup.setOnDismissListener(this);
            mTextPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        mTextView.requestFocus();
        // Shows the editor at the touch point, shifted down by the editor's current height, which
        // is 0 before the editor has been laid out.
        mTextPopup.showAtLocation(this,Gravity.LEFT|Gravity.TOP,(int)preX,(int)(preY + mTextView.getHeight()));
    }

    @Override
    public void onDismiss() {
        // Empty input adds nothing. The text wraps at the distance from the touch point to the
        // view's right edge, so touching at x 300 on a 1080 px view gives a width of 780. The
        // block is also raised by half the editor height.
        if(!TextUtils.isEmpty(mTextView.getText().toString())){
            mPaintedList.add(new PaintData(new TextPaint(mPaint),null,mTextView.getText().toString(),(int)(getWidth() - preX),preX,preY - (mTextView.getHeight() / 2),MODE_TEXT));
            invalidate();
            // Cleared so the next popup opens empty.
            mTextView.setText("");
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The bitmaps follow the measured size, at least 1 x 1 since a bitmap can't be empty; a new
        // hold layer keeps the old one's pixels.
        int width = Math.max(1, getMeasuredWidth());
        int height = Math.max(1, getMeasuredHeight());
        // The old buffer is not carried over, because onDraw rebuilds it from the hold bitmap and
        // the records.
        if(mBufferBitmap == null || mBufferBitmap.getWidth() != width || mBufferBitmap.getHeight() != height){
            mBufferBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mBufferCanvas = new Canvas(mBufferBitmap);
            Bitmap oldHold = mHoldBitmap;
            mHoldBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mHoldCanvas = new Canvas(mHoldBitmap);
            if(oldHold != null){
                mHoldCanvas.drawBitmap(oldHold,0,0,null);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Flattens the oldest records until ten remain. With twelve, the first two are drawn into
        // the hold layer and removed, and they can no longer be undone.
        while(mPaintedList.size() > MAX_PAINT_RECORED){
            mPaintedList.remove(0).draw(mHoldCanvas);
        }
        // Each frame replays the hold layer first and then the remaining records in order, so
        // later strokes and eraser passes apply over earlier ones.
        mBufferCanvas.drawBitmap(mHoldBitmap,0,0,null);
        for(PaintData paint : mPaintedList){
            paint.draw(mBufferCanvas);
        }
        canvas.drawBitmap(mBufferBitmap,0,0,null);
    }

    /**
     * Moves the last record of the given list to the other list. It then clears only the buffer,
     * so the next onDraw rebuilds it from the hold layer and the remaining records. An empty list
     * does nothing.
     */
    private void reDraw(ArrayList<PaintData> list){
        if(list.size() > 0){
            PaintData p = list.remove(list.size() - 1);
            if(list == mPaintedList){
                mRevokedList.add(p);
            }else{
                mPaintedList.add(p);
            }
            cleanBoard(false);
        }
    }


    /**
     * 切换到橡皮擦，并可以调整橡皮大小
     *
     * @see #increaseSize()
     * @see #decreaseSize()
     */
    public void changeToEraser(){
        mMode = MODE_ERASER;
        if(mPaint != null){
            mPaint.setStrokeWidth(mEraserSize);
            // CLEAR mode makes strokes remove pixels from the buffer instead of painting them, so
            // the paint colour has no effect.
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
    }

    /**
     * 切换到文字添加模式，并可以调整文字大小
     * 实际并不使用Path作为绘制模式，只是沿用数据类
     *
     * @see #increaseSize()
     * @see #decreaseSize()
     */
    public void changeToText(){
        mMode = MODE_TEXT;
        if(mPaint != null){
            mPaint.setColor(mTxtColor);
            // FILL makes the glyphs solid. The text size set here is what onDismiss copies into
            // the TextPaint record.
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(mTxtSize);
            mPaint.setXfermode(null);
        }
    }

    /**
     * 切换到画笔模式，并可以调整笔大小
     *
     * @see #increaseSize()
     * @see #decreaseSize()
     */
    public void changeToPen(){
        mMode = MODE_PEN;
        if(mPaint != null){
            mPaint.setStrokeWidth(mPenSize);
            mPaint.setColor(mPenColor);
            mPaint.setStrokeWidth(mPenSize);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setXfermode(null);
        }
    }

    /**
     * 若在同模式下快速按下增加按钮，增长步进可累加
     * 画笔会变粗
     */
    public void increaseSize(){
        // For example, a pen at 5 pressed three times, each within 500 ms of the last, gets steps
        // 1, 2 and 3 and sizes 6, 8 and 11. The pen caps at 20, the eraser at 30 and text at 60.
        if((System.currentTimeMillis() - lastIncreaseTime) > quickSpace){
            increaseStep = 1;
        }else{
            increaseStep++;
        }
        if(mMode == MODE_PEN){
            mPenSize += increaseStep;
            if(mPenSize > 20)
                mPenSize = 20;
            if(mPaint != null)
                mPaint.setStrokeWidth(mPenSize);
        }else if(mMode == MODE_ERASER){
            mEraserSize += increaseStep;
            if(mEraserSize > 30)
                mEraserSize = 30;
            if(mPaint != null)
                mPaint.setStrokeWidth(mEraserSize);
        }else if(mMode == MODE_TEXT){
            mTxtSize += increaseStep;
            if(mTxtSize > 60)
                mTxtSize = 60;
            if(mPaint != null)
                mPaint.setTextSize(mTxtSize);
        }
        lastIncreaseTime = System.currentTimeMillis();
    }
    /**
     * 若在同模式下快速按下减少按钮，递减步进可累加
     * 画笔会变细
     */
    public void decreaseSize(){
        // Uses the same burst logic downward, with floors of 1 for pen and eraser and 10 for text.
        if((System.currentTimeMillis() - lastDecreaseTime) > quickSpace){
            decreaseStep = 1;
        }else{
            decreaseStep++;
        }
        if(mMode == MODE_PEN){
            mPenSize -= decreaseStep;
            if(mPenSize < 1)
                mPenSize = 1;
            if(mPaint != null)
                mPaint.setStrokeWidth(mPenSize);
        }else if(mMode == MODE_ERASER){
            mEraserSize -= decreaseStep;
            if(mEraserSize < 1)
                mEraserSize = 1;
            if(mPaint != null)
                mPaint.setStrokeWidth(mEraserSize);
        }else if(mMode == MODE_TEXT){
            mTxtSize -= decreaseStep;
            if(mTxtSize < 10)
                mTxtSize = 10;
            if(mPaint != null)
                mPaint.setTextSize(mTxtSize);
        }
        lastDecreaseTime = System.currentTimeMillis();
    }

    /**
     * 撤销最后一个操作
     */
    public void reverse(){
        reDraw(mPaintedList);
    }

    /**
     * 恢复撤销掉的最后那个操作
     */
    public void unReverse(){
        reDraw(mRevokedList);
    }

    /**
     * 清除画板，无法恢复
     */
    public void cleanBoard(){
        cleanBoard(true);
    }

    /**
     * With clearAll, both lists and the hold layer are also emptied, so nothing can be redone.
     * With false, only the buffer is cleared for a rebuild. Before onMeasure the canvases are null
     * and nothing happens.
     */
    private void cleanBoard(boolean clearAll){
        if(mBufferCanvas != null){
            if(clearAll){
                mRevokedList.clear();
                mPaintedList.clear();
                mHoldCanvas.drawColor(0,PorterDuff.Mode.CLEAR);
            }
            mBufferCanvas.drawColor(0,PorterDuff.Mode.CLEAR);
            invalidate();
        }
    }

    public Bitmap getDrawBitmap(){
        // Returns the live buffer rather than a copy, so later drawing changes it.
        return mBufferBitmap;
    }
}
