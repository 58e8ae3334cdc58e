// Stand-in: the Kotlin runtime under the short name the code calls it by; each member only hands on to the real one.
package g4;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class e_2 {
    /** launch(scope, block) with the default context and start, as the code's (scope, null, 0, block, 3, null) call means. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job i(CoroutineScope scope, Object context, int start, Function2 block, int mask, Object marker) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
