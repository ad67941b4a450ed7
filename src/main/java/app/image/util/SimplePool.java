/*
 * Last-in, first-out pool of reusable objects: release pushes an item, acquire pops the latest one
 * or returns null when empty, and clear drops every held reference. topIndex is -1 when empty, and
 * all three methods synchronize on the pool.
 */
package app.image.util;

public final class SimplePool {
    public int topIndex;
    public Object[] elements;
    public int capacity;

    public SimplePool() {
        topIndex = -1;
        capacity = 128;
        elements = new Object[128];
    }

    public synchronized void clear() {
        int top = this.topIndex;
        if (top > -1) {
            for (int index = 0; index < top + 1; index++) {
                this.elements[index] = null;
            }
        }
        this.topIndex = -1;
    }

    public synchronized Object acquire() {
        int top = this.topIndex;
        if (top == -1) {
            return null;
        }
        Object[] items = this.elements;
        Object item = items[top];
        this.topIndex = top - 1;
        items[top] = null;
        return item;
    }

    public synchronized void release(Object item) {
        int newTop = this.topIndex + 1;
        this.topIndex = newTop;
        int oldCapacity = this.capacity;
        // Growth example: after 128 releases topIndex is 127; the 129th gives newTop 128, equal to
        // capacity, so the array doubles to 256 and the first 128 slots are copied before the
        // store.
        if (newTop == oldCapacity) {
            int newCapacity = oldCapacity * 2;
            Object[] grown = new Object[newCapacity];
            System.arraycopy(this.elements, 0, grown, 0, oldCapacity);
            this.elements = grown;
            this.capacity = newCapacity;
        }
        this.elements[this.topIndex] = item;
    }

    // Leaves the fields at their defaults; the no-argument constructor sets up the storage.
    public SimplePool(int i) {
    }
}
