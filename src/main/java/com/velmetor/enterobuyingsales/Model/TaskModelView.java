package com.velmetor.enterobuyingsales.Model;

/**
 * A task as a day list shows it.
 */
public class TaskModelView {

    private String taskName;
    private int taskType;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }
}
