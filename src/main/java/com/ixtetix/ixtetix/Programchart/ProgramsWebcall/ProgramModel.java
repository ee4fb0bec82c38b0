/*
 * Gson fills the private fields from the JSON keys named in SerializedName, and the getters only
 * read them back. A key missing from the response leaves its field null. Each Datum in data is one
 * program with its own list of Speaker entries.
 */
package com.ixtetix.ixtetix.Programchart.ProgramsWebcall;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the program list response: the programs of one date and filter.
 */
public class ProgramModel {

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
         * The id is read as a string here, while SessionListModel reads the same key as a Long.
         */
        @SerializedName("session_id")
        private String mSessionID;
        @SerializedName("session_name")
        private String mSessionName;
        @SerializedName("location")
        private String mLocation;
        @SerializedName("start_time")
        private String mStartTime;
        @SerializedName("end_time")
        private String mEndTime;
        /**
         * The speaker names and ids that SpeakerlistAdapter lists for this program.
         */
        @SerializedName("speakers")
        private List<Speaker> mSpeakers;

        public String getSessionID() {
            return mSessionID;
        }

        public String getSessionName() {
            return mSessionName;
        }

        public String getLocation() {
            return mLocation;
        }

        public String getStartTime() {
            return mStartTime;
        }

        public String getEndTime() {
            return mEndTime;
        }

        public List<Speaker> getSpeakers() {
            return mSpeakers;
        }

    }

    public class Speaker {

        /**
         * The id is boxed, so a missing speaker_id stays null; SpeakerlistAdapter narrows it to an
         * int for speakernavigation.
         */
        @SerializedName("speaker_id")
        private Long mSpeakerId;
        @SerializedName("speaker_name")
        private String mSpeakerName;

        public Long getSpeakerId() {
            return mSpeakerId;
        }

        public String getSpeakerName() {
            return mSpeakerName;
        }

    }
}
