/*
 * Shows a background drawable with a list of labelled circles on top and lets the user edit that
 * list by touch. Every touch event goes to a gesture detector. A confirmed single tap adds a
 * circle of the currently selected type at the tap point, and a long press removes one circle
 * under the finger. Each change to the list invalidates the view, so onDraw repaints the
 * background first and then every circle in insertion order.
 */
package ge.playapp.playdispatch.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import ge.playapp.playdispatch.classes.Circle;

import java.util.ArrayList;

public class CanvasView extends AppCompatImageView {

    /**
     * Painted under the circles and stretched to the full view bounds; when null, no background is
     * drawn.
     */
    private Drawable drawableBackground = null;


    Context ctx;
    /**
     * Kept in insertion order, so later circles are painted over earlier ones.
     */
    ArrayList<Circle> circles;

    ViewGroup.LayoutParams params;
    Paint paint;
    Paint paintTemp;
    Paint textPaint;
    final int textSize = 100;
    Rect textBounds;
    GestureDetector gestureDetector;

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.ctx = context;
        circles = new ArrayList<>();
        params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        paintTemp = new Paint();
        paintTemp.setColor(Color.GREEN);
        paintTemp.setAntiAlias(true);
        paintTemp.setStyle(Paint.Style.FILL);



        paint = new Paint();
        paint.setColor(Color.parseColor("#00203F"));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(5f);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        textBounds = new Rect();
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#ADEFD1"));

        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Long press and confirmed tap are only reported if the detector sees the whole gesture,
        // which is why onTouchEvent forwards every event and always returns true.
        gestureDetector = new GestureDetector(ctx,new GestureDetector.SimpleOnGestureListener(){
            @Override
            public void onLongPress(MotionEvent e) {
                float X = e.getX();
                float Y = e.getY();
                // Walks from newest to oldest so the topmost circle under the finger is hit first.
                // Setting i to 0 lets the following i-- end the loop, so at most one circle is
                // removed per press. A hit means strictly closer than Circle.Radius to the center.
                for(int i = circles.size() -1; i >= 0 ; i--){
                    if (distance(X,Y,circles.get(i).x,circles.get(i).y) < Circle.Radius){
                        circles.remove(i);
                        invalidate();
                        i = 0;
                    }
                }
                super.onLongPress(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The detector reports this only after the double-tap timeout has passed. While
                // currentType is null, taps add nothing.
                if(currentType != null) {
                    float X = e.getX();
                    float Y = e.getY();
                    add(X, Y, currentType);
                }
                return super.onSingleTapConfirmed(e);
            }
        });
    }


    public void setDrawableBackground(Drawable drawable) {
        this.drawableBackground = drawable;
        invalidate();
    }


    public void add(float x, float y, Circle.CircleType type) {

        Circle circle = new Circle(x, y, type);
        circles.add(circle);

        invalidate();
    }

    public void clear() {
        circles = new ArrayList<>();
        invalidate();
    }

    /**
     * Type given to circles added by later taps; leaving it null turns tap-to-add off.
     */
    public Circle.CircleType currentType;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(drawableBackground != null) {
            // Bounds are set on every frame so the background follows size changes.
            drawableBackground.setBounds(0, 0, getWidth(), getHeight());
            drawableBackground.draw(canvas);
        }
        for (int i = 0; i < circles.size(); i++) {
            Circle c = circles.get(i);
            canvas.drawCircle(c.x, c.y, Circle.Radius, paint);
            paint.getTextBounds(c.getTypeText(), 0, c.getTypeText().length(), textBounds);
            // Center alignment puts the label horizontally on the circle's center, with its
            // baseline 30 px below the center.
            canvas.drawText(c.getTypeText(), c.x, c.y + 30f, textPaint);

        }
    }



    /**
     * Euclidean distance; for example, (0,0) to (3,4) gives sqrt(9 + 16) = 5.
     */
    public double distance(float x1, float y1, float x2, float y2) {
        return Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }


}
