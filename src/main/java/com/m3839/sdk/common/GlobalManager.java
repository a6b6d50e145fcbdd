/*
 * Loads the API host lazily. The first getApiConfig call reads the asset file through the context
 * held by CommonMananger, so that context must be set before this call. Every later call returns
 * the same cached object, even when the read found no host.
 */
package com.m3839.sdk.common;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Holds the API config, read once from the asset hykb_auxs.ini of the app that CommonMananger
 * holds.
 */
public final class GlobalManager {
    public static final String CONFIG_NAME = "hykb_auxs.ini";
    private static final GlobalManager INSTANCE = new GlobalManager();

    private ApiConfig apiConfig;

    public static GlobalManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronised so that two threads asking at the same time cannot both read the file.
     */
    public synchronized ApiConfig getApiConfig() {
        if (apiConfig == null) {
            apiConfig = ApiConfig.read(CommonMananger.getInstance().getContext());
        }
        return apiConfig;
    }

    public static final class ApiConfig {
        public final String host;

        public ApiConfig(String host) {
            this.host = host;
        }

        /**
         * The host is the value of the config's `host=` line; a missing file or line gives "".
         */
        public static ApiConfig read(Context context) {
            String host = "";
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getAssets().open(CONFIG_NAME), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    // The trimmed line must begin exactly with "host=", so a line such as "host =
                    // a" is skipped. When several lines match, the last one wins.
                    if (line.startsWith("host=")) {
                        host = line.substring("host=".length()).trim();
                    }
                }
            } catch (IOException ignored) {
            }
            return new ApiConfig(host);
        }

        public String apiSDK3839Host() {
            return host;
        }
    }
}
