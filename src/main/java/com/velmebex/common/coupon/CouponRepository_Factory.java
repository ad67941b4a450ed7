/*
 * Dagger factory for CouponRepository with empty scope and qualifier metadata. get asks the
 * CouponDataSource provider for an instance and wraps it in a new repository through newInstance.
 */
package com.velmebex.common.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponRepository_Factory implements Factory<CouponRepository> {
    private final Provider<CouponDataSource> dataSourceProvider;

    public CouponRepository_Factory(Provider<CouponDataSource> provider) {
        this.dataSourceProvider = provider;
    }

    public static CouponRepository_Factory create(Provider<CouponDataSource> provider) {
        return new CouponRepository_Factory(provider);
    }

    public static CouponRepository newInstance(CouponDataSource couponDataSource) {
        return new CouponRepository(couponDataSource);
    }

    @Override // javax.inject.Provider
    public CouponRepository get() {
        // Each call builds a new repository; whether the data source is shared depends on how the
        // provider is bound.
        return newInstance(this.dataSourceProvider.get());
    }
}
