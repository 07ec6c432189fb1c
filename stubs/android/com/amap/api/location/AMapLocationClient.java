// Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK; the served jar asks AMap's servers, so it is not used): locations from Android's LocationManager.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import java.util.List;

public class AMapLocationClient {
    private final LocationManager manager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation last;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Coordinates pass through as Android's LocationManager gives them (WGS-84), unlike
            // the AMap SDK, which answers GCJ-02 coordinates inside mainland China.
            deliver(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public AMapLocation getLastKnownLocation() {
        return last;
    }

    /**
     * Answers at once with the newest last known fix; without one, asks the first enabled
     * provider for a fix (once or at the option's interval). No provider or no permission
     * answers a location with an error code.
     */
    public void startLocation() {
        try {
            List<String> providers = manager.getProviders(true);
            Location best = null;
            for (String p : providers) {
                Location l = manager.getLastKnownLocation(p);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
            if (best != null) {
                deliver(new AMapLocation(best));
                if (option.isOnceLocation()) {
                    return;
                }
            }
            if (providers.isEmpty()) {
                if (best == null) {
                    deliver(error(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location provider enabled"));
                }
                return;
            }
            if (option.isOnceLocation()) {
                manager.requestSingleUpdate(providers.get(0), updates, Looper.getMainLooper());
            } else {
                manager.requestLocationUpdates(providers.get(0), option.getInterval(), 0f, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            deliver(error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "no location permission"));
        }
    }

    public void stopLocation() {
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation error(int code, String info) {
        AMapLocation l = new AMapLocation(LocationManager.PASSIVE_PROVIDER);
        l.setErrorCode(code);
        l.setErrorInfo(info);
        return l;
    }

    private void deliver(AMapLocation location) {
        if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            last = location;
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
