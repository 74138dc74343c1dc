package com.velmetor.enterobuyingsales.RoomOffline;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A route of the offline copy.
 */
@Entity
public class Route_Model {

    @PrimaryKey(autoGenerate = true)
    private int Id;

    /**
     * No unique constraint is declared on routeId, so inserting the same route twice gives two
     * rows.
     */
    @ColumnInfo(name = "routeId")
    private int routeId;

    public @ColumnInfo(name = "routeName")
    String routeName;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }
}
