/*
 * Plain mutable holder with a getter and setter for each of its four fields and no other logic; it
 * differs from diger_User2 only in keeping the picture as a String rather than a Bitmap.
 */
package muda.com.emotionalwallpapers;

/**
 * Row data made of an app name, a picture as a string, a store package id and hangisi.
 */
public class diger_User {
    private int hangisi;
    private String appName;
    private String resim;
    private String playStore;

    /**
     * Nothing is checked, so null values are stored as passed.
     */
    public diger_User(String appName, String resim,String playStore,int hangisi) {
        this.appName = appName;
        this.resim= resim;
        this.playStore= playStore;
        this.hangisi= hangisi;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }


    public String getResim() {
        return resim;
    }

    public void setResim(String resim) {
        this.resim = resim;
    }

    public String getPlayStore() {
        return playStore;
    }

    public void setPlayStore(String playStore) {
        this.playStore = playStore;
    }

    public int getHangisi() {
        return hangisi;
    }

    public void setHangisi(int hangisi) {
        this.hangisi = hangisi;
    }


}
