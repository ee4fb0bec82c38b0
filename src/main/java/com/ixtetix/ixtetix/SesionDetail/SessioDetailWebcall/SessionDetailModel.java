/*
 * Plain data holder that Gson fills from the session-detail JSON reply, with each field bound to
 * its JSON key by @SerializedName so the Java names can differ from the wire names. The top level
 * carries a status and message, the main session, and lists of images, videos, speakers and other
 * sessions; the nested classes model each list element and the main session. SessionDetailWebcall
 * reads status and message to choose between success and failure, and OtherSessionAdapter reads
 * the Othersession entries. Nothing here validates values, so any field absent from the JSON stays
 * null.
 */
package com.ixtetix.ixtetix.SesionDetail.SessioDetailWebcall;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class SessionDetailModel {

    /**
     * Text from the server, passed on as the failure message when status is not "1".
     */
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("othersession")
    private List<Othersession> mOthersession;
    /**
     * The session being viewed, delivered as a single object, unlike the other sessions, which
     * arrive as a list.
     */
    @SerializedName("session")
    private Session mSession;
    /**
     * Images arrive as bare strings rather than objects, so each element is used as is.
     */
    @SerializedName("session_images")
    private List<String> mSessionImages;
    @SerializedName("session_videos")
    private List<SessionVideo> mSessionVideos;
    @SerializedName("speakers")
    private List<Speaker> mSpeakers;
    /**
     * Compared by SessionDetailWebcall against the string "1" to decide between the success and
     * failure callbacks.
     */
    @SerializedName("status")
    private String mStatus;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String Message) {
        mMessage = Message;
    }

    public List<Othersession> getOthersession() {
        return mOthersession;
    }

    public void setOthersession(List<Othersession> othersession) {
        mOthersession = othersession;
    }

    public Session getSession() {
        return mSession;
    }

    public void setSession(Session session) {
        mSession = session;
    }

    public List<String> getSessionImages() {
        return mSessionImages;
    }

    public void setSessionImages(List<String> sessionImages) {
        mSessionImages = sessionImages;
    }

    public List<SessionVideo> getSessionVideos() {
        return mSessionVideos;
    }

    public void setSessionVideos(List<SessionVideo> sessionVideos) {
        mSessionVideos = sessionVideos;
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

    /**
     * One video entry: a thumbnail and the URL of the video itself.
     */
    @SuppressWarnings("unused")
    public class SessionVideo {

        @SerializedName("thumbnail")
        private String mThumbnail;
        @SerializedName("video_url")
        private String mVideoUrl;

        public String getThumbnail() {
            return mThumbnail;
        }

        public void setThumbnail(String thumbnail) {
            mThumbnail = thumbnail;
        }

        public String getVideoUrl() {
            return mVideoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            mVideoUrl = videoUrl;
        }

    }

    /**
     * A related session shown in the other-sessions list; the adapter turns its id into a string
     * before handing it to OnOtherSessionClick.
     */
    public class Othersession {

        /**
         * This key is session_descriptions, while the main Session uses session_desc for its
         * description.
         */
        @SerializedName("session_descriptions")
        private String mSessionDescriptions;
        /**
         * Boxed Long, so an absent id stays null rather than defaulting to zero.
         */
        @SerializedName("session_id")
        private Long mSessionId;
        @SerializedName("session_name")
        private String mSessionName;

        public String getSessionDescriptions() {
            return mSessionDescriptions;
        }

        public void setSessionDescriptions(String sessionDescriptions) {
            mSessionDescriptions = sessionDescriptions;
        }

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

    /**
     * One speaker credited on the session, identified by id and name.
     */
    public class Speaker {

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

    /**
     * The session being displayed; its date and times are kept as the server's strings, with no
     * parsing here.
     */
    public class Session {

        @SerializedName("end_time")
        private String mEndTime;
        @SerializedName("session_date")
        private String mSessionDate;
        @SerializedName("session_desc")
        private String mSessionDesc;
        @SerializedName("session_id")
        private Long mSessionId;
        @SerializedName("session_location")
        private String mSessionLocation;
        @SerializedName("session_name")
        private String mSessionName;
        @SerializedName("start_time")
        private String mStartTime;

        public String getEndTime() {
            return mEndTime;
        }

        public void setEndTime(String endTime) {
            mEndTime = endTime;
        }

        public String getSessionDate() {
            return mSessionDate;
        }

        public void setSessionDate(String sessionDate) {
            mSessionDate = sessionDate;
        }

        public String getSessionDesc() {
            return mSessionDesc;
        }

        public void setSessionDesc(String sessionDesc) {
            mSessionDesc = sessionDesc;
        }

        public Long getSessionId() {
            return mSessionId;
        }

        public void setSessionId(Long sessionId) {
            mSessionId = sessionId;
        }

        public String getSessionLocation() {
            return mSessionLocation;
        }

        public void setSessionLocation(String sessionLocation) {
            mSessionLocation = sessionLocation;
        }

        public String getSessionName() {
            return mSessionName;
        }

        public void setSessionName(String sessionName) {
            mSessionName = sessionName;
        }

        public String getStartTime() {
            return mStartTime;
        }

        public void setStartTime(String startTime) {
            mStartTime = startTime;
        }

    }
}
