/*
 * Mutable double-precision x and y point kept in a static object pool created with 64 and a seed
 * instance; toString prints, for example, "MPPointD, x: 1.0, y: 2.0".
 */
package chart.geometry;

public final class PointD extends Poolable {

    public double x, y;

    public PointD() {
        x = 0;
        y = 0;
    }

    public static final ObjectPool pool;

    static {
        pool = ObjectPool.create(64, new PointD());
        pool.replenishPercent = 0.5f;
    }

    @Override
    public final Poolable instantiate() {
        return new PointD();
    }

    @Override
    public final String toString() {
        return "MPPointD, x: " + x + ", y: " + y;
    }
}
