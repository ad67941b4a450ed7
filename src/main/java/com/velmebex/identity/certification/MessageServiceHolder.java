/*
 * Creates the message service on the first read of the lazy value and reuses that instance
 * afterwards.
 */
package com.velmebex.identity.certification;

public abstract class MessageServiceHolder {

    public static final kotlin.Lazy messageService = kotlin.LazyKt.lazy(IdCertificationBizImplHelper$messageService$2.INSTANCE);
}
