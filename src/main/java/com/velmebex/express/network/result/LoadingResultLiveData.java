package com.velmebex.express.network.result;

import androidx.lifecycle.o0_2;

/**
 * Adds no members and behaves exactly like its superclass.
 */
public final class LoadingResultLiveData extends o0_2 {
}
