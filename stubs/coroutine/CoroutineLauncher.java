// Stand-in: the Kotlin runtime under the short name the code calls it by; each member only hands on to the real one.
package coroutine;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CoroutineLauncher {
    /** launch(scope, block) with the default context and start, as the code's (scope, null, 0, block, 3, null) call means. */
    @SuppressWarnings("rawtypes")
    public static Job launch(CoroutineScope scope, Object context, int start, Function2 block, int mask, Object marker) {
        return g4.e_2.i(scope, context, start, block, mask, marker);
    }
}
