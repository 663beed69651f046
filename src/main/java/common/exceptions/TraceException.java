package common.exceptions;

/**
 * An error raised while evaluating, with where it was raised as its message and the failure
 * as its cause.
 */
public class TraceException extends RuntimeException {

	public TraceException(String message, Throwable cause) {
		super(message, cause);
	}
}
