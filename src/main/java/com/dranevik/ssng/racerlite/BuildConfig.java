package com.dranevik.ssng.racerlite;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
