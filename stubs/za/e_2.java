// Stand-in: the Kotlin runtime under the short name the code calls it by; each member only hands on to the real one.
package za;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Coroutine debug metadata (kotlin.coroutines.jvm.internal.DebugMetadata) as the code writes it. */
@Retention(RetentionPolicy.RUNTIME)
public @interface e_2 {
    String c() default "";
    String f() default "";
    int[] l() default {};
    String m() default "";
}
