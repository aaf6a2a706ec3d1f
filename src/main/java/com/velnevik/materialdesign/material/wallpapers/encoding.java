/*
 * Holds values that Gson maps from stored JSON by field name; in the shown code only armenia41 is
 * read, as the spec string given to jeffrey.
 */
package com.velnevik.materialdesign.material.wallpapers;

// Field names are the JSON keys read by Gson.
public class encoding {
   
    public String armenia11;
    public String armenia12;
    public String armenia21;
    public String armenia22;
    public String armenia31;
    public String armenia32;
    public String armenia41;
    public String armenia42;
    public String blah;
    public String cruelty;
    public String diploma;
    public long optimistic;
    public long oversight;
    public String pointe;
    public long remembers;
    public long securing;
    public long tutorial;

public encoding() {
}
}
