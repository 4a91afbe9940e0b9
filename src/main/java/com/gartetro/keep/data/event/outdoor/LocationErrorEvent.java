/*
 * Reports a location failure as an error code plus message, with two predefined codes. Unlike most
 * events here, both fields are mutable through setters, and equals, hashCode and toString are
 * built from them.
 */
package com.gartetro.keep.data.event.outdoor;

//精度不满足的，返回这个
public class LocationErrorEvent {

    //超出精度范围
    public static final int BEYOND_ACCURACY_LIMIT = 101;

    //系统可能会缓存最后一个点给你，如果时间间隔太久，返回这个
    public static final int TOO_OLD_CACHE_POINT = 102;

    //错误码
    private int errorCode;
    //错误信息
    private String errorInfo;

    /**
     * Lets a subclass refuse equality. equals asks the other object, so the check holds in both
     * directions.
     */
    public boolean canEqual(Object other) {
        return other instanceof LocationErrorEvent;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LocationErrorEvent)) {
            return false;
        }
        LocationErrorEvent other = (LocationErrorEvent) o;
        // Calling canEqual on the other side keeps equals symmetric when one of the two objects is
        // a subclass.
        if (!other.canEqual(this)) {
            return false;
        }
        if (getErrorCode() != other.getErrorCode()) {
            return false;
        }
        String thisErrorInfo = getErrorInfo();
        String otherErrorInfo = other.getErrorInfo();
        return thisErrorInfo == null ? otherErrorInfo == null : thisErrorInfo.equals(otherErrorInfo);
    }

    @Override
    public int hashCode() {
        // Hash example: code 101 with null info gives (101 + 59) * 59 + 0 = 9440. Int overflow
        // wraps silently, which does no harm here.
        int result = getErrorCode() + 59;
        String errorInfoValue = getErrorInfo();
        return result * 59 + (errorInfoValue == null ? 0 : errorInfoValue.hashCode());
    }

    @Override
    public String toString() {
        return "LocationErrorEvent(errorCode=" + getErrorCode() + ", errorInfo=" + getErrorInfo() + ")";
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Changing either field changes hashCode, so do not mutate an instance while it sits in a
     * hash-based set or map key.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public LocationErrorEvent(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }
}
