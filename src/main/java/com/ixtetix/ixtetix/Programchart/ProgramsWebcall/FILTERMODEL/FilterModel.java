/*
 * Holds the filter-options reply that ProgramWEbcall.filterlist passes to
 * OnRequestForFilterSuccess. Gson fills each private field from the JSON key named in its
 * @SerializedName annotation, so the Java field names can change freely but the annotation strings
 * must match the server's keys exactly. The top level carries a status string, a message and five
 * lists, and each nested class maps one element type of those lists. ProgramWEbcall reads only the
 * status and message, while ProgramDateAdapter turns the program dates list into selectable date
 * cards.
 */
package com.ixtetix.ixtetix.Programchart.ProgramsWebcall.FILTERMODEL;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterModel {

    @SerializedName("categories")
    private List<Category> mCategories;
    /**
     * Unlike every other key here, this one is capitalised, so the reply must spell it "Message"
     * with that case or the field stays null and a failed callback would receive null text.
     */
    @SerializedName("Message")
    private String mMessage;
    /**
     * Each element wraps a single date string; the list's order becomes the order of the date
     * cards in ProgramDateAdapter.
     */
    @SerializedName("program_dates")
    private List<ProgramDate> mProgramDates;
    @SerializedName("sessions")
    private List<Session> mSessions;
    @SerializedName("speakers")
    private List<Speaker> mSpeakers;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("venues")
    private List<Venue> mVenues;

    public List<Category> getCategories() {
        return mCategories;
    }

    public void setCategories(List<Category> categories) {
        mCategories = categories;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String Message) {
        mMessage = Message;
    }

    public List<ProgramDate> getProgramDates() {
        return mProgramDates;
    }

    public void setProgramDates(List<ProgramDate> programDates) {
        mProgramDates = programDates;
    }

    public List<Session> getSessions() {
        return mSessions;
    }

    public void setSessions(List<Session> sessions) {
        mSessions = sessions;
    }

    public List<Speaker> getSpeakers() {
        return mSpeakers;
    }

    public void setSpeakers(List<Speaker> speakers) {
        mSpeakers = speakers;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public List<Venue> getVenues() {
        return mVenues;
    }

    public void setVenues(List<Venue> venues) {
        mVenues = venues;
    }

    public class Category {

        @SerializedName("category")
        private String mCategory;
        /**
         * A boxed Long rather than a primitive long, so an id missing from the JSON reads back as
         * null instead of 0.
         */
        @SerializedName("category_id")
        private Long mCategoryId;

        public String getCategory() {
            return mCategory;
        }

        public void setCategory(String category) {
            mCategory = category;
        }

        public Long getCategoryId() {
            return mCategoryId;
        }

        public void setCategoryId(Long categoryId) {
            mCategoryId = categoryId;
        }

    }

    public class ProgramDate {

        /**
         * Kept as the raw string from the server; ProgramDateAdapter parses it with the pattern
         * yyyy-MM-dd for display and sends the unparsed string to CallProgramList, so the same
         * text must work for both.
         */
        @SerializedName("session_dates")
        private String mSessionDates;

        public String getSessionDates() {
            return mSessionDates;
        }

        public void setSessionDates(String sessionDates) {
            mSessionDates = sessionDates;
        }

    }

    public class Session {

        /**
         * Boxed like the other ids, so null means the key was absent from the reply.
         */
        @SerializedName("session_id")
        private Long mSessionId;
        @SerializedName("session_name")
        private String mSessionName;

        public Long getSessionId() {
            return mSessionId;
        }

        public void setSessionId(Long sessionId) {
            mSessionId = sessionId;
        }

        public String getSessionName() {
            return mSessionName;
        }

        public void setSessionName(String sessionName) {
            mSessionName = sessionName;
        }

    }

    public class Speaker {

        /**
         * Boxed Long; a missing speaker_id key leaves this null rather than zero.
         */
        @SerializedName("speaker_id")
        private Long mSpeakerId;
        @SerializedName("speaker_name")
        private String mSpeakerName;

        public Long getSpeakerId() {
            return mSpeakerId;
        }

        public void setSpeakerId(Long speakerId) {
            mSpeakerId = speakerId;
        }

        public String getSpeakerName() {
            return mSpeakerName;
        }

        public void setSpeakerName(String speakerName) {
            mSpeakerName = speakerName;
        }

    }

    public class Venue {

        /**
         * Carries only the venue's display string; unlike categories, sessions and speakers, no id
         * is sent for it.
         */
        @SerializedName("venue")
        private String mVenue;

        public String getVenue() {
            return mVenue;
        }

        public void setVenue(String venue) {
            mVenue = venue;
        }

    }

}
