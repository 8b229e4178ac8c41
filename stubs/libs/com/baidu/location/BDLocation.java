// Stand-in for the location SDK's BDLocation: one position fix of the stand-in location device.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String addrStr;
    private final String city;

    BDLocation(double latitude, double longitude, float radius, String addrStr, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.addrStr = addrStr;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy of the fix, in metres. */
    public float getRadius() {
        return radius;
    }

    /** Address of the fix, or null when it was not asked for or no known place is near. */
    public String getAddrStr() {
        return addrStr;
    }

    /** City of the fix (that of the nearest known place), or null when the address was not asked for. */
    public String getCity() {
        return city;
    }
}
