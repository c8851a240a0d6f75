package beltelin.tistory.hi2015;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
