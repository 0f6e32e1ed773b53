/*
 * Draws one bitmap under a transform built from its centre, scale and rotation, and answers touch
 * questions by mapping points through that same transform. matrix() is rebuilt from the current
 * fields on every call, so drawing, frame corners and hit tests always agree after move, setScale
 * or setRotation. contains maps the touch back with the inverse and tests the unrotated box;
 * handle hits are distance tests in screen space.
 */
package lib.widget.operate.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * A bitmap laid on an OperateView: placed by its centre, scaled and rotated about it. When
 * selected it shows a frame with a delete handle (area 1, top left) and a scale/rotate handle
 * (area 3, bottom right).
 */
public class OperateItem {
    public static final int AREA_DELETE = 1;
    public static final int AREA_SCALE = 3;

    /**
     * Radius in screen pixels; it does not change with scale, so the handles keep their size.
     */
    private static final float HANDLE_RADIUS = 24f;

    protected final Bitmap bitmap;
    protected final Point position;
    protected float scale = 1f;
    protected float rotation;
    protected boolean selected;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OperateItem(Bitmap bitmap, int centerX, int centerY) {
        this.bitmap = bitmap;
        this.position = new Point(centerX, centerY);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2f);
    }

    /**
     * Order matters: move the bitmap's centre to the origin, scale, rotate about it, then
     * translate to position. Example: a 100x50 bitmap at (200,300), scale 2, rotation 0, maps its
     * corner (0,0) to (-50,-25), then (-100,-50), then (100,250).
     */
    private Matrix matrix() {
        Matrix matrix = new Matrix();
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation);
        matrix.postTranslate(position.x, position.y);
        return matrix;
    }

    /** The point in the bitmap's own coordinates, centred on the bitmap. */
    private PointF toLocal(float x, float y) {
        Matrix inverse = new Matrix();
        // If the matrix cannot be inverted, as at scale 0, invert leaves inverse as the identity.
        matrix().invert(inverse);
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        return new PointF(pt[0] - bitmap.getWidth() / 2f, pt[1] - bitmap.getHeight() / 2f);
    }

    /** Screen position of a corner: sx, sy are -1 or 1 for left/top or right/bottom. */
    private PointF corner(int sx, int sy) {
        // An sx or sy of -1 gives 0 and 1 gives the full width or height, so (1,1) is the
        // bottom-right corner in bitmap pixels before mapping.
        float[] pt = {bitmap.getWidth() / 2f * (1 + sx), bitmap.getHeight() / 2f * (1 + sy)};
        matrix().mapPoints(pt);
        return new PointF(pt[0], pt[1]);
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix(), paint);
    }

    public void drawSelected(Canvas canvas) {
        // Corners go through the transform, so the frame rotates and scales with the bitmap.
        PointF lt = corner(-1, -1), rt = corner(1, -1), rb = corner(1, 1), lb = corner(-1, 1);
        canvas.drawLine(lt.x, lt.y, rt.x, rt.y, framePaint);
        canvas.drawLine(rt.x, rt.y, rb.x, rb.y, framePaint);
        canvas.drawLine(rb.x, rb.y, lb.x, lb.y, framePaint);
        canvas.drawLine(lb.x, lb.y, lt.x, lt.y, framePaint);
        canvas.drawCircle(lt.x, lt.y, HANDLE_RADIUS, framePaint);
        canvas.drawCircle(rb.x, rb.y, HANDLE_RADIUS, framePaint);
    }

    public boolean contains(float x, float y) {
        PointF local = toLocal(x, y);
        return new RectF(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f)
                .contains(local.x, local.y);
    }

    /** Whether (x, y) touches a handle: AREA_DELETE or AREA_SCALE; any other area is never hit. */
    public boolean hitTest(float x, float y, int area) {
        PointF handle;
        if (area == AREA_DELETE) {
            handle = corner(-1, -1);
        } else if (area == AREA_SCALE) {
            handle = corner(1, 1);
        } else {
            return false;
        }
        float dx = x - handle.x, dy = y - handle.y;
        // Squared distances avoid a square root; a touch exactly on the radius counts as a hit.
        return dx * dx + dy * dy <= HANDLE_RADIUS * HANDLE_RADIUS;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Only editable items (VideoRecorder) open the editor on a double tap. */
    public boolean isEditable() {
        return false;
    }

    public Point getCenter() {
        // Returns a copy, so changing it does not move the item, whereas getPosition returns the
        // live point.
        return new Point(position);
    }

    public Point getPosition() {
        return position;
    }

    public void move(int dx, int dy) {
        position.offset(dx, dy);
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
