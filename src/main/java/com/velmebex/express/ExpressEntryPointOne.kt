package com.velmebex.express

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import app.di.f

/**
 * Hilt entry point on component f; it declares no accessors, so exposes nothing.
 */
@EntryPoint
@InstallIn(f::class)
interface ExpressEntryPointOne {
}
