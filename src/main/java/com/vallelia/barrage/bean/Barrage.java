/*
 * Mutable settings for one scrolling-text item: the text, a direction code, a speed, two colour
 * strings, and a text size, each with a getter and a setter.
 */
package com.vallelia.barrage.bean;

public class Barrage {

    /**
     * Has no default, so it stays null until set.
     */
    String text;
    /**
     * Defaults are direction 0, speed 10, both colours as hex strings beginning with #, and size
     * 130.
     */
    int  dircention = 0;
    int speed = 10;
    String textcolor="#ffffff";
    String impression="#2525FA";
    float wordsize=130.0F;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getDircention() {
        return dircention;
    }

    public void setDircention(int dircention) {
        this.dircention = dircention;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public String getTextcolor() {
        return textcolor;
    }

    public void setTextcolor(String textcolor) {
        this.textcolor = textcolor;
    }

    public String getImpression() {
        return impression;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public float getWordsize() {
        return wordsize;
    }

    public void setWordsize(float wordsize) {
        this.wordsize = wordsize;
    }
}
