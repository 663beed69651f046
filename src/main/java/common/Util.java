package common;

/**
 * Demanding of delayed values.
 */
public final class Util {

	/**
	 * Gives the value of a thunk, demanding through a thunk whose value is a thunk. Anything
	 * else comes back as it is.
	 */
	public static Object demand(Object o) {
		while (o instanceof Thunk) {
			o = ((Thunk<?>) o).eval();
		}
		return o;
	}

	/**
	 * Demand of args[index].
	 */
	public static Object demandIndex(Object[] args, int index) {
		return demand(args[index]);
	}
}
