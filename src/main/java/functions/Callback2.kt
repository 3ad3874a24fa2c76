package functions

/**
 * A call that produces a value when invoked, such as a network request run in place.
 */
fun interface Callback2<T> {
    operator fun invoke(): T
}
