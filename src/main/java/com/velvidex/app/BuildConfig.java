package com.velvidex.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.xfcy.hxy";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "toufang";
  public static final String PRODUCT = "xfcy";
  public static final int VERSION_CODE = 111;
  public static final String VERSION_NAME = "1.1.1";
  public static final boolean CONTAIN_A = false;
  public static final String PROJECT_GROUP = "g1";
  public static final String COMPANY_NAME = "Example Studio";
  public static final String APP_NAME = "幸福茶园";
  public static final String AD_TT_APPID = "YOUR_TT_APP_ID";
  public static final String AD_GDT_APPID = "YOUR_GDT_APP_ID";
  public static final String AD_KS_APPID = "YOUR_KS_APP_ID";
  public static final String AD_SDK_VERSION_NAME = "2.0.6.2.1.4";
  public static final String PKG_ID = "1192";
  public static final String APP_ID = "1583";
  public static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";
  public static final String WECHAT_ID = "YOUR_WECHAT_APP_ID";
  public static final String KE_FU_ID = "YOUR_KE_FU_ID";
  public static final String PUBLIC_KEY_G1 = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAIrx4erreC45IH7Fhf79K18lGdRsKRKxS3aKsxvPopZdMcCUfwWbjlBr4SdzkGsBUTBSF/RBBT+UXRKcr5uN2gsCAwEAAQ==";
  public static final boolean UI_SHOW_PRIVACY_CONFIRM = false;
  public static final String MARKET_CHANNEL_UI = "default";
  public static final int GAME_TYPE_SWITCH = 0;
  public static final boolean UI_SHOW_GUEST_LOGIN = false;
  public static final int AD_POS_SPLASH = 1006006;
  public static final int AD_POS_STATIC_IMAGE = 1006007;
  public static final int AD_POS_FIXED_POSITION = 1006008;
  public static final int AD_POS_REWARD_VIDEO = 1006009;
  public static final int AD_POS_INSERT_SCREEN = 1006010;
  public static final int AD_POS_BANNER = 1006011;
  public static final int AD_POS_FULLSCREEN = 0;
  public static final boolean INIT_KS_SDK = false;
}
