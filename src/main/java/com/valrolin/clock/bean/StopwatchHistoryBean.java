/*
 * One saved stopwatch run: its creation time as a long, the total as a string, and the list of
 * per-entry StopwatchCountBean records.
 */
package com.valrolin.clock.bean;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class StopwatchHistoryBean {

    private long createTime;

    private String stopwatchTime;

    private List<StopwatchCountBean> itemBeanList;

    public StopwatchHistoryBean() {
    }

    public StopwatchHistoryBean(long createTime, String stopwatchTime, List<StopwatchCountBean> itemBeanList) {
        this.createTime = createTime;
        this.stopwatchTime = stopwatchTime;
        this.itemBeanList = itemBeanList;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getStopwatchTime() {
        return stopwatchTime;
    }

    public void setStopwatchTime(String stopwatchTime) {
        this.stopwatchTime = stopwatchTime;
    }

    public List<StopwatchCountBean> getItemBeanList() {
        // For a null or empty list this returns a new ArrayList that is not stored. Items added to
        // it in that case never reach the bean, so use setItemBeanList to keep them.
        if (ObjectUtils.isEmpty(itemBeanList)) {
            return new ArrayList<>();
        }
        // Otherwise the stored list itself is returned, so changes to it change this bean.
        return itemBeanList;
    }

    public void setItemBeanList(List<StopwatchCountBean> itemBeanList) {
        this.itemBeanList = itemBeanList;
    }
}
