package cn.telnemex.telnemex.mvp.model.bean.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

@Entity
public class SpecialistDataDB {
    @Id(autoincrement = true)
    private Long id;

    public String customerId = "";
    public String realName = "";
    public String idCardName = "";
    public String idCardNum = "";
    public String idCardFrontPath = "";
    public String idCardBackPath = "";
    public String iconPath = "";
    public String homepagePath = "";
    public String city = "";
    public String industry = "";
    public String company = "";
    public String job = "";
    public String goodaera = "";
    public String successcase = "";
    public String trainexprience = "";
    public String workxprience = "";
    public String award = "";
    public String selfintroduce = "";
    public String weibo = "";
    public String report = "";
    public String qualificationCertify = "";
    public String workingCertify = "";
    public String otherCertify = "";

    public SpecialistDataDB() {
    }

    @Generated(hash = 566439670)
    public SpecialistDataDB(Long id, String customerId, String realName,
                            String idCardName, String idCardNum, String idCardFrontPath,
                            String idCardBackPath, String iconPath, String homepagePath, String city,
                            String industry, String company, String job, String goodaera,
                            String successcase, String trainexprience, String workxprience,
                            String award, String selfintroduce, String weibo, String report,
                            String qualificationCertify, String workingCertify,
                            String otherCertify) {
        this.id = id;
        this.customerId = customerId;
        this.realName = realName;
        this.idCardName = idCardName;
        this.idCardNum = idCardNum;
        this.idCardFrontPath = idCardFrontPath;
        this.idCardBackPath = idCardBackPath;
        this.iconPath = iconPath;
        this.homepagePath = homepagePath;
        this.city = city;
        this.industry = industry;
        this.company = company;
        this.job = job;
        this.goodaera = goodaera;
        this.successcase = successcase;
        this.trainexprience = trainexprience;
        this.workxprience = workxprience;
        this.award = award;
        this.selfintroduce = selfintroduce;
        this.weibo = weibo;
        this.report = report;
        this.qualificationCertify = qualificationCertify;
        this.workingCertify = workingCertify;
        this.otherCertify = otherCertify;
    }

    @Keep
    public SpecialistDataDB(String customerId, String realName, String idCardNum,
                            String idCardFrontPath, String idCardBackPath, String iconPath,
                            String homepagePath, String city, String industry, String company,
                            String job, String goodaera, String successcase, String trainexprience,
                            String workxprience, String award, String selfintroduce, String weibo,
                            String report, String qualificationCertify, String workingCertify,
                            String otherCertify) {
        this.customerId = customerId;
        this.realName = realName;
        this.idCardNum = idCardNum;
        this.idCardFrontPath = idCardFrontPath;
        this.idCardBackPath = idCardBackPath;
        this.iconPath = iconPath;
        this.homepagePath = homepagePath;
        this.city = city;
        this.industry = industry;
        this.company = company;
        this.job = job;
        this.goodaera = goodaera;
        this.successcase = successcase;
        this.trainexprience = trainexprience;
        this.workxprience = workxprience;
        this.award = award;
        this.selfintroduce = selfintroduce;
        this.weibo = weibo;
        this.report = report;
        this.qualificationCertify = qualificationCertify;
        this.workingCertify = workingCertify;
        this.otherCertify = otherCertify;
    }

    public String getOtherCertify() {
        return otherCertify;
    }

    public void setOtherCertify(String otherCertify) {
        this.otherCertify = otherCertify;
    }

    public String getWorkingCertify() {
        return workingCertify;
    }

    public void setWorkingCertify(String workingCertify) {
        this.workingCertify = workingCertify;
    }

    public String getQualificationCertify() {
        return qualificationCertify;
    }

    public void setQualificationCertify(String qualificationCertify) {
        this.qualificationCertify = qualificationCertify;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public String getSelfintroduce() {
        return selfintroduce;
    }

    public void setSelfintroduce(String selfintroduce) {
        this.selfintroduce = selfintroduce;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public String getTrainexprience() {
        return trainexprience;
    }

    public void setTrainexprience(String trainexprience) {
        this.trainexprience = trainexprience;
    }

    public String getSuccesscase() {
        return successcase;
    }

    public void setSuccesscase(String successcase) {
        this.successcase = successcase;
    }

    public String getGoodaera() {
        return goodaera;
    }

    public void setGoodaera(String goodaera) {
        this.goodaera = goodaera;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHomepagePath() {
        return homepagePath;
    }

    public void setHomepagePath(String homepagePath) {
        this.homepagePath = homepagePath;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getIdCardBackPath() {
        return idCardBackPath;
    }

    public void setIdCardBackPath(String idCardBackPath) {
        this.idCardBackPath = idCardBackPath;
    }

    public String getIdCardFrontPath() {
        return idCardFrontPath;
    }

    public void setIdCardFrontPath(String idCardFrontPath) {
        this.idCardFrontPath = idCardFrontPath;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public String getWorkxprience() {
        return workxprience;
    }

    public void setWorkxprience(String workxprience) {
        this.workxprience = workxprience;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIdCardName() {
        return idCardName;
    }

    public void setIdCardName(String idCardName) {
        this.idCardName = idCardName;
    }

}
