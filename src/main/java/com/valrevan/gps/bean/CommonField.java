/*
 * Gathers string keys shared across the app, covering paging, time zone, car, machine, alarm and
 * time range, plus URL, title and item. Interface fields are implicitly public static final, so
 * any class reads them as CommonField constants without creating an instance.
 */
package com.valrevan.gps.bean;

public interface CommonField {
    String TYPE = "type";
    String SER_NO = "serNO";
    String PAGE_SIZE = "pageSize";
    String PAGE_NO = "pageNO";
    String TIME_ZONE = "timeZoneSecond";
    String PARAM_NAME = "paramName";
    String CONTROL_TYPE = "controlType";

    String JSON = "json";

    String TAG_NAME = "request_tag_name";
    String USER_ID = "userId";
    String CAR_NO = "carNo";
    String CAR_ID = "carId";
    String MACHINE_NAME = "machineName";
    String URL = "url";
    String TITLE = "title";
    String ITEM = "item";
    String ANDROID = "ANDROID";
    String DEVICE = "device";
    String ADDRESS = "address";
    String ALARM_ID = "alarmId";
    String ALARM = "alerm";
    String START_TIME = "startTime";
    String END_TIME = "endTime";

    String OPERATION_NAME = "operation_currentName";
}
