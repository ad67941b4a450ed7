// Stand-in for the MegLive SDK's config decryption (not served; native): nothing can be decrypted, so an encrypted config is refused.
package com.megvii.meglive_sdk.core;

import java.security.GeneralSecurityException;

public class Decryptor {
    public byte[] decrypt(String key, byte[] data) throws GeneralSecurityException {
        throw new GeneralSecurityException("MegLive config decryption is not available");
    }
}
