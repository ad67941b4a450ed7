// Stand-in for the MegLive SDK's request token generator (not served): random tokens.
package com.megvii.meglive_sdk.util;

import java.util.UUID;

public class TokenGenerator {
    public static TokenGenerator create() {
        return new TokenGenerator();
    }

    public String next() {
        return UUID.randomUUID().toString();
    }
}
