/*
 * Captures a freehand drawing into an offscreen bitmap that is also shown as the view's
 * background. Touch events build a Path. On each move, the path so far is stroked onto the bitmap
 * through a canvas created lazily over it, so the bitmap, canvas and path are state shared across
 * events. ACTION_DOWN creates the bitmap that the first move then wraps. The view keeps its height
 * at half its width and is outlined with a grey border. Callers can read the result at full or
 * reduced size, preload it from a bitmap or drawable, or clear it with reset.
 */
package ge.playapp.playdispatch.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class SignatureView extends AppCompatImageView {
    Paint       paint;
    Path        path;
    Bitmap      image;
    Canvas      canvas;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to half the width; a width of 800 gives an exact height of 400.
        int height = (int) (View.MeasureSpec.getSize(widthMeasureSpec) * (1.0 / 2.0));
        int exactHeightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, exactHeightSpec);
    }

    public SignatureView(Context context, AttributeSet set) {
        super(context, set);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeJoin(Paint.Join.ROUND);
        path = new Path();
        paint.setColor(Color.rgb(0, 122, 255));
        paint.setStyle(Paint.Style.STROKE);
        setFocusable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The border shares the stroke paint, so it leaves the paint grey at width 5; onTouchEvent
        // restores blue and the stroke width before every event.
        paint.setStrokeWidth(5);
        paint.setColor(Color.parseColor("#b6b7b7"));
        // One line per edge; the right and bottom lines sit at size minus 1 so they stay inside
        // the view.
        canvas.drawLine(0,0, getWidth(),0,paint);
        canvas.drawLine(0, 0, 0, getHeight(),paint);
        canvas.drawLine(0, getHeight()-1, getWidth(),getHeight()-1,paint);
        canvas.drawLine(getWidth()-1, 0, getWidth()-1, getHeight(),paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        paint.setColor(Color.rgb(0, 122, 255));
        int action = event.getAction();
        float touchSize = event.getSize();
        int toolType = event.getToolType(0);


                float stroke = 20;
        // stylus draws a fixed thin line, fingers scale with the touch size
        if(toolType == MotionEvent.TOOL_TYPE_STYLUS){
            stroke = 5;
        } else {
            // Finger stroke width is 20 times the touch size, floored at 0.1. A size of 0.3 gives
            // 6 px, and a size of 0.02 is raised to 0.1, giving 2 px.
            touchSize = touchSize > 0.1f ? touchSize : 0.1f;
            stroke *= touchSize;
        }


        paint.setStrokeWidth(stroke);

        switch(action) {
            case MotionEvent.ACTION_DOWN:
                // A listener returning true declines the stroke. Returning false from ACTION_DOWN
                // means the view receives no further events of this gesture.
                if(onTouchEvent != null && onTouchEvent.onTouch(this)) return false;
                // The bitmap is created once at the current view size and kept across strokes
                // until reset.
                if(image == null)
                    image = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // The canvas is created on the first move after creation or reset and filled
                // opaque white; after setImage, a canvas already exists, so the loaded picture is
                // not overwritten.
                if(canvas == null){
                    canvas = new Canvas(image);
                    canvas.drawARGB(255, 255, 255, 255);
                }

                // Draws the path as built so far. This event's historical points and its own point
                // are appended below and only show on the next move.
                canvas.drawPath(path, paint);
                // A new drawable is set on each move so the updated bitmap is displayed.
                setBackground(new BitmapDrawable(getResources(), image));
            // ACTION_MOVE falls through to here so that its historical points, then the event's
            // own point, are added to the path.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int N = event.getHistorySize();
                for (int i = 0; i < N; i++) {
                    float x = event.getHistoricalX(i);
                    float y = event.getHistoricalY(i);
                    path.lineTo(x,y);
                }
                path.lineTo(event.getX(), event.getY());
                // Clearing the path on lift makes the next stroke start a fresh path; strokes
                // already stroked stay on the bitmap. Cancel keeps the path.
                if(event.getAction() == MotionEvent.ACTION_UP)
                    path.reset();
                break;
        }
        return true;
    }
    public void reset() {
        // After this, the next ACTION_DOWN creates a new bitmap and the next move fills it white.
        image = null;
        setBackground(new BitmapDrawable(getResources(), image));
        canvas = null;
    }
    public Bitmap getImage() {
        return image;
    }
    public Bitmap getSafeImage() {
        // When nothing has been drawn, a blank view-sized bitmap is returned without being stored.
        if(image == null)
            return Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        return image;
    }


    public void setImage(Bitmap bm) {
        // Copies into a mutable ARGB_8888 bitmap so the new canvas can draw on it; strokes then go
        // onto the copy rather than onto bm.
        image = bm.copy(Bitmap.Config.ARGB_8888,true);
        canvas = new Canvas(image);
        setBackground(new BitmapDrawable(getResources(), image));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        Bitmap drawableBitmap = drawableToBitmap(drawable);
        // Scaled to the current view size, so the view needs a nonzero width and height, which
        // Bitmap.createScaledBitmap requires.
        Bitmap scaledBitmap = upscaleBitmap(drawableBitmap, getWidth(), getHeight());
        setImage(scaledBitmap);
    }

    public Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own bitmap; setImage makes the copy that gets drawn on.
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Create an empty bitmap with the same dimensions as the drawable
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        // Draw the drawable on the bitmap
        Canvas canvas = new Canvas(bitmap);
        // Other drawables are rendered at their intrinsic size.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    Bitmap upscaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
    /**
     * Integer division: an 800x400 view at scale 2 gives 400x200. Scale must be at least 1, and
     * scaling uses no filtering.
     */
    public Bitmap getScaledImage(int scale) {
        // scale above 1 shrinks the image, 1 keeps the view size
        return Bitmap.createScaledBitmap(image, getWidth() / scale, getHeight() / scale, false);
    }
    /**
     * Optional listener asked at the start of each stroke whether to skip it.
     */
    OnHandWriterTouched onTouchEvent;
    public void setOnTouchEvent(OnHandWriterTouched onTouchEvent) {
        this.onTouchEvent = onTouchEvent;
    }
    public interface OnHandWriterTouched{
        public boolean onTouch(SignatureView handWriter);
    }
}
