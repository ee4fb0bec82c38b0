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
    private static final String Loginstatus = "Loginstatus";
    private SharedPreferences prefs;
    private SharedPreferences.Editor edit;

    public Aputils(Context context) {
        prefs = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
    }

    public void setuserid(String company) {
        edit = prefs.edit();
        edit.putString(Loginstatus, company);
        edit.commit();
    }

    public String getuserid() {
        return prefs.getString(Loginstatus, "");
    }
    public void setoccupation(String company) {
        edit = prefs.edit();
        edit.putString(occupation, company);
        edit.commit();
    }

    public String getoccupation() {
        return prefs.getString(occupation, "");
    }
    public void setuserforgot(String company) {
        edit = prefs.edit();
        edit.putString(id, company);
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
    public void setamount(String delegateuserid) {
        edit = prefs.edit();
        edit.putString(amount, delegateuserid);
        edit.commit();
    }

    public String getamount() {
        return prefs.getString(amount, "");
    }

    public void setloginstatus(String company) {
        edit = prefs.edit();
        edit.putString(loginstatus, company);
        edit.commit();
    }

    public String getloginstatus() {
        return prefs.getString(loginstatus, "");
    }
}
