/*
 * Same four-field holder as diger_User, but with the picture as a Bitmap; diger_Adapter2 uses the
 * name as each row's title, the bitmap as its image and playStore as the package id in the store
 * link.
 */
package muda.com.emotionalwallpapers;

import android.graphics.Bitmap;

public class diger_User2 {
    private int hangisi;
    private String appName;
    private Bitmap resim;
    private String playStore;

    /**
     * Keeps a reference to the passed bitmap rather than a copy.
     */
    public diger_User2(String appName, Bitmap resim,String playStore,int hangisi) {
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


    public Bitmap getResim() {
        return resim;
    }

    public void setResim(Bitmap resim) {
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
