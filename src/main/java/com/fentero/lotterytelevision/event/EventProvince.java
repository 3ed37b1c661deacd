/*
 * An immutable pair of a code and a name, set once in the constructor.
 */
package com.fentero.lotterytelevision.event;

/**
 * 选定的省份 (或彩票站): 省份编码和显示的名称
 */
public class EventProvince {
    private String provinceCode;
    private String provinceName;

    /**
     * No setters exist, so a different selection needs a new instance; either argument may be null
     * because none is checked.
     */
    public EventProvince(String provinceCode, String provinceName) {
        this.provinceCode = provinceCode;
        this.provinceName = provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
