package common;

/**
 * A node for a function call. Its children are the call's arguments; its locals are the
 * function's local attributes.
 */
public abstract class FunctionNode {

	/**
	 * Gives a decorated node over this one. The origin context is passed along and not read.
	 */
	public DecoratedNode decorate(OriginContext originCtx) {
		return new DecoratedNode(this);
	}

	/**
	 * The child at index, demanded.
	 */
	public abstract Object getChild(int index);

	/**
	 * The child at index as it is held, maybe not yet demanded.
	 */
	public abstract Object getChildLazy(int index);

	public abstract Lazy getChildDecSite(int index);

	public abstract int getNumberOfChildren();

	public abstract Lazy[] getLocalInheritedAttributes(int key);

	public abstract Lazy[] getChildInheritedAttributes(int key);

	public abstract Lazy getLocal(int key);

	public abstract Lazy getLocalDecSite(int key);

	public abstract int getNumberOfLocalAttrs();

	public abstract String getNameOfLocalAttr(int index);

	/**
	 * The full name of the function.
	 */
	public abstract String getName();
}
