/*
 * Holder of four private strings set once by the four-argument constructor, with getters and no
 * setters; getIndirme_id returns the indirme field.
 */
package muda.com.emotionalwallpapers;

public class Person {

    private String photo_id;
    private String bilgi;
    private String indirme;
    private String benzersiz;

    public String getBenzersiz() {
        return benzersiz;
    }

    public String getbilgi() {
        return bilgi;
    }

    public String getPhoto_id(){
        return photo_id;
    }

    public String getIndirme_id(){
        return indirme;
    }


    public Person(String benzersiz,String bilgi,String photo_id,String indirme){

        this.benzersiz= benzersiz;
        this.bilgi= bilgi;
        this.photo_id=photo_id;
        this.indirme=indirme;

    }

    /**
     * Leaves all four fields null.
     */
    public Person(){



    }



}
