package com.velmebex.express.core;

import chain.RequestChain;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class AppConfigInterceptor implements Interceptor {
    public final int kind;
    public final AppConfigImp config;

    public AppConfigInterceptor(AppConfigImp appConfigImp, int i) {
        this.kind = i;
        this.config = appConfigImp;
    }

    // kind selects which of AppConfigImp's interceptors this instance applies
    @Override
    public final Response intercept(Interceptor.Chain chain) {
        switch (this.kind) {
            case 0:
                // The chain must be a RequestChain; any other Interceptor.Chain fails the cast
                // with ClassCastException.
                return AppConfigImp.rewriteCacheControl(this.config, (RequestChain) chain);
            default:
                // Every kind other than 0 lands here, so an unknown kind is not rejected.
                return AppConfigImp.attachSessionHeaders(this.config, (RequestChain) chain);
        }
    }
}
