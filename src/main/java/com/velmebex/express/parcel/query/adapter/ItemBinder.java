/*
 * A single-method contract that receives one item of any type as a plain Object.
 */
package com.velmebex.express.parcel.query.adapter;

public interface ItemBinder {

    void bind(Object obj);
}
