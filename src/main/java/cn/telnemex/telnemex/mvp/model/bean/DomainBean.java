/*
 * Pairs a domain string with its first- and second-level menu positions; the sole constructor
 * needs all three values.
 */
package cn.telnemex.telnemex.mvp.model.bean;

public class DomainBean {

    public String domain;

    public int firstLevelPosition;     //一级菜单位置

    public int secondLevelPosition;    //二级菜单位置


    public DomainBean(String domain, int firstLevelPosition, int secondLevelPosition) {
        this.domain = domain;
        this.firstLevelPosition = firstLevelPosition;
        this.secondLevelPosition = secondLevelPosition;
    }



}
