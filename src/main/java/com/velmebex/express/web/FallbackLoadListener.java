/*
 * Failure listener for a Task that reloads a stored Uri in a WebView when the task fails. The
 * reload carries an Accept-Language header taken from the app's current locale, and then the
 * exception's stack trace is printed.
 */
package com.velmebex.express.web;

import android.net.Uri;
import android.webkit.WebView;

import com.google.android.gms.tasks.OnFailureListener;

import language.ApiLanguageProvider;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.locale.LocaleHelper;

/**
 * <pre>
 *     web 请求错误时
 * </pre>
 */
public final class FallbackLoadListener implements OnFailureListener {
  public final WebView webView;
  public final Uri uri;

  public FallbackLoadListener(WebView webView,Uri uri){
    this.webView=webView;
    this.uri=uri;
  }

  @Override
  public final void onFailure(Exception t) {
    //请求地址失败时 直接重新加载url
    String uriString=uri.toString();
    Map<String,String> map= MapsKt.emptyMap();
    String language= ApiLanguageProvider.getLanguage(LocaleHelper.INSTANCE.getAppLocale());
    // The header map starts empty, so Accept-Language is the only extra header sent with the
    // reload.
    Map<String,String> headers= MapsKt.plus(map, new Pair<>("Accept-Language", language));
    webView.loadUrl(uriString,headers);
    t.printStackTrace();
  }

}
