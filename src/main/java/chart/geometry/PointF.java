/*
 * Mutable float x and y point backed by a static pool created with 32.
 */
package chart.geometry;

public final class PointF extends Poolable {

    public float x, y;

    public PointF() {
        x = 0;
        y = 0;
    }

    public static final ObjectPool pool;

    public static PointF getInstance(float x, float y) {
        // Sets both fields, so the caller gets exactly x and y whatever the object held before.
        PointF result = (PointF) pool.get();
        result.x = x;
        result.y = y;
        return result;
    }

    static {
        pool = ObjectPool.create(32, new PointF());
        pool.replenishPercent = 0.5f;
    }

    @Override
    public final Poolable instantiate() {
        return new PointF();
    }

    /**
     * Leaves x and y at the Java default of 0 and does not touch the pool.
     */
    public PointF(int unused) {
    }
}
