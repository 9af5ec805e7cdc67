package com.example.clearmemory;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
