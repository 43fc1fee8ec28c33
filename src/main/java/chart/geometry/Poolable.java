/*
 * Base for pooled objects: poolId starts at -1, and subclasses supply instantiate.
 */
package chart.geometry;

public abstract class Poolable {

    public int poolId = -1;

    public abstract Poolable instantiate();
}
