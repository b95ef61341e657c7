/*
 * Mutable data holder for one package offer: id, name, image and free video URLs, price, a count
 * of cached knowledge points, a knowledge type and a further URL. Each field is set and read
 * through a plain accessor with no checks.
 */
package com.allenex.mainclient.model.bean.course;

public class TaoCanBean {
    private String goodsId;                           //套餐id
    private String goodsName;                         //名称
    private String imageUrl;                          //图片
    private String freeVideoUrl;                      //视频
    /**
     * The price stays a String, and this class does no numeric parsing, rounding or currency
     * handling.
     */
    private String price;                             //价格
    /**
     * This is a primitive int, so an object that was never set reports 0 cached items.
     */
    private int cachedKnowledges;                     //已经缓存的知识点数量
    private String knowledgeType;                     //知识点类型
    /**
     * The accessors are named getmUrl and setmUrl, which keeps the lowercase m in the bean
     * property name mUrl.
     */
    private String mUrl;


    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public String getKnowledgeType() {
        return knowledgeType;
    }

    public void setKnowledgeType(String knowledgeType) {
        this.knowledgeType = knowledgeType;
    }

    public int getCachedKnowledges() {
        return cachedKnowledges;
    }

    public void setCachedKnowledges(int cachedKnowledges) {
        this.cachedKnowledges = cachedKnowledges;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getFreeVideoUrl() {
        return freeVideoUrl;
    }

    public void setFreeVideoUrl(String freeVideoUrl) {
        this.freeVideoUrl = freeVideoUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
