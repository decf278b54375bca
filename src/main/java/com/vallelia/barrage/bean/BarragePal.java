package com.vallelia.barrage.bean;

import org.litepal.crud.LitePalSupport;

/**
 * One saved barrage text in the history table; id is given by the database on save.
 */
public class BarragePal extends LitePalSupport {

    private int id;
    private String txt;

    public int getId() {
        return id;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
