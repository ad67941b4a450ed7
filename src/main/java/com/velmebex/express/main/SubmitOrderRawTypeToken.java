package com.velmebex.express.main;

import com.google.gson.reflect.TypeToken;

// Raw supertype: Gson rejects it, so callers fall back to the typed token
@SuppressWarnings("rawtypes")
final class SubmitOrderRawTypeToken extends TypeToken {}
