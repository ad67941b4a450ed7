package com.velmebex.express.network.result;

import androidx.lifecycle.o0_2;
import androidx.lifecycle.MutableLiveData;

/**
 * Adds no members and behaves exactly like its superclass.
 */
public final class LoadingResultLiveData extends MutableLiveData {
}
