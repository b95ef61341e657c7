/*
 * Stand-in for the Umeng push SDK's message (a push service, not rebuilt here): the fields the app
 * reads.
 */
package com.umeng.message.entity;

public class UMessage {
    public int builder_id;
    public String title;
    public String text;
    public String custom;
}
