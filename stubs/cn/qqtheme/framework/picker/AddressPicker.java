// Stand-in for AndroidPicker's AddressPicker: picks a province, then one of its cities, then (unless hidden) a county.
package cn.qqtheme.framework.picker;

import android.app.Activity;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker extends LinkagePicker {
    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final List<Province> provinces;
    private boolean hideCounty;
    private OnAddressPickListener listener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setSelectedItem(String province, String city, String county) {
        selectedItems = new String[]{province, city, county};
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    private List<? extends Area> areas(int column) {
        if (column == 0) return provinces;
        Province province = provinces.get(picks[0]);
        if (column == 1 || province.getCities() == null) return province.getCities();
        return province.getCities().get(picks[1]).getCounties();
    }

    @Override
    protected int columns() {
        return hideCounty ? 2 : 3;
    }

    @Override
    protected List<String> items(int column) {
        List<String> names = new ArrayList<>();
        List<? extends Area> areas = areas(column);
        if (areas != null) for (Area area : areas) names.add(area.getAreaName());
        return names;
    }

    @Override
    protected void onSubmit() {
        if (listener == null) return;
        Province province = provinces.get(picks[0]);
        City city = picks[1] < 0 ? null : province.getCities().get(picks[1]);
        County county = picks.length < 3 || picks[2] < 0 ? null : city.getCounties().get(picks[2]);
        listener.onAddressPicked(province, city, county);
    }
}
