package functions

/**
 * A call that produces a value when invoked, such as a network request run in place. As a
 * function type, a lambda given to an inline function may suspend.
 */
typealias Callback2<T> = () -> T
