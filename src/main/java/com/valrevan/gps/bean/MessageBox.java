/*
 * Plain message record; readed is an int flag and timestamp may be null.
 */
package com.valrevan.gps.bean;

public class MessageBox {
    public String id;
    public String title;
    public String content;
    public String nickName;
    public String headUrl;
    public int readed;
    public Long timestamp;
}
