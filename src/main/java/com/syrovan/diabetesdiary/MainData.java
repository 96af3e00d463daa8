/*
 * A single diary reading stored as a Room entity, one row per object; Room fills and reads each
 * private field through its getter and setter pair. The value is kept as typed text in two units
 * next to nullable Float copies. Date and time are kept in a day-first 24-hour form and in a US
 * form, and the settings pick which one a card shows. WartoscRosnaco reads only the priority
 * string, so that field alone sets the list order.
 */
package com.syrovan.diabetesdiary;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Comparator;

/**
 * One blood-sugar reading, a row of table_name. MainDao_Impl binds and reads these columns.
 */
@Entity(tableName = "table_name")
public class MainData {

    /**
     * Room assigns the ID on insert; the 0 that a new object starts with counts as unset.
     */
    @PrimaryKey(autoGenerate = true)
    private int ID;
    /**
     * The reading in mmol/L as the user typed it, so under a comma locale it holds text like 5,5.
     */
    private String value1;
    /**
     * The mg/dL counterpart, with two decimals when computed from value1, for example 129.73 for
     * 7.2.
     */
    private String value2;
    /**
     * The spinner's label, e.g. Before lunch for spinner slot 2.
     */
    private String timeofday;
    private String notes;
    /**
     * Day-first dd/MM/yyyy text; dateus holds the same day month-first.
     */
    private String date;
    /**
     * 24-hour HH:mm text; timeus holds the 12-hour form with AM or PM.
     */
    private String time;
    /**
     * The 14-character key chronologia (yyyy, zero-based MM, dd, HHmm, spinner slot).
     */
    private String priority;
    private String dateus;
    private String timeus;
    /**
     * Nullable numeric copy of value1, updated along with the text when a reading is edited.
     */
    private Float v1;
    private Float v2;
    private Long datems;
    private Long timems;
    /**
     * A boxed Boolean, so an unset star stays null rather than false.
     */
    private Boolean star;
    private String spare1;
    private String spare2;
    private String spare3;

    /**
     * Oldest first by the priority key; with the list's reverse layout the newest is on top.
     */
    public static Comparator<MainData> WartoscRosnaco = (a, b) -> a.getPriority().compareTo(b.getPriority());

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getTimeofday() {
        return timeofday;
    }

    public void setTimeofday(String timeofday) {
        this.timeofday = timeofday;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getDateus() {
        return dateus;
    }

    public void setDateus(String dateus) {
        this.dateus = dateus;
    }

    public String getTimeus() {
        return timeus;
    }

    public void setTimeus(String timeus) {
        this.timeus = timeus;
    }

    public Float getV1() {
        return v1;
    }

    public void setV1(Float v1) {
        this.v1 = v1;
    }

    public Float getV2() {
        return v2;
    }

    public void setV2(Float v2) {
        this.v2 = v2;
    }

    public Long getDatems() {
        return datems;
    }

    public void setDatems(Long datems) {
        this.datems = datems;
    }

    public Long getTimems() {
        return timems;
    }

    public void setTimems(Long timems) {
        this.timems = timems;
    }

    public Boolean getStar() {
        return star;
    }

    public void setStar(Boolean star) {
        this.star = star;
    }

    public String getSpare1() {
        return spare1;
    }

    public void setSpare1(String spare1) {
        this.spare1 = spare1;
    }

    public String getSpare2() {
        return spare2;
    }

    public void setSpare2(String spare2) {
        this.spare2 = spare2;
    }

    public String getSpare3() {
        return spare3;
    }

    public void setSpare3(String spare3) {
        this.spare3 = spare3;
    }
}
