import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import java.util.Arrays;
import silver.core.Pcurry4;
import silver.core.Pcurry5;

/**
 * Curries a four-argument and a five-argument function and applies their links one at a time.
 * Run after the build: java -cp target/classes examples/CurryExample.java
 */
public class CurryExample {

	static final OriginContext ctx = new OriginContext();

	/**
	 * A function of n strings that joins them with spaces.
	 */
	static NodeFactory<String> join(int n) {
		return new NodeFactory<String>() {
			public String invoke(OriginContext originCtx, Object[] args, Object[] namedArgs) {
				StringBuilder s = new StringBuilder();
				for (int i = 0; i < n; i++) {
					s.append(i == 0 ? "" : " ").append(Util.demandIndex(args, i));
				}
				return s.toString();
			}

			public TypeRep getType() {
				TypeRep type = new FunctionTypeRep(n, new String[0]);
				for (int i = 0; i <= n; i++) {
					type = new AppTypeRep(type, new BaseTypeRep("String"));
				}
				return type;
			}
		};
	}

	/**
	 * Applies the links from first on, one word each, and prints what each gives.
	 */
	static void applyLinks(String name, NodeFactory<?> first, String[] words) {
		Object result = first;
		for (String word : words) {
			result = ((NodeFactory<?>) result).invoke(ctx, new Object[] { word }, null);
			System.out.println(name + " given \"" + word + "\": " + result);
		}
	}

	public static void main(String[] argv) {
		String[] words = { "curry", "takes", "one", "argument", "now" };
		applyLinks("curry4", Pcurry4.invoke(ctx, join(4)), Arrays.copyOf(words, 4));
		applyLinks("curry5", Pcurry5.invoke(ctx, join(5)), words);
	}
}
