/*
 * Declares a readable property that takes a target, can be called as a function, and can be bound.
 */
package app.reflect

import kotlin.reflect.KFunction
import kotlin.reflect.KProperty

public interface PropertyAccessor<T, V> : KProperty<V>, (T) -> V {
  public fun get(target: T): V

  public fun bind(): BoundAccessor<T, V>

  public interface BoundAccessor<T, V> : KProperty.Getter<V>, KFunction<V>, (T) -> V
}
