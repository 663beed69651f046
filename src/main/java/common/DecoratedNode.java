package common;

/**
 * A node decorated in a context, through which its children are read.
 */
public class DecoratedNode {

	private final FunctionNode self;

	DecoratedNode(FunctionNode self) {
		this.self = self;
	}

	/**
	 * The node's child at index as it is, not decorated: the node's getChild, which demands it.
	 */
	public Object childAsIs(int index) {
		return self.getChild(index);
	}
}
