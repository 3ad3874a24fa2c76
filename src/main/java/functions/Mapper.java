package functions;

import io.reactivex.rxjava3.functions.Function;

/**
 * A mapping step of a reactive stream that throws no checked exception.
 */
public interface Mapper<T, R> extends Function<T, R> {
    @Override
    R apply(T t);
}
