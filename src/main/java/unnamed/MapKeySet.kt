/*
 * A mutable set whose elements are the keys of a backing OrderedMap, so every read and write goes
 * straight to that map and the two never drift apart. Bulk operations first call checkIsMutable,
 * then fall back to AbstractMutableSet's versions, which work through add, remove and the iterator
 * below. toReadOnlySet calls build on the map and returns this same instance.
 */
package unnamed

public class MapKeySet<E>(private val backing: OrderedMap<E, *>) : AbstractMutableSet<E>(), MutableSet<E> {

    constructor() : this(OrderedMap<E, Any?>())

    constructor(initialCapacity: Int) : this(OrderedMap<E, Any?>(initialCapacity))

    override val size: Int get() = backing.size

    /**
     * Reports true only when addKey returns zero or more; a negative result counts as not added.
     */
    override fun add(element: E): Boolean = backing.addKey(element) >= 0

    override fun addAll(elements: Collection<E>): Boolean {
        // The check runs before super, so it happens even for an empty collection, where super
        // would call nothing.
        backing.checkIsMutable()
        return super.addAll(elements)
    }

    /**
     * No copy is made: the caller gets this object after the map is built.
     */
    fun toReadOnlySet(): Set<E> {
        backing.build()
        return this
    }

    override fun clear() {
        backing.clear()
    }

    override fun contains(element: E): Boolean = backing.containsKey(element)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<E> = backing.keysIterator()

    override fun remove(element: E): Boolean = backing.removeKey(element) >= 0

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
