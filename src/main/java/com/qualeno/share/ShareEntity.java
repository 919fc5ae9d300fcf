/*
 * Carries what one share needs: title, text, target link, an image given by path, URL, bitmap or
 * resource, a picture-only switch, and a separate description for the Sina text. It is Parcelable
 * so that ShareHelper can pass it to the share dialog in a Bundle. The Parcel constructor restores
 * fields directly, without the link check in setTargetUrl.
 */
package com.qualeno.share;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShareEntity implements Parcelable {

    public String imgPath;
    public String imageUrl;
    public String shareContent;
    public String shareTitle;
    public String targetUrl;
    public Bitmap imageBitmap;
    /**
     * No constructor sets this, so it stays 0 unless assigned directly; 0 makes ShareHelper fall
     * back to the default image.
     */
    public int imgRes;
    public boolean isSharePic;
    public String sinaDesc;

    public ShareEntity(String shareTitle, String shareContent, String imageUrl,
                       String targetUrl, String path, Bitmap bmp, boolean isSharePic, String sinaDesc) {
        this.imgPath = path;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.imageBitmap = bmp;
        this.isSharePic = isSharePic;
        this.sinaDesc = sinaDesc;
        this.imageUrl = imageUrl;
        // Goes through setTargetUrl, so a non-web link never reaches the field, which then stays
        // null.
        setTargetUrl(targetUrl);
    }

    public void setTargetUrl(String targetUrl) {
        // Empty, scheme-less or non-web input leaves the current value untouched rather than
        // clearing it. An ftp scheme or no scheme is ignored; http and https both pass, since the
        // scheme only needs to contain http.
        if (TextUtils.isEmpty(targetUrl)) return;

        Uri uri = Uri.parse(targetUrl);
        String schema = uri.getScheme();
        if (!TextUtils.isEmpty(schema) && schema.contains("http")) {
            this.targetUrl = targetUrl;
        }
    }

    private String parseSuffix(String url) {
        Pattern pattern = Pattern.compile("\\S*[?]\\S*");
        Matcher matcher = pattern.matcher(url);
        String[] split = url.toString().split("/");
        String fileNameAndSuffix = split[split.length - 1];
        try {
            if (matcher.find()) {
                String fileName = fileNameAndSuffix.split("\\?")[0];
                String[] nameParts = fileName.split("\\.");
                return nameParts[1];
            }
            String[] nameParts = fileNameAndSuffix.split("\\.");
            return nameParts[1];
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field;
        // reordering either side mixes up the values.
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareContent);
        dest.writeString(this.imageUrl);
        dest.writeString(this.targetUrl);
        dest.writeParcelable(this.imageBitmap, flags);
        dest.writeInt(this.imgRes);
        dest.writeString(this.imgPath);
        // The boolean travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.isSharePic ? (byte) 1 : (byte) 0);
        dest.writeString(this.sinaDesc);

    }

    protected ShareEntity(Parcel in) {
        this.shareTitle = in.readString();
        this.shareContent = in.readString();
        this.imageUrl = in.readString();
        this.targetUrl = in.readString();
        this.imageBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.imgRes = in.readInt();
        this.imgPath = in.readString();
        this.isSharePic = in.readByte() != 0;
        this.sinaDesc = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name when it rebuilds the object from a
     * Parcel.
     */
    public static final Parcelable.Creator<ShareEntity> CREATOR = new Parcelable
            .Creator<ShareEntity>() {
        @Override
        public ShareEntity createFromParcel(Parcel source) {
            return new ShareEntity(source);
        }

        @Override
        public ShareEntity[] newArray(int size) {
            return new ShareEntity[size];
        }
    };
}
