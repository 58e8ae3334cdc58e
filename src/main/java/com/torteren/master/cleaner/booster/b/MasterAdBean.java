/*
 * Holds three ad ID strings, an ad name and two Integer values with defaults, as a mutable holder
 * whose setters accept any value, null included.
 */
package com.torteren.master.cleaner.booster.b;

public final class MasterAdBean {
    /**
     * The three IDs start null, while adName starts as an empty string.
     */
    private String adId1;
    private String adId2;
    private String adId3;
    private String adName = "";
    /**
     * Both Integers default to 100; they are boxed, so setAdc(null) or setAds(null) leaves a null
     * for any caller that unboxes them.
     */
    private Integer adc = 100;
    private Integer ads = 100;

    public final String getAdId1() {
        return this.adId1;
    }

    public final String getAdId2() {
        return this.adId2;
    }

    public final String getAdId3() {
        return this.adId3;
    }

    public final String getAdName() {
        return this.adName;
    }

    public final Integer getAdc() {
        return this.adc;
    }

    public final Integer getAds() {
        return this.ads;
    }

    public final void setAdId1(String str) {
        this.adId1 = str;
    }

    public final void setAdId2(String str) {
        this.adId2 = str;
    }

    public final void setAdId3(String str) {
        this.adId3 = str;
    }

    public final void setAdName(String str) {
        this.adName = str;
    }

    public final void setAdc(Integer num) {
        this.adc = num;
    }

    public final void setAds(Integer num) {
        this.ads = num;
    }
}
