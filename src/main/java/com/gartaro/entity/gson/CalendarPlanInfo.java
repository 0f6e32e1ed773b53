/*
 * Plain holder for a plan entry: year, month and date as boxed Integers plus title, content and
 * type-name strings, with pass-through accessors and no validation of the date parts.
 */
package com.gartaro.entity.gson;

public class CalendarPlanInfo {

    /**
     * Boxed Integer, so each date part stays null when absent. Unboxing a null into an int, as
     * arithmetic or an int comparison does, throws NullPointerException.
     */
    private Integer date;
    private Integer month;
    private String title;
    private String workContent;
    private String workTypeNm;
    private Integer year;

    public Integer getDate() {
        return date;
    }

    public Integer getMonth() {
        return month;
    }

    public String getTitle() {
        return title;
    }

    public String getWorkContent() {
        return workContent;
    }

    public String getWorkTypeNm() {
        return workTypeNm;
    }

    public Integer getYear() {
        return year;
    }

    public void setDate(Integer date) {
        this.date = date;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public void setWorkTypeNm(String workTypeNm) {
        this.workTypeNm = workTypeNm;
    }

    public void setYear(Integer year) {
        this.year = year;
    }
}
