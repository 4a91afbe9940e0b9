/*
 * Holds one course tag: an optional id, a required name and photo, and a count. The constructor
 * and the two setters reject a null name or photo with a NullPointerException named after the
 * field. The id and count start as null and 0 and can be set freely. Equality and hashing cover
 * all four fields.
 */
package com.gartetro.keep.data.model.course;

import java.beans.ConstructorProperties;

import lombok.NonNull;

public class CourseTagContent {

    private String _id;
    @NonNull
    private String name;
    @NonNull
    private String photo;
    private int count;

    /**
     * ConstructorProperties maps the two parameters to the name and photo properties for bean
     * tools that build objects through this constructor.
     */
    @ConstructorProperties({"name", "photo"})
    public CourseTagContent(@NonNull String name, @NonNull String photo) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        if (photo == null) {
            throw new NullPointerException("photo");
        }
        this.name = name;
        this.photo = photo;
    }

    public boolean canEqual(Object other) {
        return other instanceof CourseTagContent;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CourseTagContent)) {
            return false;
        }
        CourseTagContent other = (CourseTagContent) o;
        // Checking the other side's canEqual keeps equals symmetric if a subclass narrows it.
        if (!other.canEqual(this)) {
            return false;
        }
        String thisId = get_id();
        String otherId = other.get_id();
        if (thisId == null ? otherId != null : !thisId.equals(otherId)) {
            return false;
        }
        String thisName = getName();
        String otherName = other.getName();
        if (thisName == null ? otherName != null : !thisName.equals(otherName)) {
            return false;
        }
        String thisPhoto = getPhoto();
        String otherPhoto = other.getPhoto();
        if (thisPhoto == null ? otherPhoto != null : !thisPhoto.equals(otherPhoto)) {
            return false;
        }
        return getCount() == other.getCount();
    }

    @Override
    public int hashCode() {
        String currentId = get_id();
        // Each field folds in as result * 59 + hash, with null counted as 0. For no id, name "a",
        // photo "a" and count 2, the steps give 59, 3578, 211199, then 12460743. Larger sums may
        // overflow and wrap.
        int result = 59 + (currentId == null ? 0 : currentId.hashCode());
        String currentName = getName();
        result = result * 59 + (currentName == null ? 0 : currentName.hashCode());
        String currentPhoto = getPhoto();
        result = result * 59 + (currentPhoto == null ? 0 : currentPhoto.hashCode());
        return result * 59 + getCount();
    }

    @Override
    public String toString() {
        return "CourseTagContent(_id=" + get_id() + ", name=" + getName() + ", photo=" + getPhoto()
                + ", count=" + getCount() + ")";
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public void setName(@NonNull String name) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        this.name = name;
    }

    @NonNull
    public String getPhoto() {
        return photo;
    }

    public void setPhoto(@NonNull String photo) {
        if (photo == null) {
            throw new NullPointerException("photo");
        }
        this.photo = photo;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
