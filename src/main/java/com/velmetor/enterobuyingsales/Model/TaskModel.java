/*
 * Plain holder for one task entry: customer name, status, arrival and address, all strings stored
 * as given, with no check on status values or arrival format. No constructor is declared, so each
 * field starts as null.
 */
package com.velmetor.enterobuyingsales.Model;

public class TaskModel {
    String customerName, taskStatus, taskArrival, taskAddress;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getTaskArrival() {
        return taskArrival;
    }

    public void setTaskArrival(String taskArrival) {
        this.taskArrival = taskArrival;
    }

    public String getTaskAddress() {
        return taskAddress;
    }

    public void setTaskAddress(String taskAddress) {
        this.taskAddress = taskAddress;
    }
}
