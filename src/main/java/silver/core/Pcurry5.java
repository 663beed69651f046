/*
 * Implements curry5. It turns one child f, a function of five arguments, into five nested
 * one-argument factories; applying them to x1 through x5 in turn calls f once with all five.
 * Control passes from the static invoke, which decorates a node holding f, through five anonymous
 * factory layers. Each layer captures the argument array it was given. The innermost layer builds
 * one thunk per captured array and hands all five to f together. The Factory class exposes the
 * same entry as a first-class value with a polymorphic type.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Pcurry5 extends FunctionNode {

	public static final int i_f = 0;
	/**
	 * Sizes the three per-local arrays that follow. Nothing in this class writes to those arrays.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_curry5;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized for the one child f. Keys other than 0 passed to getChildInheritedAttributes throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	public Pcurry5(Object c_f) {
		super();
		this.child_f = c_f;

	}

	private Object child_f;
	/**
	 * Demands child_f and stores the result back in the field, so a second call returns the cached
	 * factory. A child that does not evaluate to a NodeFactory makes the cast throw
	 * ClassCastException.
	 */
	public final NodeFactory<? extends Object> getChild_f() {
		NodeFactory<? extends Object> result = (NodeFactory<? extends Object>) Util.demand(child_f);
		this.child_f = result;
		return result;
	}
	@Override
	public Object getChild(int index) {
		switch (index) {
		case i_f: return this.getChild_f();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(int index) {
		switch (index) {
		// Gives child_f as it stands: the lazy value passed to the constructor until getChild_f
		// has run, and the demanded factory afterwards.
		case i_f: return this.child_f;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(int index) {
		// With only a default case, every index returns null.
		switch (index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:core:curry5";
	}
	public static NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>> invoke(OriginContext originCtx_DNI, 
		Object c_f		){
		try {
		// Decoration happens once per application of curry5 to f. All five layers share this
		// decorated node, so applying a layer more than once reuses the same f.
		final DecoratedNode decorated = new Pcurry5(c_f).decorate(originCtx_DNI);
		// Each layer reads nothing at the time it is applied; it only captures its positional
		// array and returns the next layer. Named argument arrays are never read. Because the
		// outer arrays stay referenced, a partially applied chain keeps them alive until the final
		// layer runs.
		return new NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>>() {
			@SuppressWarnings({"unchecked", "rawtypes"})
			public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>> invoke(OriginContext originCtx, final Object[] args1, Object[] namedArgs) {
				return new NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>() {
					@SuppressWarnings({"unchecked", "rawtypes"})
					public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>> invoke(OriginContext originCtx, final Object[] args2, Object[] namedArgs) {
						return new NodeFactory<NodeFactory<? extends NodeFactory<? extends Object>>>() {
							@SuppressWarnings({"unchecked", "rawtypes"})
							public final NodeFactory<? extends NodeFactory<? extends Object>> invoke(OriginContext originCtx, final Object[] args3, Object[] namedArgs) {
								return new NodeFactory<NodeFactory<? extends Object>>() {
									@SuppressWarnings({"unchecked", "rawtypes"})
									public final NodeFactory<? extends Object> invoke(OriginContext originCtx, final Object[] args4, Object[] namedArgs) {
										return new NodeFactory<Object>() {
											@SuppressWarnings({"unchecked", "rawtypes"})
											public final Object invoke(OriginContext originCtx, final Object[] args5, Object[] namedArgs) {
												// Passes exactly five thunks, ordered by the layer
												// that received each array, and null for named
												// arguments. For example, with f a five-argument
												// function and arrays {1}, {2}, {3}, {4}, {5}
												// applied in turn, f receives thunks over 1, 2, 3, 4
												// and 5.
												return ((NodeFactory)decorated.childAsIs(i_f)).invoke(originCtx, new Object[] {
													new Thunk<Object>(new Thunk.Evaluable<Object>() {
														public final Object eval() {
															// Only element 0 of args1 is used, and only once f
															// forces this thunk. Any further elements of the
															// array are ignored.
															return Util.demandIndex(args1, 0);
														}
													}),
													new Thunk<Object>(new Thunk.Evaluable<Object>() {
														public final Object eval() {
															return Util.demandIndex(args2, 0);
														}
													}),
													new Thunk<Object>(new Thunk.Evaluable<Object>() {
														public final Object eval() {
															return Util.demandIndex(args3, 0);
														}
													}),
													new Thunk<Object>(new Thunk.Evaluable<Object>() {
														public final Object eval() {
															return Util.demandIndex(args4, 0);
														}
													}),
													new Thunk<Object>(new Thunk.Evaluable<Object>() {
														public final Object eval() {
															return Util.demandIndex(args5, 0);
														}
													}), 
	}, null);
											}

											@Override
											public final String toString() {
												return "lambda at silver:core:Function.sv:27:45";
											}

											@Override
											public final TypeRep getType() {
												// These lambda types use fixed base type names.
												// Moving outward, each layer adds one arrow in front
												// of the one it returns.
												return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1515")), new BaseTypeRep("b1516"));
											}
										};
									}

									@Override
									public final String toString() {
										return "lambda at silver:core:Function.sv:27:36";
									}

									@Override
									public final TypeRep getType() {
										return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1514")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1515")), new BaseTypeRep("b1516")));
									}
								};
							}

							@Override
							public final String toString() {
								return "lambda at silver:core:Function.sv:27:27";
							}

							@Override
							public final TypeRep getType() {
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1513")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1514")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1515")), new BaseTypeRep("b1516"))));
							}
						};
					}

					@Override
					public final String toString() {
						return "lambda at silver:core:Function.sv:27:18";
					}

					@Override
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1512")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1513")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1514")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1515")), new BaseTypeRep("b1516")))));
					}
				};
			}

			@Override
			public final String toString() {
				return "lambda at silver:core:Function.sv:27:9";
			}

			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1511")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1512")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1513")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1514")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b1515")), new BaseTypeRep("b1516"))))));
			}
		};
		} catch(Throwable t) {
			// Only failures during decoration or while building the outermost factory reach this
			// handler. Failures in the later layers or in f itself propagate unwrapped.
			throw new TraceException("Error while evaluating function silver:core:curry5", t);
		}
	}

	/**
	 * Lets curry5 be passed as a value. Calling it forwards to the static invoke.
	 */
	public static final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>>> factory = new Factory();

	public static final class Factory extends NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>>> {
		public Factory() { super(); }
		@Override
		public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only children[i_f] is used. The named argument array is ignored.
			return Pcurry5.invoke(originCtx, children[i_f]);
		}
		@Override
		public final String toString() { return "silver:core:curry5"; }

		@Override
		public final AppTypeRep getType() {
			// New type variables are created on each call and shared between the argument and
			// result positions. For example, if f has type (a, b, c, d, e) to r, the result is
			// typed a to b to c to d to e to r.
			VarTypeRep k1509_a = new VarTypeRep();
			VarTypeRep k1510_b = new VarTypeRep();
			VarTypeRep k1511_c = new VarTypeRep();
			VarTypeRep k1512_d = new VarTypeRep();
			VarTypeRep k1513_e = new VarTypeRep();
			VarTypeRep k1514_f = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[0]), k1509_a), k1510_b), k1511_c), k1512_d), k1513_e), k1514_f)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), k1509_a), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), k1510_b), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), k1511_c), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), k1512_d), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), k1513_e), k1514_f))))));
		}
	}
}
