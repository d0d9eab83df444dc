/*
 * A map from keys to lists of values, kept in a circular doubly linked list around a sentinel head
 * so the groups have a recency order. get moves a group to the front and pops one value. put
 * appends a value and adds new groups at the back. removeLast evicts from the back and discards
 * empty groups. Each key passed in is either stored as a group key or released at once.
 */
package bitmappool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupedLinkedMap<K extends Poolable, V> {

    /**
     * The sentinel holds no key; the list is empty when the sentinel's prev and next point to
     * itself.
     */
    public final Node<K, V> head = new Node<>(null);
    public final Map<K, Node<K, V>> keyToNode = new HashMap<>();

    public V get(K key) {
        Node<K, V> node = keyToNode.get(key);
        if (node == null) {
            node = new Node<>(key);
            keyToNode.put(key, node);
        } else {
            // The map already holds an equal key, so the caller's copy is released.
            key.release();
        }

        // Unlink the node and relink it right after the head (most recently used end)
        node.prev.next = node.next;
        node.next.prev = node.prev;
        node.prev = head;
        node.next = head.next;
        node.next.prev = node;
        node.prev.next = node;
        // A new group still moves to the front even though it returns null, so a miss leaves an
        // empty group behind.
        return node.popValue();
    }

    public void put(K key, V value) {
        Node<K, V> node = keyToNode.get(key);
        if (node == null) {
            node = new Node<>(key);
            // Unlink the node and relink it right before the head (least recently used end)
            node.prev.next = node.next;
            node.next.prev = node.prev;
            node.prev = head.prev;
            node.next = head;
            node.next.prev = node;
            node.prev.next = node;
            keyToNode.put(key, node);
        } else {
            key.release();
        }

        if (node.values == null) {
            node.values = new ArrayList<>();
        }
        node.values.add(value);
    }

    public V removeLast() {
        Node<K, V>  node = head.prev;
        // Walks backward from the tail toward the head.
        while (!node.equals(head)) {
            V value = node.popValue();
            if (value != null) {
                return value;
            }

            // The group is empty: drop it from the list and the map
            node.prev.next = node.next;
            node.next.prev = node.prev;
            keyToNode.remove(node.key);
            node.key.release();

            // After unlinking, node.prev still points to the former neighbour, so the walk
            // continues from there.
            node = node.prev;
        }
        return null;
    }

    public static class Node<K, V> {
        public List<V> values;
        /**
         * A new node links to itself, so the unlink steps in get and put do nothing before it is
         * spliced in.
         */
        public Node<K, V> prev = this;
        public Node<K, V> next = this;
        public final K key;

        public Node() {
            this(null);
        }

        public Node(K key) {
            this.key = key;
        }

        public V popValue() {
            int valueSize = values != null
                    ? values.size()
                    : 0;
            // Values come off the end of the list, so a group returns its most recently put value
            // first.
            return valueSize > 0
                    ? values.remove(valueSize - 1)
                    : null;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");

        boolean hadAtLeastOneItem = false;
        Node<K, V> last = this.head.next;
        while (!last.equals(this.head)) {
            hadAtLeastOneItem = true;
            List<V> values = last.values;
            sb.append('{').append(last.key).append(':').append(values != null ? values.size() : 0).append("}, ");
            last = last.next;
        }

        if (hadAtLeastOneItem) {
            // Trims the trailing ", ". For example, one Key2 group holding two bitmaps prints
            // "GroupedLinkedMap( {[100x50], ARGB_8888:2} )".
            sb.delete(sb.length() - 2, sb.length());
        }

        sb.append(" )");
        return sb.toString();
    }
}
