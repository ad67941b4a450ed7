/*
 * Dagger module that supplies PrintRepositoryImpl wherever IPrintRepository is injected.
 */
package com.velmebex.express.printer.print

import dagger.Binds
import dagger.Module

@Module
abstract class PrintModule {

    @Binds
    abstract fun bindPrintRepository(printRepository: PrintRepositoryImpl): IPrintRepository
}
