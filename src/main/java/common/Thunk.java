package common;

/**
 * A delayed value: evaluated at most once, when it is first demanded, then kept.
 */
public class Thunk<T> {

	/**
	 * The computation that gives a thunk's value.
	 */
	public static interface Evaluable<T> {
		T eval();
	}

	/**
	 * The computation until it has run, then null.
	 */
	private Evaluable<T> computation;
	private T value;

	public Thunk(Evaluable<T> computation) {
		this.computation = computation;
	}

	/**
	 * Gives the value, running the computation on the first call only.
	 */
	public T eval() {
		if (computation != null) {
			value = computation.eval();
			computation = null;
		}
		return value;
	}
}
