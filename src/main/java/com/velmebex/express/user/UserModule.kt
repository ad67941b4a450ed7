/*
 * Hilt module in the singleton component that binds the user interfaces to concrete classes, so
 * each class is created once per app. UserCacheImpl serves UserCacheService, and the file-based
 * implementations serve the common and KA user data services.
 */
package com.velmebex.express.user

import android.content.Context
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.common.UserDataService
import com.velmebex.express.user.common.UserDataServiceFileImpl
import com.velmebex.express.user.impl.UserCacheImpl
import com.velmebex.express.user.ka.KAUserDataService
import com.velmebex.express.user.ka.KAUserDataServiceFileImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class UserModule {

    // 绑定 provideContext 返回类型为 Context
    // @Binds + @ApplicationContext ：告诉 Hilt 提供 Application 的上下文。
    @Binds
    @Singleton
    abstract fun provideContext(@ApplicationContext applicationContext: Context): Context

    @Binds
    @Singleton
    abstract fun provideUserCacheService(userCacheImpl: UserCacheImpl): UserCacheService

    @Binds
    @Singleton
    abstract fun provideUserDataService(userDataServiceFileImpl: UserDataServiceFileImpl): UserDataService

    @Binds
    @Singleton
    abstract fun provideKaUserDataService(ksUserDataServiceFileImpl: KAUserDataServiceFileImpl): KAUserDataService
}
