package common;

/**
 * A type applied to one argument type.
 */
public class AppTypeRep extends TypeRep {

	public final TypeRep constructorType;
	public final TypeRep argumentType;

	public AppTypeRep(TypeRep constructorType, TypeRep argumentType) {
		this.constructorType = constructorType;
		this.argumentType = argumentType;
	}
}
