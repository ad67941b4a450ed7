/*
 * A growable ring buffer guarded by the instance lock: offer writes at insert and poll reads at
 * remove, and each index wraps to zero at size. When an offer makes insert catch up with remove,
 * the array is full, so expand doubles it and lays the contents out oldest-first from index zero.
 */
package com.velmebex.express.printer.util;

public class SynchronizedQueue<T>{

    public static final int DEFAULT_SIZE = 128;

    private Object[] queue;
    private int insert = 0;
    private int remove = 0;
    private int size;

    public SynchronizedQueue(int size) {
        queue = new Object[size];
        this.size = size;
    }

    public SynchronizedQueue() {
        this(DEFAULT_SIZE);
    }

    public synchronized boolean offer(T e) {
        queue[insert++] = e;

        if (insert == size) {
            insert = 0;
        }

        if (insert == remove) {
            expand();
        }

        return true;
    }

    public synchronized T poll() {
        if (insert == remove) {
            return null;
        }
        T obj = (T) queue[remove];
        queue[remove] = null;
        remove++;
        if (remove == size) {
            remove = 0;
        }

        return obj;
    }

    private void expand() {
        Object[] queue_old = queue;
        int size_old = size;
        size = size + size;
        queue = new Object[size];
        // Here insert equals remove, so copying from insert puts the oldest element first; with
        // size 4 and insert 2, old[2..3] then old[0..1] fill new[0..3], and insert becomes 4.
        System.arraycopy(queue_old, insert, queue, 0, size_old - insert);
        System.arraycopy(queue_old, 0, queue, size_old - insert, insert);
        this.insert = size_old;
        this.remove = 0;
    }

    public synchronized int size(){
        int len = insert - remove;
        if(len < 0){
            len += size;
        }
        return len;
    }

    public synchronized void clear(){
        queue = new Object[size];
        this.insert = 0;
        this.remove = 0;
    }
}
