/*
 * Mutable width and height pair that can be recycled through a shared static object pool instead
 * of being allocated each time.
 */
package chart.geometry;

public final class FloatSize extends Poolable {

    public float width;
    public float height;

    public FloatSize() {
        width = 0f;
        height = 0f;
    }

    public static final ObjectPool pool;

    static {
        // The pool is built with 256 and a seed instance; replenishPercent is set to 0.5.
        pool = ObjectPool.create(256, new FloatSize());
        pool.replenishPercent = 0.5f;
    }

    @Override
    public final Poolable instantiate() {
        return new FloatSize();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null)
            return false;
        if (this == o)
            return true;
        if (o instanceof FloatSize) {
            FloatSize obj = (FloatSize) o;
            boolean result = (width == obj.width &&
                    height == obj.height);
            return result;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR of both bit patterns, so swapped sizes such as 3x4 and 4x3 get the same hash.
        return Float.floatToIntBits(width) ^ Float.floatToIntBits(height);
    }

    @Override
    public final String toString() {
        return width + "x" + height;
    }
}
