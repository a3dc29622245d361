package org.mozilla.fenix;

public final class BuildConfig {
  public static final Boolean MOZILLA_OFFICIAL = Boolean.FALSE;

  public static final String[] SUPPORTED_LOCALE_ARRAY = {
    "en-US",
    "ja"
  };
}
