/*
 * Base mutable set of map entries; its contains check always hands off to the abstract
 * containsEntry.
 */
package unnamed

internal abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    abstract fun containsEntry(element: Map.Entry<K, V>): Boolean

    final override fun contains(element: E): Boolean = containsEntry(element)
}
