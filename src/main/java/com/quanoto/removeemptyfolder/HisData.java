/*
 * Record of one cleaning run. It holds a database id (null until HisDataDao stores the insert's
 * row id), the number of deleted folders, the text list of paths and the wall-clock time in
 * milliseconds. It is Parcelable so it can be passed between screens in an intent, and HisDataDao
 * maps the same fields to table columns.
 */
package com.quanoto.removeemptyfolder;

import android.os.Parcel;
import android.os.Parcelable;

public class HisData implements Parcelable {
    public Long recordId;

    public int count;

    public String content;

    public long cleanTime;

    public HisData(Parcel in) {
        // Reads the fields in the exact order writeToParcel writes them. A leading byte of 0 marks
        // a null recordId, and 1 means a long follows. Changing one side alone misaligns every
        // later field.
        if (in.readByte() == 0) {
            recordId = null;
        } else {
            recordId = in.readLong();
        }
        count = in.readInt();
        content = in.readString();
        cleanTime = in.readLong();
    }


    public static final Creator<HisData> CREATOR = new Creator<HisData>() {
        @Override
        public HisData createFromParcel(Parcel in) {
            return new HisData(in);
        }

        @Override
        public HisData[] newArray(int size) {
            return new HisData[size];
        }
    };

    public long getCleanTime() {
        return cleanTime;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setCleanTime(long cleanTime) {
        this.cleanTime = cleanTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (recordId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(recordId);
        }
        parcel.writeInt(count);
        parcel.writeString(content);
        parcel.writeLong(cleanTime);

    }

    /**
     * Used by ClAct with a null id for a new run, and by HisDataDao.readEntity with the stored
     * row's values.
     */
    public HisData(Long id, int count, String content, long cleanTime) {
        this.recordId = id;
        this.count = count;
        this.content = content;
        this.cleanTime = cleanTime;
    }
}
