package cn.telnemex.telnemex.mvp.model.bean;

public class AreaBean {

//    城市全拼：city_py, 城市简拼：city_sp, 城市声调：city_st,城市中文名：city_name

    public String city_py;//”shang hai shi”
    public String city_sp;//”sh”
    public String city_st;//”shang1 hai3 shi4″
    public String city_name;//”上海市”

}
