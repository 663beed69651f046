package common;

/**
 * A type by its name.
 */
public class BaseTypeRep extends TypeRep {

	public final String name;

	public BaseTypeRep(String name) {
		this.name = name;
	}
}
