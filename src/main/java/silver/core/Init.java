package silver.core;

/**
 * Counts that the function nodes of this package read to size their per-local arrays.
 */
public final class Init {

	/**
	 * curry4 and curry5 declare no local attribute.
	 */
	public static final int count_local__ON__silver_core_curry4 = 0;
	public static final int count_local__ON__silver_core_curry5 = 0;
}
