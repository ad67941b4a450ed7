/*
 * Hands out Matrix objects from a shared SimplePool, creating one when the pool is empty and
 * resetting recycled ones to identity.
 */
package app.image.util;

import android.graphics.Matrix;

public abstract class MatrixPool {
    public static final SimplePool pool = new SimplePool();

    public static Matrix obtain() {
        Matrix matrix = (Matrix) pool.acquire();
        if (matrix == null) {
            matrix = new Matrix();
            return matrix;
        }
        matrix.reset();
        return matrix;
    }
}
