package app.reflect

import app.core.Resolvable
import app.functions.Transformer

/**
 * Reads a V from a target T and can be bound into a BoundAccessor.
 */
public interface PropertyAccessor<T, V> : Accessor<V>, Transformer<T, V> {
  public fun get(target: T): V

  public fun bind(): BoundAccessor<T, V>

  public interface BoundAccessor<T, V> : BindableAccessor, Resolvable, Transformer<T, V>
}
