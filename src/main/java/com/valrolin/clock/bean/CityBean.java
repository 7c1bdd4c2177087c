/*
 * City entry for an indexed list. getTarget() passes displayName to the pinyin-index base class as
 * the text to index. The constructor sets only the name and raw offset, and callers assign
 * timeZone and cityIndex directly.
 */
package com.valrolin.clock.bean;

import com.valrolin.clock.widget.index.BaseIndexPinyinBean;

public class CityBean extends BaseIndexPinyinBean {

    public String timeZone;
    public String displayName;
    public int rawOffset;
    public String cityIndex;

    @Override
    public String getTarget() {
        return displayName;
    }

    public CityBean(String displayName, int rawOffset) {
        this.displayName = displayName;
        this.rawOffset = rawOffset;
    }

    public String getCityIndex() {
        return cityIndex;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getTimeZone() {
        return timeZone;
    }
}
