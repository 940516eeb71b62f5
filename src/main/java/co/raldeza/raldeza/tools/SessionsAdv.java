/*
 * A plain holder of two strings with getters and setters. It neither checks nor parses the date,
 * so the age test and the JSON storage happen in its callers.
 */
package co.raldeza.raldeza.tools;

/**
 * The advert session: its uid and the date it started, stored as JSON under "Sessions". The
 * application starts a new one when the stored one is older than 30 minutes, and each advert
 * location is shown once a session.
 */
public class SessionsAdv {
    private String uid;
    private String date;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
