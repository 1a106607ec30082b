/*
 * Holds one drawing step, either a stroke path with its paint or a text block with its paint, wrap
 * width and top-left offset. draw renders it on whichever canvas BoardView passes: the buffer on
 * each frame, or the hold layer when the record is flattened.
 */
package lib.shapeview.board;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.Serializable;

public class PaintData implements Serializable {
    public Paint mPaint;
    public Path mPath;
    public String mText;
    public int mWidth;
    public int mMode;
    public float mOffX,mOffY;

    /**
     * Eraser strokes are also stored as MODE_PEN; their CLEAR paint is what makes them erase.
     */
    public PaintData(Paint paint,Path path){
        mPaint = paint;
        mPath = path;
        mMode = BoardView.MODE_PEN;
    }

    public PaintData(Paint paint,Path path,String text,int width,float offx,float offy,int mode){
        mPaint = paint;
        mPath = path;
        mText = text;
        mWidth = width;
        mOffX = offx;
        mOffY = offy;
        mMode = mode;
    }

    public void draw(Canvas canvas){
        if(canvas != null){
            if(mMode == BoardView.MODE_TEXT){
                // StaticLayout needs a TextPaint, so a text record with any other paint or no text
                // is skipped.
                if(mPaint != null && mText != null && mPaint instanceof TextPaint){
                    // Shifts the origin to the text position and restores it afterwards, so later
                    // records on the same canvas draw unshifted.
                    canvas.translate(mOffX,mOffY);
                    // Lays the text out left-aligned, wrapped at mWidth, with normal line spacing.
                    new StaticLayout(mText,(TextPaint)mPaint, mWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false).draw(canvas);
                    canvas.translate(-mOffX,-mOffY);
                }

            }else{
                if(mPath != null && mPaint != null){
                    canvas.drawPath(mPath,mPaint);
                }
            }
        }
    }
}
