package jp.co.velsavex.FingerGod;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
