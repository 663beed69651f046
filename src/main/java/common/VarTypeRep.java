package common;

/**
 * A type variable. Each object is a variable of its own; one used twice stands for one type.
 */
public class VarTypeRep extends TypeRep {
}
