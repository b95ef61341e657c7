/*
 * Bean filled by fastjson from the city JSON that ChooseCityActivity loads. The hot-city row nests
 * City objects of the same class, so one parse builds the whole tree.
 */
package com.allenex.app.congye.app.bean;

import java.util.List;

/**
 * 城市；type 为 1 的一行是热门城市，城市放在 hotCity 中
 */
public class City {
    private String name;
    private String pys;
    private int type;
    private List<City> hotCity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPys() {
        return pys;
    }

    public void setPys(String pys) {
        this.pys = pys;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<City> getHotCity() {
        return hotCity;
    }

    public void setHotCity(List<City> hotCity) {
        this.hotCity = hotCity;
    }
}
