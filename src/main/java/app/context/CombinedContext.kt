/*
 * Immutable linked list of coroutine context elements: each node holds one element plus everything
 * added earlier in left, so the newest element sits at the head. Lookup walks from head to tail,
 * fold visits oldest first, and removal rebuilds only the nodes above the removed element.
 */
package app.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    private val element: CoroutineContext.Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * Iterates rather than recurses, so deep chains use no extra stack; the first match from the
     * head wins, and a non-combined tail is queried directly.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            val found = cur.element[key]
            if (found != null) return found
            val left = cur.left
            if (left !is CombinedContext) return left[key]
            cur = left
        }
    }

    /**
     * Recurses into left first, so for a chain built A then B the result is
     * operation(operation(initial, A), B).
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * Returns this when the key is absent, collapses to the lone element when nothing else
     * remains, and otherwise copies this node over the shortened tail.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false

        // Starts at 2 because a node's own element plus its non-combined tail count as two; each
        // further CombinedContext adds one.
        var otherSize = 2
        var currentOther: CombinedContext = other
        while (true) {
            currentOther = currentOther.left as? CombinedContext ?: break
            otherSize++
        }

        var thisSize = 2
        var currentThis: CombinedContext = this
        while (true) {
            currentThis = currentThis.left as? CombinedContext ?: break
            thisSize++
        }

        if (otherSize != thisSize) return false

        // Every element of this context must be present in the other one.
        currentThis = this
        while (true) {
            val element = currentThis.element
            if (other[element.key] != element) return false
            val left = currentThis.left
            if (left !is CombinedContext) {
                // The cast treats the innermost tail as a single element; anything else throws
                // ClassCastException.
                left as CoroutineContext.Element
                return other[left.key] == left
            }
            currentThis = left
        }
    }

    /**
     * Sums the element hashes, so the same elements in any order hash alike, matching the
     * order-insensitive equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Lists elements oldest first, comma-separated inside brackets, such as [A, B].
     */
    override fun toString(): String = """[${fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"}}]"""
}
