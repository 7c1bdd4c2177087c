package com.valrolin.clock.widget.index;

/**
 * A list entry sorted and grouped by index letter. getTarget() is the text the letter comes from;
 * IndexBar.setmSourceDatas fills the pinyin and the tag (an upper-case letter A-Z, or "#").
 */
public abstract class BaseIndexPinyinBean {

    /**
     * The target in upper-case Latin letters: Chinese characters become their pinyin.
     */
    private String baseIndexPinyin;
    /**
     * The group letter shown in the index bar and the sticky header.
     */
    private String baseIndexTag;

    public abstract String getTarget();

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }
}
