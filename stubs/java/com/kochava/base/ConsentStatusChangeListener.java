package com.kochava.base;

/**
 * Stand-in for Kochava's attribution SDK (see Tracker): told when the consent status changes.
 */
public interface ConsentStatusChangeListener {
    void onConsentStatusChange();
}
