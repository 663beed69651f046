package common;

/**
 * The context that every call passes along.
 */
public class OriginContext {
}
