package com.velmebex.express.callcenter

/**
 * The data of a chat-service error body, handed to the code handler that answers it; read from
 * the JSON by Gson, its fields are not read here.
 */
class AccessTokenData
