/*
 * Holds one calendar task as strings for both route tasks and lead tasks, so a reader branches on
 * itemType and uses whichever fields fit. Values are set one at a time with no checks. taskDate
 * can be set but has no getter here.
 */
package com.velmetor.enterobuyingsales.Model;

/**
 * A task of a month calendar day: a route task (itemType "1") or a lead task (itemType "2").
 */
public class TaskModelMain {

    private String taskDate;
    /**
     * The route id is text here, while Route_Model keeps routeId as an int, so moving between the
     * two needs parsing.
     */
    private String routeId;
    private String routeName;
    private String assigned_to;
    private String taskAddress;
    private String taskName;
    private String taskId;
    private String createdAt;
    /**
     * Because this is a string, a check must use "1".equals(itemType) rather than a number. Any
     * other value, including null, matches neither kind.
     */
    private String itemType;

    public void setTaskDate(String taskDate) {
        this.taskDate = taskDate;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getAssigned_to() {
        return assigned_to;
    }

    public void setAssigned_to(String assigned_to) {
        this.assigned_to = assigned_to;
    }

    public String getTaskAddress() {
        return taskAddress;
    }

    public void setTaskAddress(String taskAddress) {
        this.taskAddress = taskAddress;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
}
