package common;

/**
 * The function type constructor: applied in turn to the types of its params positional
 * parameters and of its named parameters, then to the result type.
 */
public class FunctionTypeRep extends TypeRep {

	public final int params;
	public final String[] namedParams;

	public FunctionTypeRep(int params, String[] namedParams) {
		this.params = params;
		this.namedParams = namedParams;
	}
}
