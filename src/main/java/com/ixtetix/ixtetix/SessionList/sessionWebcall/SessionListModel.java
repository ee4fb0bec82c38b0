/*
 * Gson maps the response's Message, data and status keys onto the fields, and each data element
 * into a Datum with the session's id, name and description. Keys missing from the JSON leave their
 * fields null.
 */
package com.ixtetix.ixtetix.SessionList.sessionWebcall;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the session list response.
 */
public class SessionListModel {

    @SerializedName("Message")
    private String mMessage;
    @SerializedName("data")
    private List<Datum> mData;
    @SerializedName("status")
    private String mStatus;

    public String getMessage() {
        return mMessage;
    }

    public List<Datum> getData() {
        return mData;
    }

    public String getStatus() {
        return mStatus;
    }

    public class Datum {

        /**
         * A boxed Long, so a missing id stays null instead of 0.
         */
        @SerializedName("session_id")
        private Long mSessionId;
        @SerializedName("session_name")
        private String mSessionName;
        @SerializedName("session_descriptions")
        private String mSessionDescriptions;

        public Long getSessionId() {
            return mSessionId;
        }

        public String getSessionName() {
            return mSessionName;
        }

        public String getSessionDescriptions() {
            return mSessionDescriptions;
        }

    }
}
