/*
 * Value object for one point: an id, UTM northing and easting, and latitude and longitude. Only
 * id, lat and lon are readable, and MainActivity uses them to place and title a marker.
 */
package com.nortetra.plotfinder.model;

/**
 * A point from the search card: its id, its UTM input and its latitude and longitude.
 */
public class Coordinate {

    private int id;

    private double northing;

    private double easting;

    private double lat;

    private double lon;

    public Coordinate(int id, double northing, double easting, double lat, double lon) {
        this.id = id;
        this.northing = northing;
        this.easting = easting;
        this.lat = lat;
        this.lon = lon;
    }

    public int getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
