/*
 * Fetches a Credential by building a request from the fetcher's public fields and executing it.
 * The client, context, download helper and network capability are copied into a t_2 holder, which
 * is wrapped in a credential.CredentialRequest. The config's key alias and the appId field are
 * passed along, so these fields must be set before fetchCredential is called. After every call,
 * whether it returns or throws, keyStoreType is set from the request's status.
 */
package app.network;

import android.content.Context;

import com.google.firebase.messaging.t_2;
import com.huawei.location.lite.common.util.filedownload.a_2;
import com.huawei.wisesecurity.ucs.common.exception.UcsException;
import com.huawei.wisesecurity.ucs.credential.Credential;
import com.huawei.wisesecurity.ucs.credential.CredentialClient;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability;

public final class CredentialFetcher {
  public CredentialClient credentialClient;
  public Context        context;
  public a_2            downloadHelper;
  public NetworkCapability networkCapability;
  public String         appId;
  public CredentialConfig config;
  public String         keyStoreType;

  public final Credential fetchCredential(final int credentialType, final String requestId, final String salt)
    throws UcsException {
    var credentialRequest = new t_2(19, false);
    credentialRequest.b = this.credentialClient;
    credentialRequest.c = this.context;
    credentialRequest.e_3 = this.downloadHelper;
    credentialRequest.d = this.networkCapability;
    final credential.CredentialRequest ucsCredentialRequest = new credential.CredentialRequest(credentialRequest);

    try {
      // A null config throws NullPointerException before execute runs. A UcsException from execute
      // reaches the caller only after keyStoreType is updated.
      return ucsCredentialRequest.execute(credentialType, this.config.getKeyAlias(), this.appId, requestId, salt,
        ucsCredentialRequest);
    } finally {
      // Record which key store backed the request, even if it failed
      this.keyStoreType = switch (ucsCredentialRequest.status) {
        case 1 -> "AndroidKS";
        case 2 -> "AndroidKS_EC";
        case 3 -> "Huks_EC";
        case 0 -> "Kid";
        // Any status outside 0 to 3 records an empty string.
        default -> "";
      };
    }
  }
}
