/*
 * Stores and reads the logged-in user's session values as strings in the private SharedPreferences
 * file "settings". Each setter opens a fresh editor, writes one key and commits it synchronously.
 * Each getter returns "" when its key has never been written, so callers cannot tell an unset
 * value from an empty one.
 */
package com.ixtetix.ixtetix.Apputilis;

import android.content.Context;
import android.content.SharedPreferences;

public class Aputils {
    private static final String SHARED_PREFS = "settings";
    private static final String loginstatus = "loginstatus";
    private static final String occupation = "occupation";
    private static final String id = "id";
    private static final String delegateid = "delegateid";
    private static final String amount = "amount";
    /**
     * Preference keys are case-sensitive, so this "Loginstatus" entry is stored separately from
     * the "loginstatus" key above.
     */
    private static final String userid = "Loginstatus";
    private SharedPreferences prefs;
    /**
     * Replaced on every setter call; no editor state carries over between writes.
     */
    private SharedPreferences.Editor edit;

    public Aputils(Context context) {
        prefs = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
    }

    public void setuserid(String value) {
        edit = prefs.edit();
        edit.putString(userid, value);
        // commit writes to storage before returning, so a getter called right after sees the new
        // value.
        edit.commit();
    }

    public String getuserid() {
        return prefs.getString(userid, "");
    }
    public void setoccupation(String value) {
        edit = prefs.edit();
        edit.putString(occupation, value);
        edit.commit();
    }

    public String getoccupation() {
        return prefs.getString(occupation, "");
    }
    /**
     * Stored under the key "id".
     */
    public void setuserforgot(String value) {
        edit = prefs.edit();
        edit.putString(id, value);
        edit.commit();
    }public String getuserforgot() {
        return prefs.getString(id, "");
    }

    public void setdelgateuserid(String delegateuserid) {
        edit = prefs.edit();
        edit.putString(delegateid, delegateuserid);
        edit.commit();
    }

    public String getdelgateuserid() {
        return prefs.getString(delegateid, "");
    }
    public void setamount(String value) {
        edit = prefs.edit();
        edit.putString(amount, value);
        edit.commit();
    }

    public String getamount() {
        return prefs.getString(amount, "");
    }

    public void setloginstatus(String value) {
        edit = prefs.edit();
        edit.putString(loginstatus, value);
        edit.commit();
    }

    public String getloginstatus() {
        return prefs.getString(loginstatus, "");
    }
}
