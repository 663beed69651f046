package common;

/**
 * An attribute evaluated on demand: the element type of a node's per-child and per-local arrays.
 */
public interface Lazy {
}
