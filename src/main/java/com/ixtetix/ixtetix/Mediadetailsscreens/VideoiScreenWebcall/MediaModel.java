/*
 * Gson model for the media feed reply, which MediaWebcall's Retrofit call hands to the video
 * screen. Each @SerializedName maps a JSON key to a private field, so renaming a field is harmless
 * but changing an annotation string breaks the mapping. The root holds status, Message, a list of
 * titles and three sections. photo_gallery and press_clipings share one shape of name, description
 * and a list of Image entries, while video_clippings wraps a list of Video entries. Keys absent
 * from the reply leave their fields null, and the accessors return and store references as they
 * are.
 */
package com.ixtetix.ixtetix.Mediadetailsscreens.VideoiScreenWebcall;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MediaModel {

    /**
     * Server message text, which MediaWebcall passes to the failure callback when status is not
     * "1".
     */
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("photo_gallery")
    private PhotoGallery mPhotoGallery;
    /**
     * The key is spelled press_clipings here and in Pressclippings, so both read the same section.
     */
    @SerializedName("press_clipings")
    private PressClipings mPressClipings;
    /**
     * Kept as a String; MediaWebcall treats only the exact text "1" as success.
     */
    @SerializedName("status")
    private String mStatus;
    /**
     * Titles list; Videoscreens appends all of it to its own list and gives it to Video_adapter
     * along with the videos.
     */
    @SerializedName("titles")
    private List<String> mTitles;
    /**
     * Section read by Videoscreens, whose videos list decides whether any video is shown.
     */
    @SerializedName("video_clippings")
    private VideoClippings mVideoClippings;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String Message) {
        mMessage = Message;
    }

    public PhotoGallery getPhotoGallery() {
        return mPhotoGallery;
    }

    public void setPhotoGallery(PhotoGallery photoGallery) {
        mPhotoGallery = photoGallery;
    }

    public PressClipings getPressClipings() {
        return mPressClipings;
    }

    public void setPressClipings(PressClipings pressClipings) {
        mPressClipings = pressClipings;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public List<String> getTitles() {
        return mTitles;
    }

    public void setTitles(List<String> titles) {
        mTitles = titles;
    }

    public VideoClippings getVideoClippings() {
        return mVideoClippings;
    }

    public void setVideoClippings(VideoClippings videoClippings) {
        mVideoClippings = videoClippings;
    }

    /**
     * Photo gallery section: a display name, a description and the images in reply order.
     */
    public class PhotoGallery {

        @SerializedName("description")
        private String mDescription;
        /**
         * Null when the key is absent, and an empty list when the reply sends an empty array.
         */
        @SerializedName("images")
        private List<Image> mImages;
        @SerializedName("name")
        private String mName;

        public String getDescription() {
            return mDescription;
        }

        public void setDescription(String description) {
            mDescription = description;
        }

        public List<Image> getImages() {
            return mImages;
        }

        public void setImages(List<Image> images) {
            mImages = images;
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            mName = name;
        }

    }

    /**
     * One image entry, used by both the photo and press sections. Every field is typed String, so
     * numeric-looking values such as size, hit_count, avg_rating or order come back as text and
     * need parsing before arithmetic or sorting.
     */
    public class Image {

        @SerializedName("alt")
        private String mAlt;
        @SerializedName("author")
        private String mAuthor;
        @SerializedName("avg_rating")
        private String mAvgRating;
        @SerializedName("comment_count")
        private String mCommentCount;
        @SerializedName("date")
        private String mDate;
        @SerializedName("description")
        private String mDescription;
        @SerializedName("filename")
        private String mFilename;
        @SerializedName("filetype")
        private String mFiletype;
        @SerializedName("gallery_id")
        private String mGalleryId;
        @SerializedName("hit_count")
        private String mHitCount;
        @SerializedName("id")
        private String mId;
        /**
         * Same key, image_url, that the two JSON-parsing screens read by hand; thumb_url is a
         * separate field.
         */
        @SerializedName("image_url")
        private String mImageUrl;
        @SerializedName("order")
        private String mOrder;
        @SerializedName("pricelist_id")
        private String mPricelistId;
        @SerializedName("published")
        private String mPublished;
        @SerializedName("rate_count")
        private String mRateCount;
        @SerializedName("redirect_url")
        private String mRedirectUrl;
        @SerializedName("resolution")
        private String mResolution;
        @SerializedName("size")
        private String mSize;
        @SerializedName("slug")
        private String mSlug;
        @SerializedName("thumb_url")
        private String mThumbUrl;

        public String getAlt() {
            return mAlt;
        }

        public void setAlt(String alt) {
            mAlt = alt;
        }

        public String getAuthor() {
            return mAuthor;
        }

        public void setAuthor(String author) {
            mAuthor = author;
        }

        public String getAvgRating() {
            return mAvgRating;
        }

        public void setAvgRating(String avgRating) {
            mAvgRating = avgRating;
        }

        public String getCommentCount() {
            return mCommentCount;
        }

        public void setCommentCount(String commentCount) {
            mCommentCount = commentCount;
        }

        public String getDate() {
            return mDate;
        }

        public void setDate(String date) {
            mDate = date;
        }

        public String getDescription() {
            return mDescription;
        }

        public void setDescription(String description) {
            mDescription = description;
        }

        public String getFilename() {
            return mFilename;
        }

        public void setFilename(String filename) {
            mFilename = filename;
        }

        public String getFiletype() {
            return mFiletype;
        }

        public void setFiletype(String filetype) {
            mFiletype = filetype;
        }

        public String getGalleryId() {
            return mGalleryId;
        }

        public void setGalleryId(String galleryId) {
            mGalleryId = galleryId;
        }

        public String getHitCount() {
            return mHitCount;
        }

        public void setHitCount(String hitCount) {
            mHitCount = hitCount;
        }

        public String getId() {
            return mId;
        }

        public void setId(String id) {
            mId = id;
        }

        public String getImageUrl() {
            return mImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            mImageUrl = imageUrl;
        }

        public String getOrder() {
            return mOrder;
        }

        public void setOrder(String order) {
            mOrder = order;
        }

        public String getPricelistId() {
            return mPricelistId;
        }

        public void setPricelistId(String pricelistId) {
            mPricelistId = pricelistId;
        }

        public String getPublished() {
            return mPublished;
        }

        public void setPublished(String published) {
            mPublished = published;
        }

        public String getRateCount() {
            return mRateCount;
        }

        public void setRateCount(String rateCount) {
            mRateCount = rateCount;
        }

        public String getRedirectUrl() {
            return mRedirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            mRedirectUrl = redirectUrl;
        }

        public String getResolution() {
            return mResolution;
        }

        public void setResolution(String resolution) {
            mResolution = resolution;
        }

        public String getSize() {
            return mSize;
        }

        public void setSize(String size) {
            mSize = size;
        }

        public String getSlug() {
            return mSlug;
        }

        public void setSlug(String slug) {
            mSlug = slug;
        }

        public String getThumbUrl() {
            return mThumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            mThumbUrl = thumbUrl;
        }

    }

    /**
     * Press clippings section, with the same keys and Image entries as PhotoGallery but its own
     * class, so the two can change independently.
     */
    public class PressClipings {

        @SerializedName("description")
        private String mDescription;
        @SerializedName("images")
        private List<Image> mImages;
        @SerializedName("name")
        private String mName;

        public String getDescription() {
            return mDescription;
        }

        public void setDescription(String description) {
            mDescription = description;
        }

        public List<Image> getImages() {
            return mImages;
        }

        public void setImages(List<Image> images) {
            mImages = images;
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            mName = name;
        }

    }

    /**
     * One video entry; img and url are plain strings, and Videoscreens keeps these objects
     * unchanged in its list.
     */
    public class Video {

        @SerializedName("img")
        private String mImg;
        @SerializedName("url")
        private String mUrl;

        public String getImg() {
            return mImg;
        }

        public void setImg(String img) {
            mImg = img;
        }

        public String getUrl() {
            return mUrl;
        }

        public void setUrl(String url) {
            mUrl = url;
        }

    }

    /**
     * Wrapper around the list under video_clippings. Videoscreens reads getVideos() to choose
     * between filling the grid and showing a no-videos toast.
     */
    public class VideoClippings {

        @SerializedName("videos")
        private List<Video> mVideos;

        public List<Video> getVideos() {
            return mVideos;
        }

        public void setVideos(List<Video> videos) {
            mVideos = videos;
        }

    }
}
