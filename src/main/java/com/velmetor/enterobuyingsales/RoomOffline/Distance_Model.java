package com.velmetor.enterobuyingsales.RoomOffline;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A driving distance between two task points.
 */
@Entity
public class Distance_Model {

    @PrimaryKey(autoGenerate = true)
    private int Id;

    @ColumnInfo(name = "routeName")
    private String routeName;

    /**
     * The distance is text, so any total must parse it and handle null or non-numeric values.
     */
    public @ColumnInfo(name = "routeDistance")
    String routeDistance;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getRouteDistance() {
        return routeDistance;
    }

    public void setRouteDistance(String routeDistance) {
        this.routeDistance = routeDistance;
    }
}
