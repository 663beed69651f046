package common;

/**
 * A function value: applied to its positional and named arguments, it gives a T.
 */
public abstract class NodeFactory<T> {

	public abstract T invoke(OriginContext originCtx, Object[] args, Object[] namedArgs);

	/**
	 * The type of this function.
	 */
	public abstract TypeRep getType();
}
