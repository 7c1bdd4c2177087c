/*
 * Selectable list item holding display content, an optional description and the isSel flag. The
 * one-argument constructor starts unselected. desc stays null unless the three-argument
 * constructor or setDesc supplies it.
 */
package com.valrolin.clock.bean;

public class RepeatBean {

    private String content;

    private String desc;

    /**
     * The only state that changes with selection. setSel overwrites it and nothing else.
     */
    private boolean isSel;

    public RepeatBean(String content) {
        this.content = content;
        this.isSel = false;
    }

    public RepeatBean(String content, boolean isSel) {
        this.content = content;
        this.isSel = isSel;
    }

    public RepeatBean(String content, String desc, boolean isSel) {
        this.content = content;
        this.desc = desc;
        this.isSel = isSel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
