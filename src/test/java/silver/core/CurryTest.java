/*
 * Checks that curry4 and curry5 turn a function into a chain of one-argument links that calls the
 * function only at the last link, with the arguments in order. Fn records its calls and demands
 * chosen argument indexes, and applyLinks feeds one argument per link while asserting that Fn has
 * not yet been called. Further tests check that thunked arguments and a thunked function are
 * demanded only when needed and at most once, that the types share variables, and how a Pcurry5
 * node exposes its child.
 */
package silver.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.junit.jupiter.api.Test;

class CurryTest {

	static final OriginContext ctx = new OriginContext();

	/**
	 * A function that demands its arguments at the given indexes, in that order, and gives them
	 * as a list; it counts its calls and keeps the last call's arguments.
	 */
	static final class Fn extends NodeFactory<Object> {
		/**
		 * Indexes may repeat; demanding the same thunk twice still runs its computation only once.
		 */
		final int[] demanded;
		int calls;
		Object[] lastArgs;

		Fn(int... demanded) {
			this.demanded = demanded;
		}

		@Override
		public Object invoke(OriginContext originCtx, Object[] args, Object[] namedArgs) {
			calls++;
			lastArgs = args;
			List<Object> values = new ArrayList<>();
			for (int i : demanded) {
				values.add(Util.demandIndex(args, i));
			}
			return values;
		}

		@Override
		public TypeRep getType() {
			return new BaseTypeRep("Fn");
		}
	}

	/**
	 * Applies one link per argument, each given extra entries and named arguments, and gives the
	 * last result; f must not be called before the last link.
	 */
	static Object applyLinks(Object link, Fn f, Object... args) {
		// The count is taken before the first link, so any call to f before the last invoke shows
		// up as a changed count.
		int calls = f.calls;
		for (Object arg : args) {
			assertEquals(calls, f.calls, "f called before the last link");
			// The extra entry and the named argument must not reach f: the curry tests check that
			// f got exactly four or five arguments.
			link = ((NodeFactory<?>) link).invoke(ctx, new Object[] { arg, "extra" }, new Object[] { "named" });
		}
		return link;
	}

	/**
	 * The parameter and the result of a one-argument function type.
	 */
	static TypeRep[] arrow(TypeRep type) {
		// The expected shape is App(App(FunctionTypeRep with 1 param, parameter), result).
		AppTypeRep app = (AppTypeRep) type;
		AppTypeRep fn = (AppTypeRep) app.constructorType;
		assertEquals(1, ((FunctionTypeRep) fn.constructorType).params);
		return new TypeRep[] { fn.argumentType, app.argumentType };
	}

	@Test
	void curry4CallsFAtTheFourthLinkWithTheArgumentsInOrder() {
		Fn f = new Fn(0, 1, 2, 3);
		Object first = Pcurry4.factory.invoke(ctx, new Object[] { f }, null);
		assertEquals(List.of("a", "b", "c", "d"), applyLinks(first, f, "a", "b", "c", "d"));
		assertEquals(1, f.calls);
		assertEquals(4, f.lastArgs.length);
	}

	@Test
	void curry5CallsFAtTheFifthLinkWithTheArgumentsInOrder() {
		Fn f = new Fn(0, 1, 2, 3, 4);
		assertEquals(List.of("a", "b", "c", "d", "e"), applyLinks(Pcurry5.invoke(ctx, f), f, "a", "b", "c", "d", "e"));
		assertEquals(1, f.calls);
		assertEquals(5, f.lastArgs.length);
	}

	@Test
	void argumentsAndFAreDemandedOnlyWhenNeededAndOnce() {
		// Slot 0 counts runs of twice and slot 1 counts runs of the thunk that yields f.
		int[] evaluations = new int[2];
		Thunk<Object> never = new Thunk<>(() -> {
			throw new AssertionError("an argument that f never demands was evaluated");
		});
		Thunk<Object> twice = new Thunk<>(() -> {
			evaluations[0]++;
			return "x";
		});
		// Demanding index 1 twice leaves index 0, never, untouched and evaluates twice only once.
		Fn f = new Fn(1, 1);
		// f comes as a thunk whose value is a thunk.
		Thunk<Object> lazyF = new Thunk<>(() -> new Thunk<>(() -> {
			evaluations[1]++;
			return f;
		}));
		Object first = Pcurry4.invoke(ctx, lazyF);
		Object fourth = applyLinks(first, f, never, twice, "c");
		// Three links in, f itself has not been demanded.
		assertEquals(0, evaluations[1]);
		assertEquals(List.of("x", "x"), applyLinks(fourth, f, "d"));
		// Reapplying from the first link again yields x, x while the counts below stay at 1, so
		// the demanded f and twice's kept value are reused.
		assertEquals(List.of("x", "x"), applyLinks(first, f, never, twice, "c2", "d2"));
		assertEquals(2, f.calls);
		assertEquals(1, evaluations[0]);
		assertEquals(1, evaluations[1]);
	}

	@Test
	void curry4TypeReadsBackOverSharedVariables() {
		TypeRep[] curry4 = arrow(Pcurry4.factory.getType());
		List<TypeRep> vars = new ArrayList<>();
		TypeRep fn = curry4[0];
		// Peeling applications off f's type and prepending keeps the variables in parameter order:
		// four parameters plus the result give five distinct variables.
		while (fn instanceof AppTypeRep app) {
			vars.add(0, app.argumentType);
			fn = app.constructorType;
		}
		assertEquals(4, ((FunctionTypeRep) fn).params);
		assertEquals(5, new HashSet<>(vars).size());
		TypeRep chain = curry4[1];
		for (int i = 0; i < 4; i++) {
			TypeRep[] link = arrow(chain);
			// assertSame because a type variable is identified by its object, not by equality.
			assertSame(vars.get(i), link[0]);
			chain = link[1];
		}
		assertSame(vars.get(4), chain);
		assertInstanceOf(VarTypeRep.class, chain);

		// Each link's type is a chain of one arrow fewer than the one before.
		Object link = Pcurry4.invoke(ctx, new Fn());
		// The first link's type has four arrows before a base type, the next three, down to one at
		// the last link.
		for (int arrows = 4; arrows > 0; arrows--) {
			TypeRep type = ((NodeFactory<?>) link).getType();
			for (int i = 0; i < arrows; i++) {
				type = arrow(type)[1];
			}
			assertInstanceOf(BaseTypeRep.class, type);
			link = ((NodeFactory<?>) link).invoke(ctx, new Object[] { "x" }, null);
		}
	}

	@Test
	void nodeGivesItsChildAsHandedInUntilDemanded() {
		Fn f = new Fn();
		Thunk<Object> lazyF = new Thunk<>(() -> f);
		Pcurry5 node = new Pcurry5(lazyF);
		// Before demand the child is the thunk as handed in; after getChild the demanded f takes
		// its place.
		assertSame(lazyF, node.getChildLazy(0));
		assertSame(f, node.getChild(0));
		assertSame(f, node.getChildLazy(0));
		assertNull(node.getChild(1));
		assertNull(node.getChildLazy(1));
		assertEquals(0, node.getNumberOfLocalAttrs());
		assertEquals("silver:core:curry5", node.getName());
	}
}
