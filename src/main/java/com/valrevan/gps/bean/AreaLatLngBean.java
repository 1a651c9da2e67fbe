package com.valrevan.gps.bean;

import java.util.List;

/**
 * An administrative area's outline as GeoJSON: each feature's geometry holds the polygons'
 * coordinates (lon, lat pairs), its properties the area code.
 */
public class AreaLatLngBean {
    private List<FeaturesBean> features;

    public List<FeaturesBean> getFeatures() {
        return features;
    }

    public static class FeaturesBean {
        private GeometryBean geometry;
        private PropertiesBean properties;

        public GeometryBean getGeometry() {
            return geometry;
        }

        public PropertiesBean getProperties() {
            return properties;
        }

        public static class GeometryBean {
            private List<List<List<List<Double>>>> coordinates;

            public List<List<List<List<Double>>>> getCoordinates() {
                return coordinates;
            }
        }

        public static class PropertiesBean {
            private int adcode;

            public int getAdcode() {
                return adcode;
            }
        }
    }
}
