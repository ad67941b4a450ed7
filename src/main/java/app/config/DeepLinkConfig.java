package app.config;

/**
 * 内置的全局 DeepLink scheme 常量。
 */
public final class DeepLinkConfig {
  public static final DeepLinkConfig instance=new DeepLinkConfig();
  /** 全局 scheme 根 (parcelapp://fe/) */
  public static final String schemeBase = "parcelapp" + "://" + "fe" + '/';
  /** 路径名称 */
  public static final String moneyPathName;
  public static final String moneyPathCode;

  static {
    // Unlike schemeBase, these are set in the static block, so they are not compile-time constants
    // and are not copied into calling classes.
    moneyPathName = "wallet";
    moneyPathCode = "fm";
  }
}
