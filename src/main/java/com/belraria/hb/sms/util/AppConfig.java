/*
 * Server address parts read from Settings, falling back to pieces of H5_HOST; init must run before
 * the static fields are read, or they stay null and 0.
 */
package com.belraria.hb.sms.util;

import com.belraria.palmutils.Settings;

public class AppConfig {
    public static String scheme;
    public static String host;
    public static String path;
    public static int port;
    public static final String SCHEME_TAG = "scheme";
    public static final String HOST_TAG = "host";
    public static final String PATH_TAG = "path";
    public static final String PORT_TAG = "post";


    public static final String H5_LUCKY_STAKE_HOST = "https://203.0.113.10:8090/plat-o2o-user/lucky/lucky.html?client=android";

    public static final String H5_HOST = "https://203.0.113.10:8090/plat-o2o-user";

    public static void init() {
        scheme = Settings.get(SCHEME_TAG, "https");
        // Keeps the text after "//" and before the first ":", which is the host without scheme or
        // port.
        host = Settings.get(HOST_TAG, H5_HOST.split("//")[1].split(":")[0]);
        // Splitting on "/" yields scheme, an empty string, host and port, then the first path
        // segment, which is taken at index 3.
        path = Settings.get(PATH_TAG, H5_HOST.split("/")[3]);
        port = Settings.get(PORT_TAG, 8090);
    }
}
