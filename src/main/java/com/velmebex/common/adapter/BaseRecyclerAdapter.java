/*
 * Abstract base that adds no members to the j0_2 class it extends.
 */
package com.velmebex.common.adapter;

import androidx.recyclerview.widget.j0_2;

public abstract class BaseRecyclerAdapter extends j0_2 {
}
