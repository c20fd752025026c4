package com.example.omrg;

public final class BuildConfig {
    // The system property omrg.server (e.g. http://127.0.0.1:8089) points these at that server.
    private static final String SERVER = System.getProperty("omrg.server");
    public static final String OMRG_API_BASE_URL = SERVER == null ? "https://app.example/mp/" : SERVER + "/mp/";
    public static final String OMRG_PUBLIC_API_BASE_URL = SERVER == null ? "https://app.example/api/" : SERVER + "/api/";
    public static final String OMRG_WS_SYNC_URL = SERVER == null ? "wss://app.example/ws" : SERVER.replaceFirst("http", "ws") + "/ws";
    public static final String OMRG_WS_REALTIME_URL = SERVER == null ? "wss://app.example/ws" : SERVER.replaceFirst("http", "ws") + "/ws";
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.omrg.app";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
}
