package com.bratetix.commonapp.module.personalfunc.mytask;

/**
 * Posted when the task list has been loaded; MyTaskActivity redraws it.
 */
public class TaskData {
}
