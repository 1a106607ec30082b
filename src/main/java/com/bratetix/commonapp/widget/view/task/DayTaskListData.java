/*
 * Event type that DayTaskFloatView posts on EventBus to redraw its task rows.
 */
package com.bratetix.commonapp.widget.view.task;

import com.bratetix.commonapp.pojo.task.DayTaskItem;

import java.io.Serializable;
import java.util.ArrayList;

public class DayTaskListData implements Serializable {
    public ArrayList<DayTaskItem> task_list;
}
