/*
 * A Dagger factory for KAParcelHomeFragment, which needs no dependencies. get() and newInstance()
 * each build a new fragment, while create() hands out one shared factory.
 */
package com.velmebex.enterpriseuser.record;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KAParcelHomeFragment_Factory implements Factory<KAParcelHomeFragment> {
    @Override
    public KAParcelHomeFragment get() {
        return newInstance();
    }

    public static KAParcelHomeFragment_Factory create() {
        return InstanceHolder.instance();
    }

    public static KAParcelHomeFragment newInstance() {
        return new KAParcelHomeFragment();
    }

    /**
     * The holder idiom: INSTANCE is built when this class first loads, so every create() call
     * returns the same stateless factory.
     */
    public static final class InstanceHolder {
        private static final KAParcelHomeFragment_Factory INSTANCE = new KAParcelHomeFragment_Factory();

        private InstanceHolder() {}

        public static KAParcelHomeFragment_Factory instance() {
            return INSTANCE;
        }
    }
}
