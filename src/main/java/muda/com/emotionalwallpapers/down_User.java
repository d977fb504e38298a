/*
 * Holds a pair of entries in one object, each made of a File, tags, a picture string and an
 * indirme value; the fields ending in 2 describe the second entry. Every field has a getter and
 * setter, and nothing is validated.
 */
package muda.com.emotionalwallpapers;

import java.io.File;

public class down_User{
    private File id;
    private String resim;
    private String tags;
    private String indirme;
    private File id2;
    private String resim2;
    private String tags2;
    private String indirme2;


    /**
     * Parameters come in two groups of four, in the order file, tags, link, indirme, and each link
     * argument is stored in the matching resim field.
     */
    public down_User(File id,String tags,String link,String indirme,File id2,String tags2,String link2,String indirme2) {
        this.id = id;
        this.tags= tags;
        this.resim= link;
        this.indirme= indirme;
        this.id2 = id2;
        this.tags2= tags2;
        this.resim2= link2;
        this.indirme2= indirme2;
    }

    public File getId() {
        return id;
    }

    public void setId(File id) {
        this.id = id;
    }
    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getResim() {
        return resim;
    }

    /**
     * The link argument becomes resim, which getResim returns.
     */
    public void setResim(String link) {
        this.resim = link;
    }

    public String getIndirme() {
        return indirme;
    }

    public void setIndirme(String indirme) {
        this.indirme = indirme;
    }

    public File getId2() {
        return id2;
    }

    public void setId2(File id2) {
        this.id2 = id2;
    }
    public String getTags2() {
        return tags2;
    }

    public void setTags2(String tags2) {
        this.tags2= tags2;
    }

    public String getResim2() {
        return resim2;
    }

    public void setResim2(String link2) {
        this.resim2= link2;
    }

    public String getIndirme2() {
        return indirme2;
    }

    public void setIndirme2(String indirme2) {
        this.indirme2= indirme2;
    }

}
