package com.example.omrg;

public final class BuildConfig {
    public static final String OMRG_API_BASE_URL = "https://app.example/mp/";
    public static final String OMRG_PUBLIC_API_BASE_URL = "https://app.example/api/";
    public static final String OMRG_WS_SYNC_URL = "wss://app.example/ws";
    public static final String OMRG_WS_REALTIME_URL = "wss://app.example/ws";
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.omrg.app";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
}
