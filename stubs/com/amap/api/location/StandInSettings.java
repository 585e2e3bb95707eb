// Stand-in for the AMap SDK: reads the stand-in's settings (the device's location and the places
// that searches find) from com/amap/api/location/places.properties on the class path.
package com.amap.api.location;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

public final class StandInSettings {

    private static Properties properties;

    private StandInSettings() {
    }

    /** The settings, read once; empty when the file is missing. */
    public static synchronized Properties get() {
        if (properties == null) {
            Properties loaded = new Properties();
            InputStream in = StandInSettings.class.getResourceAsStream("places.properties");
            if (in != null) {
                try {
                    loaded.load(new InputStreamReader(in, "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read the AMap stand-in settings", e);
                } finally {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                        // nothing left to read
                    }
                }
            }
            properties = loaded;
        }
        return properties;
    }

    /** One place of the settings: name, address, city, latitude, longitude. */
    public static final class Place {
        public final String name;
        public final String address;
        public final String city;
        public final double latitude;
        public final double longitude;

        Place(String name, String address, String city, double latitude, double longitude) {
            this.name = name;
            this.address = address;
            this.city = city;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /** The places place.1, place.2, ... in order, up to the first number missing. */
    public static List<Place> places() {
        Properties settings = get();
        List<Place> places = new ArrayList<Place>();
        for (int i = 1; settings.getProperty("place." + i + ".name") != null; i++) {
            String key = "place." + i + ".";
            places.add(new Place(settings.getProperty(key + "name"), settings.getProperty(key + "address", ""),
                    settings.getProperty(key + "city", ""),
                    Double.parseDouble(settings.getProperty(key + "latitude", "0")),
                    Double.parseDouble(settings.getProperty(key + "longitude", "0"))));
        }
        return Collections.unmodifiableList(places);
    }

    /** Distance in metres between two points (haversine). */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000d * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
