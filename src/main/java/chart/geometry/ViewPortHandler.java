/*
 * Keeps a chart's zoom and pan inside fixed limits. refresh copies a requested matrix into
 * tempMatrix, and limitTransform clamps its scale and translation and stores the clamped x values
 * in fields. The result is then written back into the caller's matrix.
 */
package chart.geometry;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public final class ViewPortHandler {

    public float minScaleX = 1f;
    public float maxScaleX = Float.MAX_VALUE;

    public final float minScaleY = 1f;
    public final float maxScaleY = Float.MAX_VALUE;

    public float scaleX = 1f;
    public float scaleY = 1f;

    public float transX = 0f;
    public float maxTransX = 0f;
    public float maxTransY = 0f;

    public float startX = 0f;
    public float startY = 0f;

    public final Matrix matrix = new Matrix();
    public final Matrix tempMatrix = new Matrix();
    public final RectF contentRect = new RectF();

    public final float[] matrixValues = new float[9];

    /**
     * Allows one pixel of slack: with left at 100, x 99.5 still counts as inside because 100 <=
     * 100.5.
     */
    public final boolean isInBoundsLeft(float x) {
        return contentRect.left <= x + 1f;
    }

    public final boolean isInBoundsRight(float x) {
        // Truncates x toward zero to two decimals, then subtracts one pixel. For example, x
        // 201.239 becomes 200.23, so a right edge of 200.5 still counts as inside.
        x = ((int) (x * 100)) / 100f - 1f;
        return contentRect.right >= x;
    }

    // Clamps the scale and translation of the matrix to the allowed ranges.
    public final void limitTransform(Matrix matrix, RectF bounds) {
        float[] values = matrixValues;
        matrix.getValues(values);

        float transX = values[Matrix.MTRANS_X];
        float scaleX = values[Matrix.MSCALE_X];

        float transY = values[Matrix.MTRANS_Y];
        float scaleY = values[Matrix.MSCALE_Y];

        this.scaleX = Math.min(Math.max(minScaleX, scaleX), maxScaleX);
        this.scaleY = Math.min(Math.max(minScaleY, scaleY), maxScaleY);

        float width = 0f;
        float height = 0f;
        if (bounds != null) {
            width = bounds.width();
            height = bounds.height();
        }

        // With width 100, scaleX 2 and maxTransX 0, transX is clamped to the range -100 to 0. This
        // lets the zoomed content pan left by exactly its extra width.
        float maxTransX = (width * (this.scaleX - 1f));
        this.transX = Math.min(Math.max(transX, -this.maxTransX - maxTransX), this.maxTransX);

        float maxTransY = (height * (this.scaleY - 1f));
        // Y uses the opposite sign: with height 50 and scaleY 3 the range is 0 to 100. Unlike X,
        // the result is not kept in a field.
        float transY1 = Math.max(Math.min(transY, maxTransY + this.maxTransY), -this.maxTransY);

        values[Matrix.MTRANS_X] = this.transX;
        values[Matrix.MSCALE_X] = this.scaleX;
        values[Matrix.MTRANS_Y] = transY1;
        values[Matrix.MSCALE_Y] = this.scaleY;

        matrix.setValues(values);
    }

    public final void refresh(Matrix newMatrix, View chart, boolean invalidate) {
        Matrix matrix = tempMatrix;
        matrix.set(newMatrix);
        limitTransform(matrix, contentRect);
        if (invalidate)
            chart.invalidate();
        newMatrix.set(matrix);
    }
}
