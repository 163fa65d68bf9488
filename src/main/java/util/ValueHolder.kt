package util

/**
 * Holds one value of type T. The merchant page only creates an empty one.
 */
class ValueHolder<T>
