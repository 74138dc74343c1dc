/*
 * Holds a day-list task's name, ids and int type, each read back exactly as set.
 */
package com.velmetor.enterobuyingsales.Model;

/**
 * A task as a day list shows it.
 */
public class TaskModelView {

    private String taskName;
    /**
     * A primitive int that is 0 until set. TaskModelMain keeps its kind as the strings "1" and
     * "2", so converting between them needs a parse.
     */
    private int taskType;
    private String leadId;
    private String taskId;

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

    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
