package common;

/**
 * A type, kept as it was built so that it can be read back.
 */
public abstract class TypeRep {
}
