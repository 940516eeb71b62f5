package com.kochava.base;

import android.content.Context;

/**
 * Stand-in for Kochava's attribution SDK (com.kochava.base:tracker), an install-attribution
 * service that can't be had here: configure keeps the configuration and sends nothing.
 */
public class Tracker {
    private static Configuration configuration;

    public static void configure(Configuration configuration) {
        Tracker.configuration = configuration;
    }

    public static class Configuration {
        private final Context context;
        private String appGuid;
        private boolean intelligentConsentManagement;
        private ConsentStatusChangeListener consentStatusChangeListener;

        public Configuration(Context context) {
            this.context = context;
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }

        public Configuration setIntelligentConsentManagement(boolean enabled) {
            intelligentConsentManagement = enabled;
            return this;
        }

        /**
         * The listener is only stored and never called here, whereas Kochava calls it when the
         * consent status changes.
         */
        public Configuration setConsentStatusChangeListener(ConsentStatusChangeListener listener) {
            consentStatusChangeListener = listener;
            return this;
        }
    }
}
