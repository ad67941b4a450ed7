/*
 * Final subclass of SupportBase that adds no members.
 */
package com.velmebex.express.order;

import support.SupportBase;

public final class OrderSupportBase extends SupportBase {
}
