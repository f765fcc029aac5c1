/*
 * Collects a specialist's preview text, covering company, job, industry, experience, areas and
 * city, along with three string lists of album entries; being Serializable, a whole preview can be
 * passed between components.
 */
package cn.telnemex.telnemex.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class SpecDataPreviewBean implements Serializable {
    public String company;
    public String job;
    public String industry;
    public String weibo;

    public String experience;
    public String selfIntroduction;
    public String examples;
    public String goodAera;
    public String industryExperience;

    public String usualCity;
    public String homePagePhoto;
    public String report;
    public String awardInfo;

    public String spePhoto;
    public String speName;
    /**
     * Each album list stays null until assigned, since no empty list is created by default.
     */
    public List<String> qualificationAlbum;
    public List<String> testifyAlbum;
    public List<String> otherAlbum;
}
