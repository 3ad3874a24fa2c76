package functions

import kotlin.jvm.internal.FunctionBase

/**
 * call receives non-null arguments as one untyped array, so implementers must cast each element.
 */
@SinceKotlin("1.3")
public interface VarargFunction<R> : Function<R>, FunctionBase<R> {

    override val arity: Int

    /** Calls the function with all arguments passed as one vararg array. */
    public fun call(vararg args: Any): R
}
