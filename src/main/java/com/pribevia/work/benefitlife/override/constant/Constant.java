/*
 * Holds shared integer flags and string keys used across the app, such as intent extra, request
 * parameter and stored-value names.
 */
package com.pribevia.work.benefitlife.override.constant;

//global
public interface Constant {


    int FLAG_1000 = 0x03e8;
    /**
     * FLAG_HTML has the same value as FLAG_1000, so code comparing flags by value cannot tell them
     * apart.
     */
    int FLAG_HTML = FLAG_1000;
    String CALLBACK = "callback";
    String DATA = "data";

    int FLAG_FILTER = 0x0384;
    /**
     * FLAG_DEFAULT is negative, so it never collides with FLAG_N through FLAG_9, which cover zero
     * to nine.
     */
    int FLAG_DEFAULT = -1;

    String PID = "pid";
    int FLAG_1 = 0x01;
    int FLAG_2 = 0x02;
    int FLAG_3 = 0x03;
    int FLAG_4 = 0x04;
    int FLAG_5 = 0x05;
    int FLAG_6 = 0x06;
    int FLAG_7 = 0x07;
    int FLAG_8 = 0x08;
    int FLAG_9 = 0x09;
    int FLAG_N = 0x00;
    String UID = "uid";
    String ID = "id";
    String FROM = "from";
    String TYPE = "type";
    String MATCH_SERVER = "match_server";
    String INDEX = "index";


    String TOKEN = "token";
    String MULTIPLE = "multiple";


    //location keys
    String LOCATION_CITY = "location_city";
    /**
     * Each location value must be read back with the same key constant it was stored under.
     */
    String LOCATION_JSON = "location_json";
    String LOCATION_STATUS = "location_status";
    String LOCATION_LONGITUDE = "location_longitude";
    String LOCATION_LATITUDE = "location_latitude";

    String URL = "url";
    String URI = "uri";


    //other property

    String NUMBER = "number";
    String CONFIG = "config";
    String OTHER = "other";
    String RESULT = "result";

    String SCALE = "scale";

    String TIPS = "tips";
    String FORCE = "force";
    String ANIMATE = "animate";
    String TITLE = "title";
}
